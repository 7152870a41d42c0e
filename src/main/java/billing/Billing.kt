package billing

/** Play Billing response codes the connection timeout delivers. */
object ErrorCodes {
    const val TIMEOUT = -3
}

/** Builds the log line for a billing event: reason, operation type and response code. */
object ErrorReporter {
    fun build(reason: Int, type: Int, code: Int): String = "billing event reason=$reason type=$type code=$code"
}

/** The billing client's connection state as the timeout resets it. */
class BillingClientState {
    var connectionState = 0
    var service: Any? = null
    fun logEvent(event: String) {
        android.util.Log.w("BillingClient", event)
    }
}

/** A pending billing connection: its client and the listener that receives the result code. */
class StatusHolder(val client: BillingClientState, private val listener: (Int) -> Unit) {
    fun deliverResult(code: Int) = listener(code)
}
