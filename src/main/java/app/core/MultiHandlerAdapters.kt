package app.core

/** ActivityResult's intent, as the merged result callback reads it. */
internal val androidx.activity.result.ActivityResult.d: android.content.Intent?
    get() = data

/** ActivityResult's result code. */
internal val androidx.activity.result.ActivityResult.c: Int
    get() = resultCode

/** The billing session's purchase-already-owned flag. */
internal val text.bidi.CallbackDispatcher.purchased: Boolean
    get() = failed

/** The InAppBillingManager the billing session serves. */
internal val text.bidi.CallbackDispatcher.manager: Any?
    get() = delegate

/** The manager's billing client and context. */
internal val engine.app.inapp.InAppBillingManager.d: Any
    get() = billingClient

internal val engine.app.inapp.InAppBillingManager.c: Any
    get() = context

/** Tells the manager the product is already owned. */
internal fun engine.app.inapp.InAppBillingManager.f() = onAlreadyOwned()
