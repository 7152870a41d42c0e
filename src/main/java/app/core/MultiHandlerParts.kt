package app.core

import android.os.ResultReceiver
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** Two values under construction (a billing product-params builder keeps details and offer token). */
class DataPair(val kind: Int, val flag: Boolean) {
    var first: Any? = null
    var second: Any? = null
}

/** The encoder the input-buffer callbacks report to: the executor follow-ups run on, and its error sink. */
interface BufferEncoder {
    val executor: Executor
    fun reportError(error: Int, message: String?, throwable: Throwable?)
}

/** An encoder input buffer being submitted: its closed flag, timestamp and end-of-stream mark. */
class InputBuffer(private val buffer: androidx.camera.video.internal.encoder.InputBuffer) {
    val closed = AtomicBoolean(false)

    var presentationTimeUs: Long = 0L
        set(value) {
            field = value
            buffer.setPresentationTimeUs(value)
        }

    var endOfStream: Boolean = false
        set(value) {
            field = value
            buffer.setEndOfStream(value)
        }

    val terminationFuture: ListenableFuture<Void>
        get() = buffer.terminationFuture

    fun submit(): Boolean {
        closed.set(true)
        return buffer.submit()
    }
}

/** Element access on a list read from a nullable getter (the caller has checked it for null). */
internal operator fun <T> List<T>?.get(index: Int): T = this!![index]

/** The one-time offer's token as merged billing code reads it (null when there is no offer). */
internal val ProductDetails.OneTimePurchaseOfferDetails?.offerToken: String?
    get() = this?.zzb()

/** The result receiver the external-offer dialog reports to. */
internal val ProxyBillingActivityV2.f: ResultReceiver?
    get() = intent?.getParcelableExtra<ResultReceiver>("external_payment_dialog_result_receiver")
        ?: intent?.getParcelableExtra<ResultReceiver>("alternative_billing_only_dialog_result_receiver")

/** The product's subscription offers (null for one-time products). */
internal val ProductDetails.subscriptionOffers: List<ProductDetails.SubscriptionOfferDetails>?
    get() = subscriptionOfferDetails

internal fun ProductDetails.oneTimeOffer(): ProductDetails.OneTimePurchaseOfferDetails? = oneTimePurchaseOfferDetails

/** The product's JSON as Play returned it. */
internal val ProductDetails.json: org.json.JSONObject
    get() = javaClass.declaredFields.firstOrNull { it.type == org.json.JSONObject::class.java }
        ?.let { it.isAccessible = true; it.get(this) as org.json.JSONObject? }
        ?: org.json.JSONObject().put("packageName", zza())

internal val ProductDetails.detailsToken: String
    get() = json.optString("skuDetailsToken")

internal val ProductDetails.serializedDocId: String
    get() = zzc() ?: ""

/** The queried product's id. */
internal fun com.android.billingclient.api.QueryProductDetailsParams.Product.productId(): String = zza()
