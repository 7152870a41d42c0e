/*
 * Routes AppLovin MAX native ad results for one of three layouts, chosen by adType, to an
 * AdCallback and to the shared ApplovinMaxProvider. Each branch does the same work and differs
 * only in its log text. A failure becomes onAdFailed with code 9. A load destroys the provider's
 * previous nativeAd through its nativeAdLoader, stores the new ad there and hands the rendered
 * MaxNativeAdView to the callback. The provider holds one nativeAd, so listeners sharing a
 * provider replace each other's ad. The click handler and the private hooks switch on adType but
 * take no action.
 */
package app.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ads.callback.AdCallback;

public final class AppLovinNativeAdListener extends MaxNativeAdListener {
    // 0 = medium native, 1 = large native, anything else = rectangle native
    public final int adType;
    /**
     * The provider's nativeAd slot is read and overwritten on each successful load; nativeAdLoader
     * must be set whenever nativeAd is non-null, because destroy is called on it then.
     */
    public final ApplovinMaxProvider holder;
    public final AdCallback callback;


    public AppLovinNativeAdListener(ApplovinMaxProvider maxProvider, AdCallback callback, int adType) {
        this.adType = adType;
        this.holder = maxProvider;
        this.callback = callback;
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Only cases 0 and 1 line up with the other handlers; adType 2 here corresponds to their
        // default branch.
        switch (adType){
            case 0:

                break;

            case 1:

                break;

            case 2:

                break;
        }
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        switch (adType){
            case 0:
                Log.d("AppLovinMax", "NewEngine showAppLovinNativeMedium mediation ApplovinMax " + error.getMessage());
                callback.onAdFailed(9, error.getMessage());
                break;

            case 1:
                Log.d("AppLovinMax", "NewEngine showAppLovinNativeLarge mediation ApplovinMax " + error.getMessage());
                callback.onAdFailed(9, error.getMessage());
                break;

            // Any adType other than 0 or 1, including 2 and negative values, lands here.
            default:
                Log.d("AppLovinMax", "NewEngine showNativeRectangleAds mediation ApplovinMax " + error.getMessage());
                callback.onAdFailed(9, error.getMessage());
                break;
        }
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
        switch (adType){
            case 0:

                Log.d("AppLovinMax", "NewEngine showAppLovinNativeMedium mediation ApplovinMax " + ad.getNetworkName() + " " + ad.getNetworkPlacement() + "  "  + ad.getPlacement() + "  "  + ad.getFormat() + "  "  +  ad.getWaterfall());

                // release the previously loaded native ad before keeping the new one
                if (holder.nativeAd != null) holder.nativeAdLoader.destroy(holder.nativeAd);

                // Stored only after the destroy, so the old reference is released before it is
                // lost; for example, loading ad A and then ad B destroys A and leaves B as
                // nativeAd.
                holder.nativeAd = ad;
                // Callers receive the rendered view, not the MaxAd.
                callback.onAdLoaded(maxNativeAdView);
                break;

            case 1:

                Log.d("AppLovinMax", "NewEngine showAppLovinNativeLarge mediation ApplovinMax " + ad.getNetworkName() + " " + ad.getNetworkPlacement() + "  "  + ad.getPlacement() + "  "  + ad.getFormat() + "  "  +  ad.getWaterfall());

                // Uses the same release-then-store order as the medium branch.
                if (holder.nativeAd != null) holder.nativeAdLoader.destroy(holder.nativeAd);

                holder.nativeAd = ad;
                callback.onAdLoaded(maxNativeAdView);
                break;

            default:

                Log.d("AppLovinMax", "NewEngine showNativeRectangleAds mediation ApplovinMax " + ad.getNetworkName() + " " + ad.getNetworkPlacement() + "  "  + ad.getPlacement() + "  "  + ad.getFormat() + "  "  +  ad.getWaterfall());

                if (holder.nativeAd != null) holder.nativeAdLoader.destroy(holder.nativeAd);

                holder.nativeAd = ad;
                callback.onAdLoaded(maxNativeAdView);
                break;
        }
    }

    private void onAdStateChanged(final MaxAd ad) {
        switch (adType){
            case 0:

                break;

            case 1:

                break;

            case 2:

                break;
        }
    }

    private void onAdRetired(final MaxAd ad) {
        switch (adType){
            case 0:

                break;

            case 1:

                break;

            case 2:

                break;
        }
    }

    private void onAdReady(MaxAd ad) {
        switch (adType){
            case 0:

                break;

            case 1:

                break;

            case 2:

                break;
        }
    }
}
