package billing

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.core.DataPair
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import java.util.concurrent.Callable

// The billing library's public types under the names the merged purchase-flow code uses.
typealias ProductInfo = ProductDetails
typealias SubscriptionOffer = ProductDetails.SubscriptionOfferDetails
typealias ProductQuery = QueryProductDetailsParams.Product
typealias PurchasesListener = PurchasesUpdatedListener

/** One product of a billing flow: its details and the offer token chosen for it. */
class ProductParams(builder: DataPair) {
    val product: ProductDetails = builder.first as ProductDetails
    val offerToken: String = builder.second as String

    /** The library's own params for this product. */
    fun toLibraryParams(): BillingFlowParams.ProductDetailsParams =
        BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .setOfferToken(offerToken)
            .build()
}

/** A billing flow's parameters as the merged launch code assembles them. */
class FlowParams {
    var hasPackageName = false
    var accountId: Any? = null
    var profileId: Any? = null
    var updateParams: Any? = null
    var skuDetailsList: Any? = null
    var offerPersonalized = false
    var productParamsList: Any? = null
}

/** An unmodifiable copy of a list (what the library keeps its product params in). */
class ItemList<E>(items: Collection<E>) : java.util.AbstractList<E>() {
    private val items: List<E> = ArrayList(items)
    override val size: Int get() = items.size
    override fun get(index: Int): E = items[index]

    companion object {
        @JvmStatic
        fun <E> zzj(items: Collection<E>): ItemList<E> = ItemList(items)
    }
}

/** Null checks of the library's param builders. */
object BillingPreconditions {
    @JvmStatic
    fun <T> zzc(value: T?, message: String): T = value ?: throw NullPointerException(message)
}

/** First element of a collection, or the default when it is empty. */
object BillingIterables {
    @JvmStatic
    fun zza(items: Iterable<*>, defaultValue: Any?): Any? {
        val iterator = items.iterator()
        return if (iterator.hasNext()) iterator.next() else defaultValue
    }
}

/** Reading and logging of the billing service's answers. */
object BillingHelper {
    /** The response code of a bundle (6, ERROR, when there is none). */
    @JvmStatic
    fun zzb(bundle: Bundle?, tag: String): Int {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!")
            return BillingClient.BillingResponseCode.ERROR
        }
        val code = bundle.get("RESPONSE_CODE")
        return when (code) {
            null -> BillingClient.BillingResponseCode.OK
            is Int -> code
            is Long -> code.toInt()
            else -> {
                Log.w(tag, "Unexpected type for bundle response code: " + code.javaClass.name)
                BillingClient.BillingResponseCode.ERROR
            }
        }
    }

    /** The debug message of a bundle ("" when there is none). */
    @JvmStatic
    fun zzg(bundle: Bundle?, tag: String): String {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!")
            return ""
        }
        return bundle.get("DEBUG_MESSAGE") as? String ?: ""
    }

    /** The result a returned intent carries. */
    @JvmStatic
    fun zze(intent: Intent?, tag: String): BillingResult {
        if (intent == null) {
            Log.w(tag, "Got null intent!")
            return BillingResults.of(BillingClient.BillingResponseCode.ERROR, "An internal error occurred.")
        }
        return BillingResults.of(zzb(intent.extras, tag), zzg(intent.extras, tag))
    }

    @JvmStatic
    fun zzk(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun zzl(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }
}

/** The results the client reports without asking the store. */
object BillingResults {
    @JvmStatic
    fun of(code: Int, message: String?): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message ?: "").build()

    @JvmField val OK = of(BillingClient.BillingResponseCode.OK, "")
    @JvmField val NO_LISTENER = of(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "PURCHASES_UPDATED_LISTENER is not set.")
    @JvmField val SERVICE_DISCONNECTED = of(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")
    @JvmField val TIMEOUT = of(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.")
    @JvmField val SUBSCRIPTIONS_UNSUPPORTED = of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.")
    @JvmField val EXTRA_PARAMS_UNSUPPORTED = of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.")
    @JvmField val MULTI_ITEM_UNSUPPORTED = of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.")
    @JvmField val PRODUCT_DETAILS_UNSUPPORTED = of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.")
    @JvmField val OFFER_TOKENS_UNSUPPORTED = of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer tokens.")
}

/** Log lines for billing failures: reason, operation type and the result. */
object BillingEvents {
    @JvmStatic
    fun failure(reason: Int, type: Int, result: BillingResult): String =
        ErrorReporter.build(reason, type, result.responseCode) + " " + result.debugMessage
}

/**
 * The buy call of a billing flow with product details. Play's buy-intent service is not public,
 * so this starts the purchase screen through the library's public launchBillingFlow. A failed
 * launch answers with its response code; a started screen answers no bundle, so the caller
 * starts nothing more and only logs and reports that no buy intent came back.
 */
class BuyIntentCall(
    private val client: BillingClientCore,
    private val callType: Int,
    private val productId: String,
    private val productType: String,
    private val flowParams: FlowParams,
    private val extras: Bundle
) : Callable<Bundle?> {
    override fun call(): Bundle? {
        val products = (flowParams.productParamsList as List<*>).map { (it as ProductParams).toLibraryParams() }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(products)
            .setIsOfferPersonalized(flowParams.offerPersonalized).build()
        val result = client.client.launchBillingFlow(client.context as android.app.Activity, params)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            return null
        }
        val bundle = Bundle()
        bundle.putInt("RESPONSE_CODE", result.responseCode)
        bundle.putString("DEBUG_MESSAGE", result.debugMessage)
        return bundle
    }
}

/**
 * The buy call by product id alone (clients without extra-param support). The public library
 * starts purchases only from product details, so this answers FEATURE_NOT_SUPPORTED.
 */
class BillingCall(
    private val client: BillingClientCore,
    private val productId: String,
    private val productType: String,
    private val kind: Int
) : Callable<Bundle> {
    override fun call(): Bundle {
        val bundle = Bundle()
        bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED)
        bundle.putString("DEBUG_MESSAGE", "Buying $productType $productId needs its ProductDetails.")
        return bundle
    }
}
