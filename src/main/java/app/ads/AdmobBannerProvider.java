/*
 * Both loaders build a new standard-size AdView on each call and trim the ad unit id, with null
 * becoming empty. They attach a BannerAdListener that carries the activity, view, navigation id
 * and callback, then start the load; they differ only in the request. getInstance lazily creates
 * one shared instance, which the static loaders do not use.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;

import app.ads.callback.AdCallback;

/**
 * AdMob banners for the engine's banner slots: a plain or a collapsible (anchored at the bottom)
 * banner; the result goes to the slot's AdCallback through BannerAdListener.
 */
public final class AdmobBannerProvider {
    private static AdmobBannerProvider instance;

    public static synchronized AdmobBannerProvider getInstance(Context context) {
        if (instance == null) instance = new AdmobBannerProvider();
        return instance;
    }

    public static void loadBanner(Activity activity, String navId, String adId, AdCallback callback) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // trim drops stray whitespace from configured ids, so " abc " becomes "abc".
        adView.setAdUnitId(adId == null ? "" : adId.trim());
        adView.setAdListener(new BannerAdListener(activity, adView, navId, callback));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadCollapsibleBanner(Activity activity, String navId, String adId, AdCallback callback) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adId == null ? "" : adId.trim());
        adView.setAdListener(new BannerAdListener(activity, adView, navId, callback));
        Bundle extras = new Bundle();
        // The setting is sent as network extras keyed by AdMobAdapter, which is where AdMob reads
        // the collapsible option.
        extras.putString("collapsible", "bottom");
        adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }
}
