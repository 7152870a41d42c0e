package app.core

import app.adstore.AdHolder as AdCache
import app.pending.PendingAd as AdLoadRequest
import app.adrequest.AdLoadListener
import app.adrequest.AdRequestKey as AdUnit
import android.app.Activity
import android.app.Service
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import engine.app.inapp.InAppBillingManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.InputBuffer
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.profileinstaller.ProfileInstaller
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.airbnb.lottie.network.FileExtension
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.core.util.Preconditions as Checks
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.common.util.concurrent.ListenableFuture
import com.tools.prompter.database.ScriptDatabase
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import app.async.ForwardingFuture as FutureChain
import app.ads3.ComponentHolder as ObjectTriple
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
import java.net.URL
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import text.bidi.CallbackDispatcher as BillingSession
import androidx.room.Room as DatabaseFactory
import com.google.android.play.core.install.InstallStateUpdatedListener as InstallListener

/**
 * One class serves many callback roles. Each constructor sets kind and target for one role, and
 * each method casts target to the type its role expects. Calling a method built for a different
 * role throws ClassCastException.
 */
class MultiHandler :
    CallbackToFutureAdapter.Resolver<Any?>,
    AdLoadListener,
    EventListener.Factory,
    Authenticator,
    FutureCallback<Any?>,
    ActivityResultCallback<Any?>,
    ServiceComponentBuilder,
    MenuItemHoverListener,
    ProfileInstaller.DiagnosticsCallback,
    CancellationSignal.OnCancelListener,
    OnSuccessListener<Any?> {
    /**
     * Only onAdLoaded, onSuccess and toString branch on kind. All other methods rely on
     * target's type alone.
     */
    val kind: Int
    var target: Any? = null

    /**
     * Target stays null here until service() or view() assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The database is built immediately on construction under the name "script_db".
     */
    constructor(context: Context) {
        kind = 3
        target = DatabaseFactory
            .databaseBuilder(context, ScriptDatabase::class.java, "script_db")
            .build() as ScriptDatabase
    }

    /**
     * Kind 12 stores the no-op call listener returned by create(). Kind 13 stores the system
     * resolver used as the fallback in authenticate. Kind 15 stores an insertion-ordered set. Any
     * other kind stores a connection pool with minute units.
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
                val unit = TimeUnit.MINUTES
                target = ConnectionPool(5, 5L, unit)
            }
        }
    }

    constructor(textView: TextView) {
        kind = 9
        // A null view is rejected before the wrapper is created.
        Checks.checkNotNull(textView, "textView cannot be null")
        target = EmojiTextViewHelper(textView)
    }

    constructor(uri: Uri?, description: ClipDescription?, uri1: Uri?) {
        kind = 7
        // InputContentInfoCompat uses the platform wrapper on API 25 and later and keeps the three
        // values itself on older versions.
        target = InputContentInfoCompat(uri!!, description!!, uri1)
    }

    override fun onCancel() {
        (target as android.animation.Animator).cancel()
    }

    /**
     * Only 401 and 407 responses yield challenges. Any other code gives an empty list, the loop
     * below never runs, and the method returns null, meaning no retry.
     */
    @Throws(UnknownHostException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // Only 401 and 407 responses yield challenges (from WWW-Authenticate and
        // Proxy-Authenticate). Any other code gives an empty list, the loop below never runs, and
        // the method returns null, meaning no retry.
        val challenges = response.challenges()
        val d = response.request
        val requestUrl = d.url
        val proxyAuthorization = response.code == 407
        val proxy: Proxy = route?.proxy ?: Proxy.NO_PROXY
        // Challenges are tried in header order and the first one that gets credentials wins.
        // Schemes other than Basic are ignored, so a response that offers only other schemes
        // returns null.
        for (challenge in challenges) {
            if (!"Basic".equals(challenge.scheme, ignoreCase = true)) {
                continue
            }
            val passwordAuthentication: PasswordAuthentication?
            val dns: Dns = route?.address?.dns ?: target as Dns
            if (proxyAuthorization) {
                // For proxy auth the host and port come from the proxy socket address, not from
                // the request URL.
                val proxyAddress = proxy.address() as InetSocketAddress
                passwordAuthentication = java.net.Authenticator.requestPasswordAuthentication(
                    proxyAddress.hostName,
                    resolveProxyAddress(
                        proxy,
                        requestUrl,
                        dns
                    ),
                    proxyAddress.port,
                    requestUrl.scheme,
                    challenge.realm,
                    challenge.scheme,
                    requestUrl.toUrl(),
                    java.net.Authenticator.RequestorType.PROXY
                )
            } else {
                val url = requestUrl.host
                passwordAuthentication = java.net.Authenticator.requestPasswordAuthentication(
                    url,
                    resolveProxyAddress(
                        proxy,
                        requestUrl,
                        dns
                    ),
                    requestUrl.port,
                    requestUrl.scheme,
                    challenge.realm,
                    challenge.scheme,
                    requestUrl.toUrl(),
                    java.net.Authenticator.RequestorType.SERVER
                )
            }
            if (passwordAuthentication != null) {
                val headerName =
                    if (proxyAuthorization) "Proxy-Authorization" else "Authorization"
                val username = passwordAuthentication.userName
                val password = passwordAuthentication.password
                val passwordString = String(password)
                // The challenge's charset parameter picks the encoding (ISO-8859-1 when missing or
                // unknown). Example: user "a", password "b" gives the header "Basic YTpi".
                val header = Credentials.basic(username, passwordString, challenge.charset)
                // The retry is a copy of the original request with only the authorization header
                // set.
                val builder = d.newBuilder()
                builder.header(headerName, header)
                return builder.build()
            }
        }
        return null
    }

    fun buildViewComponent(): dagger.hilt.android.components.ViewWithFragmentComponent {
        dagger.hilt.internal.Preconditions.checkNotNull(target as View, View::class.java.canonicalName + " must be set")
        return object : dagger.hilt.android.components.ViewWithFragmentComponent {}
    }

    override fun onActivityResult(o: Any?) {
        val result = o as ActivityResult
        val activity = target as ProxyBillingActivityV2
        val data = result.data
        // The response code is read from the returned intent.
        val responseCode = data?.extras?.getInt("RESPONSE_CODE", 6) ?: 6
        val resultCode = result.resultCode
        // Logged when the user did not confirm (result code other than -1) or billing reported an
        // error. The activity finishes in every case.
        if (resultCode != -1 || responseCode != 0) {
            Log.w(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        // Clears every pending callback on the cascading popup's handler, not just those for this
        // menu. The popup's list of showing submenus is internal to AppCompat, so no submenu is
        // scheduled from here.
        (target as Handler).removeCallbacksAndMessages(null)
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d(
            "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val chainedFutureHandler = target as FutureChain
        // A completer can be attached only once. A second attach throws
        // IllegalStateException. The returned string serves only as a debug tag.
        Checks.checkState(
            chainedFutureHandler.completer == null,
            "The result can only set once!"
        )
        chainedFutureHandler.completer = completer
        return "FutureChain[$chainedFutureHandler]"
    }

    override fun onResultReceived(resultCode: Int, `object`: Any?) {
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
        // Codes 6, 7 and 8 are logged as errors with the passed object as the throwable. All
        // others go to debug, and code 9 or unknown codes log an empty message.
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

    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as Handler).removeCallbacksAndMessages(menu)
    }

    /**
     * An empty product list does nothing at all, not even logging. If the session is already
     * purchased, the manager is told and no flow is started.
     */
    fun launchBillingFlow(billingResult: BillingResult, productList: ArrayList<*>) {
        if (productList.size > 0) {
            Log.d(
                "InAppBillingManager",
                "onSkuDetailsResponse: " + billingResult.responseCode + " " + productList.size
            )

            val session = target as BillingSession
            if (session.failed) {
                (session.delegate as InAppBillingManager).onAlreadyOwned()
            } else {
                // Each product starts its own billing flow, so one list can launch several
                // purchase screens in a row.
                for (productInfo in productList as ArrayList<ProductDetails>) {
                    Log.d("InAppBillingManager", "onSkuDetailsResponse: $productInfo")
                    val manager = (target as BillingSession).delegate as InAppBillingManager
                    val paramsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
                    // A product without subscription offers adds no params, and the empty-list
                    // check below then throws for it.
                    val offers = productInfo.subscriptionOfferDetails
                    if (offers != null) {
                        // The first subscription offer's token is used. An empty or null token
                        // throws.
                        val offerToken = offers[0].offerToken
                        if (TextUtils.isEmpty(offerToken)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }
                        paramsList.add(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productInfo)
                                .setOfferToken(offerToken)
                                .build()
                        )
                    } else {
                        Log.d("InAppBillingManager", "launchBillingFlow: getSubscriptionOfferDetails blank ")
                    }
                    if (paramsList.isEmpty()) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }
                    val flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(paramsList)
                        .build()
                    val client = manager.billingClient
                    val activity = manager.context as Activity
                    // OK only means the purchase screen was started. The purchase result arrives
                    // later through the purchases listener.
                    val result: BillingResult = client.launchBillingFlow(activity, flowParams)
                    Log.d("InAppBillingManager", "launchBillingFlow: " + result.responseCode)
                }
            }
        }
    }

    fun getNetworkCacheDir(): File {
        val cacheDir = File((target as Context).cacheDir, "lottie_network_cache")
        // A plain file sitting at the cache path is removed so the directory can be created. The
        // mkdirs result is not checked.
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
        // Data is written under the temporary ".temp" name, not the final cache name.
        val fileName: String = buildCacheFileName(networkCacheFileName, format, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val readBuff = ByteArray(1024)
                var readLen: Int
                // Copies in 1024-byte chunks until read returns -1.
                while (inputStream.read(readBuff).also { readLen = it } != -1) {
                    output.write(readBuff, 0, readLen)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            // This method owns the input stream and closes it, even when writing fails.
            inputStream.close()
        }
        return file
    }

    override fun onAdLoaded() {
        // Kinds 4, 6 and every other kind store interstitial, slot and handle ads. Each is keyed
        // by its ad unit id.
        when (kind) {
            4 -> {
                val interstitialAdHandler = target as AdLoadRequest
                (interstitialAdHandler.store as AdCache).loadedAds.put(
                    (interstitialAdHandler.request as AdUnit).key,
                    interstitialAdHandler.ad
                )
            }

            6 -> {
                val interstitialAdHandler = target as AdLoadRequest
                (interstitialAdHandler.store as AdCache).loadedAds.put(
                    (interstitialAdHandler.request as AdUnit).key,
                    interstitialAdHandler.ad
                )
            }

            else -> {
                val interstitialAdHandler = target as AdLoadRequest
                (interstitialAdHandler.store as AdCache).loadedAds.put(
                    (interstitialAdHandler.request as AdUnit).key,
                    interstitialAdHandler.ad
                )
            }
        }
    }

    override fun onFailure(t: Throwable) {
        // The encoder's error reporting is internal to CameraX, so the failure is logged.
        Log.e("EncoderImpl", "Unable to acquire InputBuffer.", t)
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            14 -> {
                val buffer = o as InputBuffer
                // The end-of-stream buffer is stamped with the current time in microseconds and
                // submitted empty.
                buffer.setPresentationTimeUs(TimeUnit.NANOSECONDS.toMicros(System.nanoTime()))
                buffer.setEndOfStream(true)
                buffer.submit()
            }

            else -> {
                val appUpdateInfo = o as AppUpdateInfo
                val installStatus = appUpdateInfo.installStatus()
                val activity = target as ObjectTriple
                // Once the update is downloaded, the install listener is unregistered. Both the
                // manager and the listener may be null.
                if (installStatus == InstallStatus.DOWNLOADED) {
                    val appUpdateManager =
                        activity.first as AppUpdateManager?
                    if (appUpdateManager != null) {
                        val listener = activity.second as InstallListener?
                        if (listener != null) {
                            appUpdateManager.unregisterListener(listener)
                        }
                    }
                }
                // An immediate update already started by the app is resumed with request code 530.
                // A failure to send the intent is only printed.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        (activity.first as AppUpdateManager).startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE, activity.third as Activity, 530
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun service(service: Service): ServiceComponentBuilder {
        // Stores the service and returns this, so the builder chain ends in buildServiceComponent
        // on the same object.
        target = service
        return this
    }

    override fun toString(): String {
        return when (kind) {
            26 -> "${super.toString()}{fragment=${target as android.app.Fragment}}"
            else -> super.toString()
        }
    }

    fun view(view: View): MultiHandler {
        // Stores the view and returns this, so the builder chain ends in buildViewComponent on the
        // same object.
        this.target = view
        return this
    }

    override fun build(): ServiceComponent {
        dagger.hilt.internal.Preconditions.checkNotNull(target as Service, Service::class.java.canonicalName + " must be set")
        return object : ServiceComponent {}
    }

    companion object {
        @Throws(UnknownHostException::class)
        @JvmStatic
        fun resolveProxyAddress(proxy: Proxy, url: HttpUrl, dns: Dns): InetAddress {
            val address: InetAddress
            when (proxy.type()) {
                Proxy.Type.DIRECT -> address = dns.lookup(url.host).first()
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
            // Kind 5 wraps the platform CollectionItemInfo built from these arguments.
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
}
