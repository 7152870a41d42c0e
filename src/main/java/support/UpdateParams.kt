package support

/** A billing flow's subscription-update parameters: the purchase replaced, proration and external id. */
class UpdateParams {
    var oldPurchaseToken: Any? = null
    var prorationMode: Int = 0
    var externalTransactionId: Any? = null
}
