/*
 * Builds a view for a Facebook native ad once it finishes loading and hands it to an AdCallback.
 * On load it creates a LinearLayout container. It inflates either the banner or the full native
 * layout, depending on compactLayout. FacebookAdsProvider.populateNativeAd fills the inflated
 * NativeAdLayout from the stored NativeAd, and the container is then passed to onAdLoaded. SDK
 * errors and any exception while building the view are both reported through onAdFailed with code
 * 3.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.app.teleprompter.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.ads.callback.AdCallback;

// Inflates a loaded Facebook native ad into a layout and reports it to the callback.
public final class NativeAdLoadListener implements NativeAdListener {
    public final FacebookAdsProvider provider;
    public final AdCallback callback;
    public final Activity activity;
    public final boolean compactLayout;
    /**
     * The ad that was requested; onAdLoaded fills views from this field rather than from the Ad
     * argument it receives.
     */
    public final NativeAd nativeAd;

    public NativeAdLoadListener(FacebookAdsProvider provider, AdCallback callback, Activity activity, boolean compactLayout, NativeAd nativeAd) {
        this.provider = provider;
        this.callback = callback;
        this.activity = activity;
        this.compactLayout = compactLayout;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Activity activity = this.activity;
        AdCallback adCallback = this.callback;
        LinearLayout linearLayout;
        LayoutInflater inflater;
        boolean compactLayout;
        // Creating the container and inflater is guarded on its own, so a failure there reports
        // onAdFailed and returns before any inflation.
        try {
            linearLayout = new LinearLayout(activity);
            inflater = LayoutInflater.from(activity);
            compactLayout = this.compactLayout;
        } catch (Exception e) {
            adCallback.onAdFailed(3, e.getMessage());
            return;
        }
        try {
            if (compactLayout) {
                // Inflated with attachToRoot false so the container supplies layout params, then
                // added explicitly after populateNativeAd has filled it.
                NativeAdLayout nativeAdLayout = (NativeAdLayout) inflater.inflate(R.layout.native_ad_layout_banner, linearLayout, false);
                FacebookAdsProvider.populateNativeAd(this.provider, this.nativeAd, nativeAdLayout, linearLayout);
                linearLayout.addView(nativeAdLayout);
                adCallback.onAdLoaded(linearLayout);
            } else {
                NativeAdLayout nativeAdLayout2 = (NativeAdLayout) inflater.inflate(R.layout.native_ad_layout_full, linearLayout, false);
                FacebookAdsProvider.populateNativeAd(this.provider, this.nativeAd, nativeAdLayout2, linearLayout);
                linearLayout.addView(nativeAdLayout2);
                adCallback.onAdLoaded(linearLayout);
            }
        } catch (Exception e2) {
            // A failure in inflation or population reports code 3, and onAdLoaded is then not
            // reached for that branch.
            adCallback.onAdFailed(3, e2.getMessage());
        }
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        this.callback.onAdFailed(3, error.getErrorMessage());
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}
