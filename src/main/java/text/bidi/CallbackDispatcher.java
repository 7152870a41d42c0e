/*
 * Adapts one object to many unrelated callback interfaces. Each constructor or caller picks what
 * delegate holds, and each method casts it to the type it needs, so only the methods matching that
 * type may be called. The failed flag has a different job in each role: the unknown-direction
 * default for isRtlText, a reentrancy guard for menu closing and resource recycling, an
 * init-failed switch for logging, a report-failures switch for the ad callbacks, and a drop-nulls
 * switch for onSuccess.
 */
package text.bidi;

import app.ads.callback.AdCallback2;
import app.async.FutureCallback;
import app.async.Futures;
import app.async.TaskRunnable;
import app.concurrent.ExecutorHelpers;
import app.core.MultiHandler;
import app.async.AsyncFunction;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.load.engine.Resource;

import engine.app.inapp.InAppBillingManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.common.util.concurrent.ListenableFuture;

import android.os.Handler;
import android.view.Window;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeoutException;

public final class CallbackDispatcher implements MenuPresenter.Callback, BillingClientStateListener, MaxAdListener, FutureCallback {
    public boolean failed;
    public Object delegate;

    public CallbackDispatcher(Object delegate) {
        this.delegate = delegate;
    }

    public CallbackDispatcher() {
    }

    /**
     * flag becomes the answer isRtlText gives when no character settles the direction.
     */
    public CallbackDispatcher(TextDirectionDetector detector, boolean flag) {
        this(detector);
        this.failed = flag;
    }

    public CallbackDispatcher(MaxInterstitialAd maxInterstitialAd, AdCallback2 callback2, boolean b) throws Exception {
        delegate = callback2;
        this.failed = b;
        Log.d("AppLovinMaxFullAds", "loadAppLovinFullAds 111111: " + callback2);
        // callback and flag are stored before the check, so they are set even when this throws.
        if (maxInterstitialAd == null) {
            throw new Exception("AdView and AppAdsListener cannot be null ");
        }
    }

    public final ListenableFuture buildFuture() {
        // delegate must be a List of futures; an empty list gives an already completed null
        // future.
        if (((List) delegate).isEmpty()) {
            return Futures.immediateFuture(null);
        }
        // The list is copied first, so later additions to it are not combined. The combined
        // result is mapped to null: the future only signals that every input has finished.
        AsyncFunction toNull = input -> Futures.immediateFuture(null);
        return Futures.nonCancellationPropagating(Futures.chain(Futures.successfulAsList(new ArrayList((List) delegate)), toNull, ExecutorHelpers.defaultExecutor()));
    }

    public final boolean isInitFailed() {
        return this.failed;
    }

    public final boolean isRtlText(CharSequence charSequence, int i) {
        int resolveDirection;
        // i counts the characters to scan from the start and must lie between 0 and the text
        // length.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        TextDirectionDetector textDirectionDetector = (TextDirectionDetector) delegate;
        if (textDirectionDetector == null) {
            return isInitFailed();
        }
        // Example: text whose first deciding character is right-to-left resolves to 0 and returns
        // true. A left-to-right one gives 1 and returns false, and none gives 2 and falls back to
        // failed.
        int resolveDirection2 = textDirectionDetector.resolveDirection(charSequence, i);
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
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        ((Window.Callback) this.delegate).onMenuOpened(108, menu);
        return true;
    }

    public final synchronized void runOrPost(Resource resource, boolean forceNextFrame) {
        // failed is true while a recycle runs. A nested call from inside that recycle, on the same
        // thread through the reentrant lock, posts message 1 to the handler instead of recycling
        // within a recycle. forceNextFrame always posts.
        if (this.failed || forceNextFrame) {
            ((Handler) this.delegate).obtainMessage(1, resource).sendToTarget();
        } else {
            this.failed = true;
            resource.recycle();
            this.failed = false;
        }
    }

    public final void logEvent(Object event) {
        if (this.failed) {
            Log.w("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        // Any Throwable from the transport is caught and logged, so logging never fails the
        // caller.
        try {
            ((Transport) this.delegate).send(Event.ofData(event));
            return;
        } catch (Throwable unused) {
            Log.w("BillingLogger", "logging failed.");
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
        // Failures reach the callback, with code 21, only when failed is true; otherwise they are
        // only logged.
        if (this.failed) {
            ((AdCallback2) this.delegate).onFullAdFailed(21, maxError.getMessage());
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Log.d("AppLovinMaxFullAds", "onAdDisplayed: ");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        ((AdCallback2) this.delegate).onFullAdClosed();
        Log.d("AppLovinMaxFullAds", "onAdHidden: ");
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.d("AppLovinMaxFullAds", "onAdLoadFailed: ");
        if (this.failed) {
            ((AdCallback2) this.delegate).onFullAdFailed(21, maxError.getMessage());
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.d("AppLovinMaxFullAds", "NewEngine getNewCacheFullPageAd medaition applovinMax " + maxAd.getNetworkName() + " " + maxAd.getNetworkPlacement() + "  " + maxAd.getPlacement() + "  " + maxAd.getFormat() + "  " + maxAd.getWaterfall());
        ((AdCallback2) this.delegate).onFullAdLoaded();
    }

    /**
     * A lost connection is ignored here, and nothing reconnects.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Only response code 0, OK, starts the product query; any other result does nothing.
        if (billingResult.getResponseCode() == 0) {
            InAppBillingManager g12 = (InAppBillingManager) this.delegate;
            List<String> products = g12.productIds;
            // The list must be non-empty. The products are queried as subscriptions, the only
            // kind MultiHandler.launchBillingFlow starts a flow for.
            if (products == null || products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            for (String productId : products) {
                productList.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());
            }
            BillingClient billingClient = g12.billingClient;
            MultiHandler multiHandler2 = new MultiHandler(this, 28);
            // The details, or an empty list on failure, go to multiHandler2, which starts the
            // purchase flow. Play Billing applies its own timeout to the query.
            billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(productList).build(),
                    (result, details) -> multiHandler2.launchBillingFlow(result, new ArrayList(details)));
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean b) {
        // failed guards against reentry: a nested call made while onPanelClosed runs returns at
        // once, so the panel is reported closed only once.
        if (this.failed) {
            return;
        }
        this.failed = true;
        ((Window.Callback) this.delegate).onPanelClosed(108, menu);
        this.failed = false;
    }

    @Override
    public final void onFailure(Throwable t) {
        // A timeout fails the completer. Any other failure completes it with an empty list, so
        // callers see no results rather than an error.
        if (t instanceof TimeoutException) {
            ((CallbackToFutureAdapter.Completer) this.delegate).setException(t);
        } else {
            ((CallbackToFutureAdapter.Completer) this.delegate).set(Collections.emptyList());
        }
    }

    @Override
    public final void onSuccess(Object result) {
        List<Object> list = (List) result;
        // getClass throws NullPointerException on a null result before the copy is made.
        list.getClass();
        List<Object> arrayList = new ArrayList(list);
        // With failed set, every null entry is removed: [a, null, b] becomes [a, b].
        if (this.failed) {
            arrayList.removeAll(Collections.singleton(null));
        }
        ((CallbackToFutureAdapter.Completer) this.delegate).set(arrayList);
    }
}
