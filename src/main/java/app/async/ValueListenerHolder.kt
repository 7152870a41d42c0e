package app.async

/** Holds a value and the listener waiting for it; both are dropped on cleanup. */
class ValueListenerHolder(var value: Any? = null, var listener: Any? = null)
