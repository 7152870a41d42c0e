/*
 * Adapts one object to many Android, OkHttp, billing, Lottie, Glide, Hilt and futures callback
 * interfaces. Each constructor picks a target object and a kind number. Each interface method then
 * casts target to the type it works on and delegates to it, so an instance only answers the calls
 * that match the object it was built with. Only a few methods branch on kind (see the note on
 * kind). The Hilt builder methods set target after construction and return this, so they must run
 * before the matching build call. Calling any other method fails at its cast.
 */
package app.core

import actions.DelayedAction
import app.adstore.AdHolder
import adhandle.AdHandle
import app.pending.PendingAd
import app.adrequest.AdLoadListener
import app.adrequest.AdRequestKey
import adslot.AdSlot
import adwrapper.AdWrapper
import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import actions.CascadingMenuState
import actions.ShowingMenu
import androidx.appcompat.view.menu.MenuBuilder
import engine.app.inapp.InAppBillingManager as G1_2
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.profileinstaller.ProfileInstallReceiver
import android.animation.Animator
import billing.BillingCall
import billing.BillingClientCore
import billing.BillingEvents
import com.android.billingclient.api.BillingResult as BillingResponse
import billing.BillingResults
import billing.BuyIntentCall
import androidx.core.util.Preconditions
import billing.FlowParams
import billing.ProductInfo
import billing.ProductParams
import billing.ProductQuery
import billing.PurchasesListener
import billing.SubscriptionOffer
import bytes.ByteData
import bytes.DataBuffer
import cache.NetworkCacheProvider
import androidx.core.os.CancellationSignal.OnCancelListener
import collectionutil.EmptyCollections
import collectionutil.ListUtils
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.ProxyBillingActivityV2
import com.airbnb.lottie.network.FileExtension
import billing.BillingPreconditions as zzaa
import billing.ItemList as zzai
import billing.BillingIterables as zzan
import billing.BillingHelper as zzb
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.common.util.concurrent.ListenableFuture
import com.tools.prompter.database.ScriptDatabase
import compat.ContentInfoApi31
import connection.ConnectionPoolCore
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import injection.ServiceBuilder as ServiceComponentBuilder
import injection.ViewWithFragmentBuilder as ViewWithFragmentComponentBuilder
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import app.async.TaskRunnable
import app.async.ForwardingFuture
import androidx.camera.core.impl.utils.futures.FutureCallback
import futures.ListFuture
import holders.MultiWrapper
import app.ads.ComponentHolder
import http.AuthChallenge
import okhttp3.Request
import okhttp3.Response
import okhttp3.HttpUrl
import okhttp3.Route
import text.bidi.CallbackDispatcher as BillingSession
import injection.ComponentImpl
import inputcontent.InputContentApi25
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.PasswordAuthentication
import java.net.Proxy
import java.net.URL
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import matching.TextMatcher
import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.Dns
import okhttp3.EventListener
import androidx.room.Room
import platform.PlatformLog
import profile.ProfileInstallCallback
import support.ChallengeParser
import support.UpdateParams
import tasks.TaskScheduler
import time.TimeSource
import com.google.android.play.core.install.InstallStateUpdatedListener as InstallListener

/**
 * One instance serves one role: the constructor used (or a later service/view call) fixes what
 * target holds, and each override assumes that role.
 */
class MultiHandler :
    CallbackToFutureAdapter.Resolver<Any?>,
    AdLoadListener,
    EventListener.Factory,
    Authenticator,
    FutureCallback<Any?>,
    androidx.activity.result.b_2<Any?>,
    ServiceComponentBuilder,
    ViewWithFragmentComponentBuilder,
    MenuItemHoverListener,
    inputcontent.ContentInfoBuilder,
    ProfileInstallCallback,
    com.bumptech.glide.manager.RequestManagerTreeNode,
    OnCancelListener,
    OnSuccessListener<Any?> {
    /**
     * Only attachCompleter, onAdLoaded, onSuccess and toString branch on kind. All other methods rely on
     * target's type alone.
     */
    val kind: Int
    /**
     * Set once by a constructor, or later by service() or view(); it stays null after the (kind,
     * flag) constructor until one of those runs.
     */
    var target: Any? = null

    /**
     * The flag argument is not read; target stays null, so a method that casts target needs
     * service(), view() or a direct assignment first.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * General form that stores any target under any kind; obtainCollectionItemInfo builds
     * instances this way with kind 5.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Takes the wrapper's value as the zzai product list that firstItemId reads; the cast throws
     * if the value is some other type.
     */
    constructor(m: MultiWrapper) {
        kind = 16
        target = m.value as zzai<*>
    }

    /**
     * Each call builds a new Room database instance over the file name "script_db", so callers
     * that build several instances get several open connections to one file.
     */
    constructor(context: Context) {
        kind = 3
        target = Room
            .databaseBuilder(context, ScriptDatabase::class.java, "script_db")
            .build() as ScriptDatabase
    }

    /**
     * The kind picks the default target: 12 gives the no-op EventListener returned by create(), 13
     * the system Dns that authenticate falls back to, 15 an empty insertion-ordered set, and every
     * other value a ConnectionPoolCore.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> target = EventListener.NONE
            13 -> {
                val dns = Dns.SYSTEM
                target = dns
            }

            15 -> target = LinkedHashSet<Any?>()
            else -> {
                // The pool is given the shared TaskScheduler and minutes as its time unit.
                val unit = TimeUnit.MINUTES
                target = ConnectionPoolCore(TaskScheduler.INSTANCE, unit)
            }
        }
    }

    constructor(textView: TextView) {
        kind = 9
        // Throws with the given message before any helper is built, so a null view never reaches
        // EmojiTextViewHelper.
        Preconditions.checkNotNull(textView, "textView cannot be null")
        target = EmojiTextViewHelper(textView)
    }

    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 7
        // API 25 and above use InputContentApi25; older versions store the three values in a
        // ComponentHolder instead.
        target = if (Build.VERSION.SDK_INT >= 25) {
            InputContentApi25(
                contentUri,
                description,
                linkUri
            )
        } else ComponentHolder(contentUri, description, linkUri, 8, false)
    }

    constructor(data: ClipData?, flags: Int) {
        kind = 22
        // The ContentInfo.Builder made here is the target for setLinkUri, setExtras, setFlags and
        // build, so those only work on instances from this constructor, and ContentInfo exists
        // only from API 31.
        target = ContentInfoApi31.newBuilder(data, flags)
    }

    /**
     * Used when the target is an Animator; cancelling the signal cancels the animation.
     */
    override fun onCancel() {
        (target as Animator).cancel()
    }

    @Throws(UnknownHostException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        val challenges: List<*>
        val headers = response.headers
        val code = response.code
        // A 401 is answered from WWW-Authenticate headers and a 407 from Proxy-Authenticate
        // headers.
        challenges = if (code != 401) {
            if (code != 407) {
                // Any other status gives an empty list, so the loop below does nothing and null is
                // returned.
                EmptyCollections.LIST
            } else {
                val result: MutableList<AuthChallenge> = ArrayList()
                val size = headers.size
                // Every header is checked because a response may carry several challenge headers,
                // and each one is parsed into the same result list.
                for (index in 0 until size) {
                    if (TextMatcher.matches(
                            "Proxy-Authenticate",
                            headers.name(index)
                        )
                    ) {
                        val buffer = DataBuffer()
                        buffer.writeText(headers.value(index))
                        try {
                            ChallengeParser.parseChallenge(buffer, result)
                        } catch (e: EOFException) {
                            PlatformLog.log(5, "Unable to parse challenge", e)
                        }
                    }
                }
                result
            }
        } else {
            val result: MutableList<AuthChallenge> = ArrayList()
            val size = headers.size
            for (index in 0 until size) {
                if (TextMatcher.matches(
                        "WWW-Authenticate",
                        headers.name(index)
                    )
                ) {
                    val buffer = DataBuffer()
                    buffer.writeText(headers.value(index))
                    try {
                        ChallengeParser.parseChallenge(buffer, result)
                    } catch (e: EOFException) {
                        PlatformLog.log(5, "Unable to parse challenge", e)
                    }
                }
            }
            result
        }
        val request = response.request
        val requestUrl = request.url
        // Decides both the credential request type and the header name written back.
        val proxyAuthorization = response.code == 407
        // With no route the proxy is NO_PROXY, which is DIRECT, so resolveProxyAddress looks up
        // the request host through DNS.
        val proxy: Proxy = route?.proxy ?: Proxy.NO_PROXY
        for (challenge in challenges as List<AuthChallenge>) {
            // Only the Basic scheme is handled; Digest or Bearer challenges are passed over.
            if (!TextMatcher.matches("Basic", challenge.scheme)) {
                continue
            }
            val passwordAuthentication: PasswordAuthentication?
            val dns: Dns = route?.address?.dns ?: target as Dns
            if (proxyAuthorization) {
                val proxyAddress = proxy.address() as InetSocketAddress
                // For a proxy challenge, the proxy's host and port are given, with requestor type
                // PROXY.
                passwordAuthentication = java.net.Authenticator.requestPasswordAuthentication(
                    proxyAddress.hostName,
                    resolveProxyAddress(
                        proxy,
                        requestUrl,
                        dns
                    ),
                    proxyAddress.port,
                    requestUrl.scheme,
                    challenge.params["realm"] as String?,
                    challenge.scheme,
                    try {
                        // An HttpUrl normally renders as a valid URL, so a failure here is
                        // rethrown unchecked rather than skipped.
                        URL(requestUrl.toString())
                    } catch (e: MalformedURLException) {
                        throw RuntimeException(e)
                    },
                    java.net.Authenticator.RequestorType.PROXY
                )
            } else {
                val url = requestUrl.host
                // For a server challenge, the request URL's own host and port are given, with
                // requestor type SERVER.
                passwordAuthentication = java.net.Authenticator.requestPasswordAuthentication(
                    url,
                    resolveProxyAddress(
                        proxy,
                        requestUrl,
                        dns
                    ),
                    requestUrl.port,
                    requestUrl.scheme,
                    challenge.params["realm"] as String?,
                    challenge.scheme,
                    try {
                        URL(requestUrl.toString())
                    } catch (e: MalformedURLException) {
                        throw RuntimeException(e)
                    },
                    java.net.Authenticator.RequestorType.SERVER
                )
            }
            // The first challenge for which credentials come back wins; later challenges are not
            // tried.
            if (passwordAuthentication != null) {
                val headerName =
                    if (proxyAuthorization) "Proxy-Authorization" else "Authorization"
                val username = passwordAuthentication.userName
                val password = passwordAuthentication.password
                val passwordString = String(password)
                // A missing, unknown or invalid charset parameter falls back to ISO-8859-1.
                val charsetName = challenge.params["charset"] as String?
                val charset: Charset
                charset = if (charsetName != null) {
                    try {
                        Charset.forName(charsetName)
                    } catch (ignored: Exception) {
                        StandardCharsets.ISO_8859_1
                    }
                } else {
                    StandardCharsets.ISO_8859_1
                }
                // For user "user" and password "pass" the text is "user:pass", which is turned
                // into bytes with the chosen charset and then Base64 encoded after "Basic ".
                val usernameAndPassword =
                    """$username:$passwordString"""
                val bytes = usernameAndPassword.toByteArray(charset)
                val encoded = ByteData(bytes).base64()
                val header = """Basic $encoded"""
                val builder = request.newBuilder()
                // header() replaces any earlier value of that name, so a retried request carries
                // only the newest credentials.
                builder.header(headerName, header)
                return builder.build()
            }
        }
        return null
    }

    /**
     * view() must have stored a View in target before this is called.
     */
    override fun buildViewComponent(): ViewWithFragmentComponent {
        dagger.internal.Preconditions.checkBuilderRequirement(target as View, View::class.java)
        return ComponentImpl()
    }

    /**
     * Handles the external-offer dialog result for ProxyBillingActivityV2. The response code read
     * by zzb.zze from result.d is sent, with that value's extras, to activity.f when it is set.
     * The exchange is logged unless the result code is -1 (Activity.RESULT_OK) and the billing
     * response code is 0. The activity is finished in every case.
     */
    override fun c(o: Any?) {
        val result = o as androidx.activity.result.a_2
        val activity = target as ProxyBillingActivityV2
        val data = result.d
        val responseCode = zzb.zze(data, "ProxyBillingActivityV2").responseCode
        val receiver = activity.f
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = result.c
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    /**
     * Every call gets the same listener object, for instances built with kind 12 the no-op
     * EventListener.NONE.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Schedules the hover action for a cascading menu. Every pending hover callback is cleared
     * first, so only the newest hover can fire. The hovered menu's position in showingMenus is
     * found; if it is not shown, nothing is posted. Otherwise the menu shown right after it is
     * passed on, or null when it is the last. With three menus shown and the hover in index 1,
     * next is showingMenus[2]; a hover in index 2 gives null. The action runs 200 ms later.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = target as CascadingMenuState
        popup.subMenuHoverHandler.removeCallbacksAndMessages(null)
        val showing = popup.showingMenus
        val size = showing.size
        var i = 0
        // Linear search that leaves i at -1 when no showing menu matches.
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (menu === showing[i].menu) {
                break
            }
            i++
        }
        if (i == -1) {
            return
        }
        i++
        val next = if (i < showing.size) showing[i] else null
        val callback = DelayedAction(this, next, item, menu, 1)
        val uptimeMillis = SystemClock.uptimeMillis()
        // The menu is the post token, so onItemHoverExit can cancel this delayed action with
        // removeCallbacksAndMessages(menu).
        popup.subMenuHoverHandler.postAtTime(callback, menu, uptimeMillis + 200L)
    }

    /**
     * Only logs this diagnostic; nothing else is recorded.
     */
    override fun onDiagnostic() {
        Log.d(
            "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    /**
     * Hands the completer to the future held in target. Kind 1 expects a ForwardingFuture and
     * every other kind a ListFuture. checkState throws IllegalStateException if a completer is
     * already set, so each future accepts exactly one. The returned string is only a tag for
     * debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            1 -> {
                val futureChain = target as ForwardingFuture
                Preconditions.checkState(
                    futureChain.completer == null,
                    "The result can only set once!"
                )
                futureChain.completer = completer
                return "FutureChain[$futureChain]"
            }

            else -> {
                val taggedFuture = target as ListFuture
                Preconditions.checkState(
                    taggedFuture.completer == null,
                    "The result can only set once!"
                )
                taggedFuture.completer = completer
                return "ListFuture[$this]"
            }
        }
    }

    /**
     * Logs a profile-install result and passes its code to the receiver. Codes 6, 7 and 8 are
     * logged as errors with object as the throwable; every other code is logged at debug level.
     * Code 9 and unknown codes map to an empty message.
     */
    override fun onResult(resultCode: Int, `object`: Any?) {
        val resultMsg: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8
        ) {
            Log.e(
                "ProfileInstaller",
                resultMsg,
                `object` as Throwable?
            )
        } else {
            Log.d("ProfileInstaller", resultMsg)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Only valid on instances built from ClipData, whose target is a ContentInfo.Builder.
     */
    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi31.setLinkUri(
            target as ContentInfo.Builder,
            uri
        )
    }

    /**
     * Removes only callbacks posted with this menu as token, which is how onItemHoverEnter posts
     * them, so callbacks for other menus survive.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as CascadingMenuState).subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Starts a Google Play purchase for the queried products. An empty list does nothing, not even
     * logging. If the session is already marked purchased, the manager's f() is called instead.
     * Otherwise each product starts its own flow: the product and its first subscription offer
     * token become one ProductParams, the list is checked, flow parameters with fixed defaults are
     * built, and the purchase is launched on the manager's client and activity. Each launch logs
     * its response code.
     */
    fun launchBillingFlow(billingResult: BillingResponse, productList: ArrayList<*>) {
        if (productList.size > 0) {
            Log.d(
                "InAppBillingManager",
                "onSkuDetailsResponse: " + billingResult.responseCode + " " + productList.size
            )

            val session = target as BillingSession
            if (session.purchased) {
                (session.manager as G1_2).f()
            } else {
                // Each product is launched separately, so a list of two products starts two
                // billing flows one after another.
                for (productInfo in productList as ArrayList<ProductInfo>) {
                    Log.d("InAppBillingManager", "onSkuDetailsResponse: $productInfo")
                    val manager = (target as BillingSession).manager as G1_2
                    val paramsList = ArrayList<ProductParams>()
                    if (productInfo.subscriptionOffers != null) {
                        // DataPair holds the product in first and the offer token in second.
                        val paramsBuilder = DataPair(26, false)
                        paramsBuilder.first = productInfo
                        // A one-time offer token is stored first but is always overwritten by the
                        // first subscription offer token below.
                        if (productInfo.oneTimeOffer() != null) {
                            val oneTimeToken = productInfo.oneTimeOffer().offerToken
                            if (oneTimeToken != null) {
                                paramsBuilder.second = oneTimeToken
                            }
                        }
                        val offerToken = (productInfo.subscriptionOffers[0] as SubscriptionOffer).offerToken
                        // An empty subscription offer token stops the whole method with
                        // IllegalArgumentException.
                        if (TextUtils.isEmpty(offerToken)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }
                        paramsBuilder.second = offerToken
                        zzaa.zzc(
                            paramsBuilder.first as ProductInfo,
                            "ProductDetails is required for constructing ProductDetailsParams."
                        )
                        if ((paramsBuilder.first as ProductInfo).subscriptionOffers != null) {
                            zzaa.zzc(
                                paramsBuilder.second as String?,
                                "offerToken is required for constructing ProductDetailsParams for subscriptions."
                            )
                        }
                        paramsList.add(ProductParams(paramsBuilder))
                    } else {
                        // A product without subscription offers adds nothing, so the empty-list
                        // check below throws IllegalArgumentException for it.
                        Log.d("InAppBillingManager", "launchBillingFlow: getSubscriptionOfferDetails blank ")
                    }
                    val productParams = ArrayList<ProductParams?>(paramsList)
                    val hasProducts = !productParams.isEmpty()
                    if (!hasProducts) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }
                    val first = productParams[0]!!
                    // Every entry after the first must share the first product's type unless it is
                    // "play_pass_subs"; null entries are rejected.
                    for (index in 0 until productParams.size) {
                        val params = productParams[index]
                            ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                        if (index != 0) {
                            val product = params.product
                            if (!product.productType.equals(first.product.productType) &&
                                !product.productType.equals("play_pass_subs")
                            ) {
                                throw IllegalArgumentException("All products should have same ProductType.")
                            }
                        }
                    }
                    // Package names must match across entries, except when either side is of type
                    // "play_pass_subs".
                    val packageName = first.product.json.optString("packageName")
                    for (params in productParams) {
                        if (!first.product.productType.equals("play_pass_subs") &&
                            !params!!.product.productType.equals("play_pass_subs") &&
                            !packageName.equals(params.product.json.optString("packageName"))
                        ) {
                            throw IllegalArgumentException("All products must have the same package name.")
                        }
                    }
                    val flowParams = FlowParams()
                    // True when the first product's JSON has a non-empty packageName; this alone
                    // makes the launch need a client that supports extra params.
                    flowParams.hasPackageName =
                        hasProducts && !productParams[0]!!.product.json.optString("packageName").isEmpty()
                    flowParams.accountId = null
                    flowParams.profileId = null
                    val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                    val hasExternalId = !TextUtils.isEmpty(null)
                    if (hasOldPurchase && hasExternalId) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    // The update parameters keep their neutral values: no old purchase token,
                    // proration mode 0 and no external transaction id.
                    val updateParams = UpdateParams()
                    updateParams.oldPurchaseToken = null
                    updateParams.prorationMode = 0
                    updateParams.externalTransactionId = null
                    flowParams.updateParams = updateParams
                    flowParams.skuDetailsList = ArrayList<Any?>()
                    flowParams.offerPersonalized = false
                    flowParams.productParamsList = zzai.zzj(productParams)
                    // The billing client and the launching Activity are both read from the manager
                    // by cast.
                    val client = manager.d as BillingClientCore
                    val activity = manager.c as Context as Activity
                    // Runs the launch and yields its result. Checks run in a fixed order:
                    // listener, connection, subscription support, extra params, multi-item,
                    // product details, then offer tokens. Each failure logs an event, returns a
                    // result and, except for the missing-listener case, also hands it to
                    // deliverResult.
                    val result: BillingResponse = run launch@{
                        // A missing purchases listener is returned without deliverResult.
                        if (client.purchaseUpdates == null ||
                            client.purchaseUpdates.listener as PurchasesListener? == null
                        ) {
                            val noListener = BillingResults.NO_LISTENER
                            client.logEvent(BillingEvents.failure(12, 2, noListener))
                            return@launch noListener
                        }
                        // A disconnected client fails at once with SERVICE_DISCONNECTED before any
                        // parameter is inspected.
                        if (!client.isReady()) {
                            val notReady = BillingResults.SERVICE_DISCONNECTED
                            client.logEvent(BillingEvents.failure(2, 2, notReady))
                            client.deliverResult(notReady)
                            return@launch notReady
                        }
                        val skuDetails = ArrayList<Any?>()
                        skuDetails.addAll(flowParams.skuDetailsList as ArrayList<*>)
                        val products = flowParams.productParamsList as zzai<*>
                        com.google.android.gms.internal.ads.a_2.t(zzan.zza(skuDetails, null))
                        // The product id and type sent with the request come from the entry
                        // zzan.zza returns from products.
                        val firstParams = zzan.zza(products, null) as ProductParams
                        val firstProduct = firstParams.product
                        val productId = firstProduct.productId
                        val productType = firstProduct.productType
                        // Subscriptions need a client that supports them.
                        if (productType.equals("subs") && !client.supportsSubscriptions) {
                            zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                            val unsupported = BillingResults.SUBSCRIPTIONS_UNSUPPORTED
                            client.logEvent(BillingEvents.failure(9, 2, unsupported))
                            client.deliverResult(unsupported)
                            return@launch unsupported
                        }
                        // Any non-default extra parameter needs supportsExtraParams; because
                        // hasPackageName is set from the product JSON, products with a package
                        // name fail here on older clients.
                        if ((flowParams.accountId != null || flowParams.profileId != null ||
                                (flowParams.updateParams as UpdateParams).externalTransactionId != null ||
                                (flowParams.updateParams as UpdateParams).prorationMode != 0 ||
                                flowParams.hasPackageName || flowParams.offerPersonalized) &&
                            !client.supportsExtraParams
                        ) {
                            zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                            val unsupported = BillingResults.EXTRA_PARAMS_UNSUPPORTED
                            client.logEvent(BillingEvents.failure(18, 2, unsupported))
                            client.deliverResult(unsupported)
                            return@launch unsupported
                        }
                        if (skuDetails.size > 1 && !client.supportsMultiItem) {
                            zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                            val unsupported = BillingResults.MULTI_ITEM_UNSUPPORTED
                            client.logEvent(BillingEvents.failure(19, 2, unsupported))
                            client.deliverResult(unsupported)
                            return@launch unsupported
                        }
                        // The product list is never empty at this point, so the client must
                        // support ProductDetails.
                        if (!products.isEmpty() && !client.supportsProductDetails) {
                            zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                            val unsupported = BillingResults.PRODUCT_DETAILS_UNSUPPORTED
                            client.logEvent(BillingEvents.failure(20, 2, unsupported))
                            client.deliverResult(unsupported)
                            return@launch unsupported
                        }
                        val future: Future<*>?
                        var reason: Int
                        // Clients with extra-param support get a Bundle-based buy-intent call;
                        // others fall back to the plain BillingCall with reason 80.
                        if (client.supportsExtraParams) {
                            val pendingEnabled = client.pendingPurchasesEnabled
                            val alternativeEnabled = client.alternativeBillingEnabled
                            val version = client.libraryVersion
                            // Keys are added only for values that are set, so a default flow sends
                            // little more than the library version.
                            val bundle = Bundle()
                            bundle.putString("playBillingLibraryVersion", version)
                            val prorationMode = (flowParams.updateParams as UpdateParams).prorationMode
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode)
                            }
                            if (!TextUtils.isEmpty(flowParams.accountId as String?)) {
                                bundle.putString("accountId", flowParams.accountId as String?)
                            }
                            if (!TextUtils.isEmpty(flowParams.profileId as String?)) {
                                bundle.putString("obfuscatedProfileId", flowParams.profileId as String?)
                            }
                            if (flowParams.offerPersonalized) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList(
                                    "skusToReplace",
                                    ArrayList<String?>(Arrays.asList<String?>(null))
                                )
                            }
                            if (!TextUtils.isEmpty((flowParams.updateParams as UpdateParams).oldPurchaseToken as String?)) {
                                bundle.putString(
                                    "oldSkuPurchaseToken",
                                    (flowParams.updateParams as UpdateParams).oldPurchaseToken as String?
                                )
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null)
                            }
                            if (!TextUtils.isEmpty((flowParams.updateParams as UpdateParams).externalTransactionId as String?)) {
                                bundle.putString(
                                    "originalExternalTransactionId",
                                    (flowParams.updateParams as UpdateParams).externalTransactionId as String?
                                )
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null)
                            }
                            if (pendingEnabled) {
                                bundle.putBoolean("enablePendingPurchases", true)
                            }
                            // Each flag set on the client is copied into the request.
                            if (alternativeEnabled) {
                                bundle.putBoolean("enableAlternativeBilling", true)
                            }
                            if (!skuDetails.isEmpty()) {
                                val detailsTokens = ArrayList<String>()
                                ArrayList<String>()
                                ArrayList<String>()
                                ArrayList<String>()
                                ArrayList<String>()
                                val iterator = skuDetails.iterator()
                                if (iterator.hasNext()) {
                                    com.google.android.gms.internal.ads.a_2.t(iterator.next())
                                    throw NullPointerException()
                                }
                                if (!detailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                                }
                                if (skuDetails.size > 1) {
                                    val additionalSkus = ArrayList<String>(skuDetails.size - 1)
                                    val additionalTypes = ArrayList<String>(skuDetails.size - 1)
                                    if (1 < skuDetails.size) {
                                        com.google.android.gms.internal.ads.a_2.t(skuDetails[1])
                                        throw NullPointerException()
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes)
                                }
                            } else {
                                // Builds the per-product lists in product order. Each product adds
                                // its offer token, adds its details token and doc id only when
                                // present, and each product after the first becomes an additional
                                // SKU with its type. For products A, B and C,
                                // SKU_OFFER_ID_TOKEN_LIST holds three tokens and additionalSkus
                                // holds [B, C]. A single product leaves additionalSkus empty, so
                                // those keys are not written.
                                val additionalSkus = ArrayList<String>(products.size - 1)
                                val additionalTypes = ArrayList<String>(products.size - 1)
                                val detailsTokens = ArrayList<String>()
                                val offerTokens = ArrayList<String>()
                                val docIds = ArrayList<String>()
                                for (index in 0 until products.size) {
                                    val params = products[index] as ProductParams
                                    val product = params.product
                                    if (!product.detailsToken.isEmpty()) {
                                        detailsTokens.add(product.detailsToken)
                                    }
                                    offerTokens.add(params.offerToken)
                                    if (!TextUtils.isEmpty(product.serializedDocId)) {
                                        docIds.add(product.serializedDocId)
                                    }
                                    if (index > 0) {
                                        additionalSkus.add((products[index] as ProductParams).product.productId)
                                        additionalTypes.add((products[index] as ProductParams).product.productType)
                                    }
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                                if (!detailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                                }
                                if (!docIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds)
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes)
                                }
                            }
                            // Offer tokens need supportsOfferTokens; on this path the token list
                            // key is always present, so clients without that support fail here.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.supportsOfferTokens) {
                                val unsupported = BillingResults.OFFER_TOKENS_UNSUPPORTED
                                client.logEvent(BillingEvents.failure(21, 2, unsupported))
                                client.deliverResult(unsupported)
                                return@launch unsupported
                            }
                            val hasSkuPackage: Boolean
                            // The first product's package name, when present, is sent and enables
                            // the SKU-package call type below.
                            if (!TextUtils.isEmpty(firstParams.product.json.optString("packageName"))) {
                                bundle.putString("skuPackageName", firstParams.product.json.optString("packageName"))
                                hasSkuPackage = true
                            } else {
                                hasSkuPackage = false
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null)
                            }
                            // A PROXY_PACKAGE extra on the launching activity's intent is
                            // forwarded with that package's installed versionName, or "package not
                            // found" when it is not installed. A null intent is only logged.
                            val intent = activity.intent
                            if (intent == null) {
                                zzb.zzk("BillingClient", "Activity's intent is null.")
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                bundle.putString("proxyPackage", proxyPackage)
                                try {
                                    bundle.putString(
                                        "proxyPackageVersion",
                                        client.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                    )
                                } catch (e: PackageManager.NameNotFoundException) {
                                    bundle.putString("proxyPackageVersion", "package not found")
                                }
                            }
                            // The call type follows the first supported feature. A client with
                            // ProductDetails support and a non-empty product list gets 17.
                            // Otherwise a set SKU package with support gets 15, enabled pending
                            // purchases gets 9, and everything else gets 6.
                            val callType = if (client.supportsProductDetails && !products.isEmpty()) {
                                17
                            } else if (client.supportsSkuPackage && hasSkuPackage) {
                                15
                            } else if (client.pendingPurchasesEnabled) {
                                9
                            } else {
                                6
                            }
                            // The call is queued on the client's handler with a 5000 ms limit;
                            // reason 78 is the failure reason logged for this path.
                            future = client.runAsync(
                                BuyIntentCall(client, callType, productId, productType, flowParams, bundle),
                                5000L,
                                null,
                                client.handler
                            )
                            reason = 78
                        } else {
                            future = client.runAsync(
                                BillingCall(client, productId, productType, 2),
                                5000L,
                                null,
                                client.handler
                            )
                            reason = 80
                        }
                        try {
                            // A null future means the call could not be queued, which is reported
                            // as SERVICE_DISCONNECTED with reason 25.
                            if (future == null) {
                                val disconnected = BillingResults.SERVICE_DISCONNECTED
                                client.logEvent(BillingEvents.failure(25, 2, disconnected))
                                client.deliverResult(disconnected)
                                return@launch disconnected
                            }
                            // Blocks the calling thread for up to 5000 ms waiting for the response
                            // bundle.
                            val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                            val responseCode = zzb.zzb(response, "BillingClient")
                            val debugMessage = zzb.zzg(response, "BillingClient")
                            // A non-zero response code fails the launch; the logged reason becomes
                            // 23 when a bundle came back and stays 78 or 80 when none did.
                            if (responseCode != 0) {
                                zzb.zzk("BillingClient", "Unable to buy item, Error response code: $responseCode")
                                val failed = BillingResults.of(responseCode, debugMessage)
                                if (response != null) {
                                    reason = 23
                                }
                                client.logEvent(BillingEvents.failure(reason, 2, failed))
                                client.deliverResult(failed)
                                return@launch failed
                            }
                            // On success, the Play PendingIntent from the bundle is passed to
                            // ProxyBillingActivity, which the activity starts; the block then
                            // yields OK.
                            val buyIntent = Intent(activity, ProxyBillingActivity::class.java)
                            buyIntent.putExtra(
                                "BUY_INTENT",
                                response!!.getParcelable<PendingIntent>("BUY_INTENT")
                            )
                            activity.startActivity(buyIntent)
                        } catch (e: Exception) {
                            // Timeouts and cancellations map to TIMEOUT with reason 4. Any other
                            // exception, including one from startActivity, maps to
                            // SERVICE_DISCONNECTED with reason 5.
                            if (e is TimeoutException || e is CancellationException) {
                                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                val timedOut = BillingResults.TIMEOUT
                                client.logEvent(BillingEvents.failure(4, 2, timedOut))
                                client.deliverResult(timedOut)
                                return@launch timedOut
                            }
                            zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                            val disconnected = BillingResults.SERVICE_DISCONNECTED
                            client.logEvent(BillingEvents.failure(5, 2, disconnected))
                            client.deliverResult(disconnected)
                            return@launch disconnected
                        }
                        BillingResults.OK
                    }
                    Log.d("InAppBillingManager", "launchBillingFlow: " + result.responseCode)
                }
            }
        }
    }

    /**
     * Returns the "lottie_network_cache" directory under the target's app cache dir. A plain file
     * already at that path is deleted first so a directory can take its place. Each call checks
     * again, so a directory removed between calls is recreated.
     */
    fun getNetworkCacheDir(): File {
        val cacheDir = File((target as NetworkCacheProvider).context.cacheDir, "lottie_network_cache")
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    @Throws(IOException::class)
    fun saveToCache(networkCacheFileName: String?, inputStream: InputStream, format: FileExtension): File {
        val fileName: String = buildCacheFileName(networkCacheFileName, format, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val readBuff = ByteArray(1024)
                var readLen: Int
                while (inputStream.read(readBuff).also { readLen = it } != -1) {
                    output.write(readBuff, 0, readLen)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            // This method owns the input stream and closes it whether or not the copy succeeds.
            inputStream.close()
        }
        return file
    }

    /**
     * Reads the product id of element 0 of the zzai list held in target, as set by the
     * MultiWrapper constructor.
     */
    val firstItemId: String
        get() = ((target as zzai<*>)[0] as ProductQuery).productId()

    /**
     * Records a loaded ad in its store, keyed by the request's key. The kind only decides which ad
     * type the stored ad is cast to: kind 4 expects an AdWrapper, kind 6 an AdSlot, and any other
     * kind an AdHandle. A mismatched ad throws at the cast and nothing is stored.
     */
    override fun onAdLoaded() {
        when (kind) {
            4 -> {
                val pendingAd = target as PendingAd
                (pendingAd.store as AdHolder).loadedAds.put(
                    (pendingAd.request as AdRequestKey).key,
                    pendingAd.ad as AdWrapper
                )
            }

            6 -> {
                val pendingAd = target as PendingAd
                (pendingAd.store as AdHolder).loadedAds.put(
                    (pendingAd.request as AdRequestKey).key,
                    pendingAd.ad as AdSlot
                )
            }

            else -> {
                val pendingAd = target as PendingAd
                (pendingAd.store as AdHolder).loadedAds.put(
                    (pendingAd.request as AdRequestKey).key,
                    pendingAd.ad as AdHandle
                )
            }
        }
    }

    /**
     * Reports the failure to the encoder in target under error code 0.
     */
    override fun onFailure(t: Throwable) {
        (target as BufferEncoder).reportError(
            0,
            "Unable to acquire InputBuffer.",
            t
        )
    }

    /**
     * Handles the result of two different futures. Kind 14 receives an InputBuffer. It stamps the
     * buffer with the current time in microseconds, marks it as end of stream and submits it. When
     * the buffer's termination future completes, a follow-up task is scheduled on the encoder's
     * executor. Every other kind receives an AppUpdateInfo for an in-app update.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            14 -> {
                val buffer = o as InputBuffer
                val encoder = target as BufferEncoder
                val submitTimeUs: Long = TimeSource.nowMicros()
                // A buffer already submitted or cancelled is refused with IllegalStateException
                // before any field is written.
                if (buffer.closed.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                // checkArgument throws IllegalArgumentException for a negative time, so
                // presentationTimeUs is never set below zero.
                Preconditions.checkArgument(submitTimeUs >= 0L)
                buffer.presentationTimeUs = submitTimeUs
                if (buffer.closed.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                buffer.endOfStream = true
                buffer.submit()
                // The follow-up task wraps this handler with kind 15 and runs on the encoder's
                // executor, not on the thread that completed the buffer.
                val future: ListenableFuture<*> = ForwardingFuture.wrap(buffer.terminationFuture)
                future.addListener(
                    TaskRunnable(
                        future,
                        MultiWrapper(this, 15),
                        0
                    ),
                    encoder.executor
                )
            }

            else -> {
                val appUpdateInfo = o as AppUpdateInfo
                val installStatus = appUpdateInfo.installStatus()
                val holder = target as ComponentHolder
                // Once the update is downloaded, the install listener held in the holder is
                // unregistered, when both it and the manager are set.
                if (installStatus == InstallStatus.DOWNLOADED) {
                    val appUpdateManager =
                        holder.first as AppUpdateManager?
                    if (appUpdateManager != null) {
                        val listener = holder.second as InstallListener?
                        if (listener != null) {
                            appUpdateManager.unregisterListener(listener)
                        }
                    }
                }
                // An immediate update that is already running is resumed with the holder's
                // activity and request code 530; a failure to send the intent is only printed.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        (holder.first as AppUpdateManager).startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE, holder.third as Activity, 530
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Stores the service and returns this for chaining; buildServiceComponent depends on it.
     */
    override fun service(service: Service): ServiceComponentBuilder {
        target = service
        return this
    }

    /**
     * Like setLinkUri, this needs the ContentInfo.Builder from the ClipData constructor.
     */
    override fun setExtras(extras: Bundle?) {
        ContentInfoApi31.setExtras(
            target as ContentInfo.Builder,
            extras
        )
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi31.setFlags(target as ContentInfo.Builder, flags)
    }

    /** A node that tracks no child request managers reports none. */
    override fun getDescendants(): Set<com.bumptech.glide.RequestManager> = emptySet()

    /**
     * Kind 26 adds the Glide fragment held in target to the default text; other kinds use the
     * default text alone.
     */
    override fun toString(): String {
        return when (kind) {
            26 -> "${super.toString()}{fragment=${target as com.bumptech.glide.manager.SupportRequestManagerFragment}}"
            else -> super.toString()
        }
    }

    /**
     * Stores the view and returns this for chaining; buildViewComponent depends on it.
     */
    override fun view(view: View): ViewWithFragmentComponentBuilder {
        this.target = view
        return this
    }

    /**
     * service() must have stored a Service in target before this is called.
     */
    override fun buildServiceComponent(): ServiceComponent {
        dagger.internal.Preconditions.checkBuilderRequirement(target as Service, Service::class.java)
        return ComponentImpl()
    }

    /**
     * Builds the ContentInfo from the stored builder and wraps it, so the builder's link URI,
     * extras and flags are in the payload.
     */
    override fun build(): inputcontent.ContentPayload {
        return inputcontent.ContentPayload(
            MultiWrapper((target as ContentInfo.Builder).build())
        )
    }

    companion object {
        /**
         * For a DIRECT proxy, returns the first address that dns returns for the URL host; a host
         * that cannot be resolved throws UnknownHostException. For any other proxy type, returns
         * the address of the proxy's socket address.
         */
        @Throws(UnknownHostException::class)
        @JvmStatic
        fun resolveProxyAddress(proxy: Proxy, url: HttpUrl, dns: Dns): InetAddress {
            val address: InetAddress
            when (proxy.type()) {
                Proxy.Type.DIRECT -> address = ListUtils.first(dns.lookup(url.host)) as InetAddress
                else -> {
                    val proxyAddress = proxy.address() as InetSocketAddress
                    address =
                        proxyAddress.address
                }
            }
            return address
        }

        @JvmStatic
        fun buildCacheFileName(
            cacheFileName: String?,
            format: FileExtension,
            isTemp: Boolean
        ): String {
            // Every run of non-word characters is removed from the name, so "anim-1.json" becomes
            // "anim1json". Temp names put ".temp" before the format's extension. A null name
            // throws NullPointerException at the !!.
            return """${"lottie_cache_"}${cacheFileName!!.replace("\\W+".toRegex(), "")}${if (isTemp) ".temp" + format.extension else format.extension}"""
        }

        @JvmStatic
        fun obtainCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ): MultiHandler {
            // Wraps the platform CollectionItemInfo as target with kind 5; these values are passed
            // to CollectionItemInfo.obtain unchanged.
            return MultiHandler(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex,
                    rowSpan,
                    columnIndex,
                    columnSpan,
                    heading,
                    selected
                ),
                5
            )
        }
    }

    /** launchBillingFlow for the billing client's internal result. */
    fun onListResult(billingResult: playbilling.BillingResponse, productList: ArrayList<*>) {
        launchBillingFlow(billingResult.result, productList)
    }
}
