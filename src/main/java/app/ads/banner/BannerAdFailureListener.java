/*
 * Drives a banner waterfall for one slot. Each failure advances the shared WaterfallIndex in place
 * and requests the next provider position, and each success puts the returned view into the
 * container. The rectangle slot builds a fresh listener for every retry. Header and large retries
 * go through AdsHelper methods that receive the same loadState. Because every listener in one
 * chain shares loadState, the index only grows. Once it reaches the slot's provider list size,
 * header and large slots hide their container.
 */
package app.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import engine.app.server.v2.Slave;

/**
 * Callback chain for one banner slot. A failure advances the shared provider index
 * loadState.index and requests the next provider; a success places the view. bannerType 0 is rectangle, 1 is
 * header, and any other value is large.
 */
public final class BannerAdFailureListener implements app.ads.callback.AdCallback {
    /**
     * Selects the branch in both callbacks; the first constructor sets it and the second fixes it
     * at 0.
     */
    public final int bannerType;
    public final AdsHelper bannerManager;
    public final ViewGroup container;
    /**
     * Shared, mutable position in the provider list, so every listener in one chain and the
     * AdsHelper calls see the same value.
     */
    public final WaterfallIndex loadState;
    public final Activity activity;
    public final String adUnitId;

    public BannerAdFailureListener(AdsHelper adsHelper, ViewGroup container,
                                    WaterfallIndex loadState, Activity activity, String adUnitId, int bannerType) {
        this.bannerType = bannerType;
        this.bannerManager = adsHelper;
        this.container = container;
        this.loadState = loadState;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    // Rectangle banner listener (bannerType 0)
    public BannerAdFailureListener(AdsHelper adsHelper, WaterfallIndex loadState, Activity activity,
                                    ViewGroup container, String adUnitId) {
        this.bannerType = 0;
        this.bannerManager = adsHelper;
        this.loadState = loadState;
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailed(int providerIndex, String error) {
        switch (this.bannerType) {
            case 0:
                // Advances before logging and reloading, so both use the new position; a failure
                // while index is 0 makes it 1 and requests provider 1.
                loadState.index += 1;
                Log.d("AHandler", app.common.AdsLog.startMessage(loadState.index, "NewEngine getNewBannerRectangle onAdFailed ", " ").append(app.common.AdsLog.errorName(providerIndex)).append(" msg ").append(error).toString());
                Slave.RECTANGLE_BANNER_providers.size();
                // Passing a new rectangle listener with the same loadState lets the next failure
                // continue this chain.
                app.ads2.AdsHelper.getInstance().loadBannerRectangle(activity, adUnitId, loadState.index,
                        new BannerAdFailureListener(bannerManager, loadState, activity, container, adUnitId));
                break;
            case 1:
                loadState.index += 1;
                Log.d("AHandler", app.common.AdsLog.startMessage(loadState.index, "NewEngine getNewBannerHeader onAdFailed ", " ").append(app.common.AdsLog.errorName(providerIndex)).append(" msg ").append(error).toString());
                // With two header providers, a failure at index 1 makes the index 2, which is not
                // below size 2, so the slot is hidden.
                if (loadState.index >= Slave.TOP_BANNER_providers.size()) {
                    container.setVisibility(View.GONE);
                }
                // AdsHelper reads the already advanced index from the same loadState.
                bannerManager.getNewBannerHeader(activity, adUnitId, loadState, container);
                break;
            default: // LARGE_BANNER
                loadState.index += 1;
                Log.d("AHandler", app.common.AdsLog.startMessage(loadState.index, "NewEngine getNewBannerLarge onAdFailed ", " ").append(app.common.AdsLog.errorName(providerIndex)).append(" msg ").append(error).toString());
                if (loadState.index >= Slave.LARGE_BANNER_providers.size()) {
                    container.setVisibility(View.GONE);
                }
                bannerManager.getNewBannerLarge(activity, adUnitId, loadState, container);
                break;
        }
    }

    @Override
    public void onAdLoaded(View view) {
        switch (this.bannerType) {
            case 0:
                // MAX rectangle banners are not placed into the container here
                if (!Slave.RECTANGLE_BANNER_providers.get(loadState.index).provider_id.equals("ApplovinMax_Mediation_Banner_Rect")) {
                    // Other providers' views are wrapped in a new BannerContainerView, which is
                    // also kept in bannerManager.pendingView and then replaces whatever the
                    // container held.
                    BannerContainerView containerView = new BannerContainerView(activity);
                    bannerManager.pendingView = containerView;
                    containerView.removeAllViews();
                    bannerManager.pendingView.addView(view);
                    container.removeAllViews();
                    container.addView(bannerManager.pendingView);
                }
                break;
            case 1:
                // Header and large slots place the raw view, and skip placing when no container
                // was supplied.
                if (container != null) {
                    container.removeAllViews();
                    container.addView(view);
                }
                break;
            default:
                if (container != null) {
                    container.removeAllViews();
                    container.addView(view);
                }
                break;
        }
    }
}
