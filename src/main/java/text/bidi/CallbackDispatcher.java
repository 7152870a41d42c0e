package text.bidi;

import app.adcallback.AdCallback2;
import app.async.FutureCallback;
import app.async.Futures;
import app.async.TaskRunnable;
import app.billing.BillingClient;
import app.billing.BillingEvents;
import app.billing.BillingResult;
import app.billing.BillingResults;
import app.billing.BillingStateListener;
import app.billing.ProductDetails;
import app.billing.QueryTask;
import app.concurrent.Executors2;
import app.core.MultiHandler;
import app.descriptor.Resource;
import app.ads3.TaggedDispatcher;
import app.mapping.ResultMapper;
import app.menu.MenuCallbacks;

import androidx.appcompat.view.menu.n_2;
import androidx.appcompat.view.menu.z_2;
import androidx.appcompat.widget.G1_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;
import com.google.common.util.concurrent.ListenableFuture;

import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Shared adapter whose delegate and failed flag mean different things per role: direction
 * heuristic, menu, billing, ad listener or future callback. Casting delegate in the wrong role
 * throws ClassCastException.
 */
public final class CallbackDispatcher implements z_2, BillingStateListener, MaxAdListener, FutureCallback {
    public boolean failed;
    public Object delegate;

    public CallbackDispatcher(Object delegate) {
        this.delegate = delegate;
    }

    public CallbackDispatcher() {
    }

    public CallbackDispatcher(TextDirectionDetector detector, boolean flag) {
        this(detector);
        this.failed = flag;
    }

    /**
     * The fields are set before the null check, so they stay set even when this throws.
     */
    public CallbackDispatcher(MaxInterstitialAd maxInterstitialAd, AdCallback2 callback2, boolean b) throws Exception {
        delegate = callback2;
        this.failed = b;
        Log.d("AppLovinMaxFullAds", "loadAppLovinFullAds 111111: " + callback2);
        if (maxInterstitialAd == null) {
            throw new Exception("AdView and AppAdsListener cannot be null ");
        }
    }

    /**
     * An empty list gives a future already completed with null.
     */
    public final ListenableFuture buildFuture() {
        if (((List) delegate).isEmpty()) {
            return Futures.immediateFuture(null);
        }
        // The list is copied first, so later additions to it are not combined.
        return Futures.nonCancellationPropagating(Futures.chain(Futures.successfulAsList(new ArrayList((List) delegate)), new TaggedDispatcher(new ResultMapper(1), 1), Executors2.defaultExecutor()));
    }

    public final boolean isInitFailed() {
        return this.failed;
    }

    /**
     * Throws for null text or for i outside 0 to length.
     */
    public final boolean isRtlText(CharSequence charSequence, int i) {
        int resolveDirection;
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        TextDirectionDetector textDirectionDetector = (TextDirectionDetector) delegate;
        // With no detector, or when no strong character is found, the failed flag is returned as
        // the default direction.
        if (textDirectionDetector == null) {
            return isInitFailed();
        }
        int resolveDirection2 = textDirectionDetector.resolveDirection(charSequence, i);
        // A detector result of 0 means right-to-left and 1 means left-to-right.
        if (resolveDirection2 == 0) {
            resolveDirection = 1;
        } else {
            if (resolveDirection2 == 1) {
                return false;
            }
            resolveDirection = 2;
        }
        if (resolveDirection == 2) {
            return isInitFailed();
        }
        boolean isRtl = false;
        if (resolveDirection == 1) {
            isRtl = true;
        }
        return isRtl;
    }

    @Override
    public final boolean d(n_2 menu) {
        ((MenuCallbacks) this.delegate).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    /**
     * failed guards against reentry: a release on the same thread that arrives during
     * resource.release is posted to the handler as message 1 instead.
     */
    public final synchronized void runOrPost(Resource resource, boolean z) {
        if (this.failed || z) {
            ((Handler) this.delegate).obtainMessage(1, resource).sendToTarget();
        } else {
            this.failed = true;
            resource.release();
            this.failed = false;
        }
    }

    public final void logEvent(zzhe event) {
        // Here failed disables logging entirely. Send errors are swallowed and only logged.
        if (this.failed) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((Transport) this.delegate).send(Event.ofData(event));
            return;
        } catch (Throwable unused) {
            zzb.zzk("BillingLogger", "logging failed.");
            return;
        }
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        Log.d("AppLovinMaxFullAds", "onAdClicked: ");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.d("AppLovinMaxFullAds", "onAdDisplayFailed: ");
        // Failures reach the callback only when the constructor flag was true.
        if (this.failed) {
            ((AdCallback2) this.delegate).onAdFailed(21, maxError.getMessage());
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Log.d("AppLovinMaxFullAds", "onAdDisplayed: ");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        ((AdCallback2) this.delegate).onAdClosed();
        Log.d("AppLovinMaxFullAds", "onAdHidden: ");
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        Log.d("AppLovinMaxFullAds", "onAdLoadFailed: ");
        // Same gating as display failures.
        if (this.failed) {
            ((AdCallback2) this.delegate).onAdFailed(21, maxError.getMessage());
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.d("AppLovinMaxFullAds", "NewEngine getNewCacheFullPageAd medaition applovinMax " + maxAd.getNetworkName() + " " + maxAd.getNetworkPlacement() + "  " + maxAd.getPlacement() + "  " + maxAd.getFormat() + "  " + maxAd.getWaterfall());
        ((AdCallback2) this.delegate).onAdLoaded();
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Only response code 0 proceeds; any other result is ignored.
        if (billingResult.responseCode == 0) {
            TaggedDispatcher taggedDispatcher = new TaggedDispatcher(18, false);
            G1_2 g12 = (G1_2) this.delegate;
            List products = (List) g12.e_3;
            // The list must be non-empty, and every product must share one type; play_pass_subs
            // products are left out of that check.
            if (products == null || products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet();
            for (ProductDetails product : (List<ProductDetails>) products) {
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            taggedDispatcher.payload = zzai.zzj(products);
            MultiHandler multiHandler = new MultiHandler(taggedDispatcher);
            BillingClient billingClient = (BillingClient) g12.d;
            MultiHandler multiHandler2 = new MultiHandler(this, 28);
            // Each failure path logs an event and reports an empty product list through
            // multiHandler2.
            if (!billingClient.isReady()) {
                BillingResult billingResult2 = BillingResults.notReady;
                billingClient.logEvent(BillingEvents.create(2, 7, billingResult2));
                multiHandler2.launchBillingFlow(billingResult2, new ArrayList());
            } else if (!billingClient.productDetailsSupported) {
                zzb.zzk("BillingClient", "Querying product details is not supported.");
                BillingResult billingResult3 = BillingResults.featureNotSupported;
                billingClient.logEvent(BillingEvents.create(20, 7, billingResult3));
                multiHandler2.launchBillingFlow(billingResult3, new ArrayList());
            } else {
                QueryTask queryTask = new QueryTask(billingClient, multiHandler, multiHandler2, 0);
                TaskRunnable taskRunnable = new TaskRunnable(billingClient, multiHandler2, 7);
                // The query gets 30000 ms, which is 30 seconds; a null return means it could not
                // be scheduled.
                if (billingClient.executeAsync(queryTask, 30000L, taskRunnable, billingClient.callbackHandler()) == null) {
                    BillingResult e = billingClient.failureResult();
                    billingClient.logEvent(BillingEvents.create(25, 7, e));
                    multiHandler2.launchBillingFlow(e, new ArrayList());
                }
            }
        }
    }

    @Override
    public final void onCloseMenu(n_2 menu, boolean b) {
        // failed acts as a reentrancy guard, so a nested close during dismissal is ignored.
        if (this.failed) {
            return;
        }
        this.failed = true;
        MenuCallbacks menuCallbacks = (MenuCallbacks) this.delegate;
        menuCallbacks.decorToolbar.toolbar.dismissPopupMenus();
        menuCallbacks.windowCallback.onPanelClosed(108, menu);
        this.failed = false;
    }

    @Override
    public final void onFailure(Throwable th) {
        // A timeout is forwarded through c. Any other failure passes an empty list to b, and that
        // error is dropped.
        if (th instanceof TimeoutException) {
            ((androidx.concurrent.futures.j_2) this.delegate).c(th);
        } else {
            ((androidx.concurrent.futures.j_2) this.delegate).b(Collections.emptyList());
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        List<Object> list = (List) obj;
        // Throws NullPointerException on a null list.
        list.getClass();
        List<Object> arrayList = new ArrayList(list);
        // When failed is set, every null entry is removed, so [a, null, b] becomes [a, b].
        if (this.failed) {
            arrayList.removeAll(Collections.singleton(null));
        }
        ((androidx.concurrent.futures.j_2) this.delegate).b(arrayList);
    }
}
