/*
 * Chooses and starts ad requests for banner, native, full-screen and app-open slots, using
 * provider lists and switch values read from static fields on Slave. The view getters and the
 * show*FullAds entry points first check purchase state and a day-count threshold, and the view
 * getters also check the network. When those checks pass, they build a container where needed,
 * create a WaterfallIndex set to 0 and pass both to a dispatcher. Each dispatcher reads the
 * provider at that index and wraps the container, index holder and this helper in a listener
 * object. It then switches on provider_id to call the matching provider, so results arrive later
 * through that listener and returned containers start out empty. The single instance also holds
 * cached minimum heights, the rectangle banner frame with its pending view, and the time of the
 * last exit prompt.
 */
package app.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.tools.prompter.R;
import com.tools.prompter.engine.TransLaunchFullAdsActivity;

import engine.app.EngineActivityCallback;
import engine.app.adshandler.FullPagePromo;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;
import engine.app.rest.request.DataRequest;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.GameProvidersResponce;
import engine.app.server.v2.GameServiceV2ResponseHandler;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import engine.app.server.v4.PageEvents;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ads.AdmobBannerProvider;
import app.ads.AdmobFullAdsProvider;
import app.ads.AdmobMediationNativeProvider;
import app.ads.AdmobMediationProvider;
import app.ads.AdmobOpenAdCallback;
import app.ads.AdmobOpenAdProvider;
import app.ads.AppLovinNativeAdListener;
import app.ads.ComponentHolder;
import app.ads.AppNextProvider;
import app.ads.ApplovinMaxProvider;
import app.ads.FacebookAdsProvider;
import app.ads.InhouseAdRenderer;
import app.ads.InhouseAdLoader;
import app.ads.InhouseClickListener;
import app.ads.InhouseRequestCallback;
import app.ads.TaggedDispatcher;
import app.ads.NativeAdManager;
import analytics.AdLog;
import application.EngineApplication;
import logging.AppLog;
import errorlog.ErrorLogger;
import app.ads.callback.AdCallback2;
import listeners.AdViewHolder;
import app.ads.callback.FullAdsCloseListener;
import app.ads.callback.LaunchFullAdsListener;
import app.common.AdsLog;
import nativelarge.NativeLargeListener;
import app.appopen.AppOpenListener;
import rectbanner.CollapsibleBannerListener;
import loader.DataRequestLoader;
import textutil.LogMessages;

/**
 * Single shared helper reached through getInstance; its fields carry state between calls from
 * different screens, such as the cached heights and the exit prompt time.
 */
public final class AdsHelper {

    /**
     * Filled lazily by getInstance; it is public and non-final, so anything that writes it
     * replaces the helper that every later getInstance call returns.
     */
    public static AdsHelper instance;

    /**
     * Pixel height for new banner containers; -1 means not yet read. getBannerMinHeight fills it
     * from the first dimension resource it receives and then keeps that value, so a later call
     * passing banner_large_height still gets whichever height was read first.
     */
    public  int bannerMinHeight;
    /**
     * Same scheme as bannerMinHeight for native containers: callers pass height_native_rectangle
     * or height_native_large, but whichever resource is read first is the height later native
     * containers get.
     */
    public  int nativeMinHeight;
    /**
     * A banner view waiting to be placed; getRectangleBanner detaches it from any parent, puts it
     * into a freshly loaded bannerFrame and then clears it. This class only reads and clears it.
     */
    public BannerContainerView pendingView;
    /**
     * Frame most recently inflated by loadRectangleBanner; every call of that method replaces it,
     * and getRectangleBanner returns it right after such a call.
     */
    public FrameLayout bannerFrame;
    /**
     * Starts the full-page cross promotion only when all of these hold: no purchase,
     * Slave.CP_is_start equals "yes" exactly (case-sensitive), the package in
     * Slave.CP_package_name is not installed, the day count has reached CP_startday, and the
     * device is online. Nothing records that it was shown, so every qualifying call starts
     * FullPagePromo again.
     */
    public static void showCrossPromo(Activity mActivity) {

        if (!Slave.hasPurchased(mActivity)) {

            AppLog.log("ding check inside 3 cp start");
            if (Slave.CP_is_start.equals("yes")) {

                String packageName = Slave.CP_package_name;
                PackageManager pm = mActivity.getPackageManager();

                try {
                    // Used purely as an installed-app test: getPackageInfo throws
                    // PackageManager.NameNotFoundException for an unknown package, and the
                    // promotion path lives in the catch block, so an installed target ends the
                    // method with nothing shown. Because any Exception is caught, other failures
                    // of this lookup also lead into the promotion.
                    pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                } catch (Exception e1) {

                    // the promoted app is not installed
                    AppLog.log("ding check inside 4 cp start" + Slave.CP_startday);
                    // Example: with CP_startday "3", a day count of 2 skips the promotion and a
                    // count of 3 or more lets it through; the text is converted by
                    // ConsentManager.toInt, not Integer.parseInt.
                    if (ConsentManager.getDayCount(mActivity) >= ConsentManager.toInt(Slave.CP_startday)) {

                        AppLog.log("ding check inside 5 cp start");
                        if (ConsentManager.isNetworkConnected(mActivity)) {

                            AppLog.log("ding check inside 6 cp start");
                            // FullPagePromo receives the image source, the fixed type "cp_start"
                            // and the click link, all as string extras.
                            Intent front_ad_intent4 = new Intent(mActivity, FullPagePromo.class);
                            front_ad_intent4.putExtra("src", Slave.CP_camp_img);
                            front_ad_intent4.putExtra("type", "cp_start");
                            front_ad_intent4.putExtra("link", Slave.CP_camp_click_link);
                            mActivity.startActivity(front_ad_intent4);
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts BillingListActivityNew with FromSplash as the string "false" rather than a boolean
     * extra, and the page id under Billing_PageId.
     */
    public static void openBillingList(Context context, String pageId) {

        Intent to_billing_list_intent = new Intent(context, BillingListActivityNew.class);
        to_billing_list_intent.putExtra("FromSplash", "false");
        to_billing_list_intent.putExtra("Billing_PageId", pageId);
        context.startActivity(to_billing_list_intent);
    }

    /**
     * Puts a finished native view into the standard ad holder: hides the inner placeholder
     * (R.id.linear_banner_inner) and replaces whatever R.id.banner_holder holds with add_view. A
     * null container makes it a no-op, and each child that isn't found is skipped on its own, so a
     * holder without a placeholder still receives the view.
     */
    public static void addNativeView(AdsHelper out_add_handler, ViewGroup ad_container, View add_view) {


        if (ad_container != null) {
            LinearLayout dtm_lay = ad_container.findViewById(R.id.linear_banner_inner);
            if (dtm_lay != null) {
                dtm_lay.setVisibility(View.GONE);
            }

            LinearLayout dtm_holder_lay = ad_container.findViewById(R.id.banner_holder);
            if (dtm_holder_lay != null) {
                // Clearing first makes repeated deliveries replace the previous ad instead of
                // stacking; add_view must not already have a parent, or addView throws
                // IllegalStateException.
                dtm_holder_lay.removeAllViews();
                dtm_holder_lay.addView(add_view);
            }
        }

    }


    /**
     * Delivers the full-ad close result by calling openMain on the listener, which must therefore
     * be a TransLaunchFullAdsActivity, since any other listener type fails the cast with
     * ClassCastException. When the app is an EngineApplication with an activityCallback, a
     * background app gets the result queued in pendingListeners instead. If that callback is null,
     * nothing is delivered, and a null activity or listener also does nothing.
     */
    public static void notifyFullAdClosed(AdsHelper adsHelper, final Activity activity, final FullAdsCloseListener fullAdsCloseListener) {
        Log.d("Listener Error", "Error in onCloseFullAd 0000000000000000    ");
        Log.d("Listener Error", "Error in onCloseFullAd activity = " + activity + ", appFullAdsCloseListner = " + fullAdsCloseListener);

        if (activity != null && fullAdsCloseListener != null) {

            if (activity.getApplication() instanceof EngineApplication) {
                EngineApplication captureApp = (EngineApplication) activity.getApplication();
                // Built before the foreground check but used only when the result has to be
                // queued.
                AdResultHolder adResultHolder = new AdResultHolder(fullAdsCloseListener);

                EngineActivityCallback activityCallback = captureApp.activityCallback;
                if (activityCallback != null) {
                    if (activityCallback.isForeground) {
                        ((TransLaunchFullAdsActivity) fullAdsCloseListener).openMain();
                    } else {
                        // deliver the close event once the app comes back to the foreground
                        if (activityCallback.pendingListeners == null) {
                            // The list is created on the first deferred close; each further
                            // deferred close appends another holder, so two closes while in the
                            // background leave two entries.
                            activityCallback.pendingListeners = new ArrayList<>();
                        }
                        activityCallback.pendingListeners.add(adResultHolder);
                    }
                }

            } else {
                ((TransLaunchFullAdsActivity) fullAdsCloseListener).openMain();
            }
        }
    }

    /**
     * Each call asks the GameServiceV2ResponseHandler singleton again and returns its raw list;
     * the callers here cast every element to GameProvidersResponce.
     */
    public static ArrayList getGameFeatures() {

        return GameServiceV2ResponseHandler.getInstance().getGameV2FeaturesListResponse();
    }


    /**
     * Copies exit-page game provider settings into Slave's static fields. It visits every entry
     * whose position_name equals "exitpage" ignoring case and never breaks, so with several
     * matches the fields hold the last one. With no match, or a null or empty list, the Slave
     * fields keep their previous values.
     */
    public static void loadExitPageProvider() {

        // The list is fetched again for the null test, the size test, each loop bound and each
        // field read instead of being held in a local.
        if(getGameFeatures()!=null&&getGameFeatures().size()>0) {

            for (int i = 0; i < getGameFeatures().size(); i++) {
                if (((GameProvidersResponce) getGameFeatures().get(i)).position_name.equalsIgnoreCase("exitpage")) {

                    AppLog.log("0555 checking Type Top Bannergameservices 0012 game provider ff");
                    Slave.game_ads_responce_show_status = ((GameProvidersResponce) getGameFeatures().get(i)).show_status;
                    Slave.game_ads_responce_provider = ((GameProvidersResponce) getGameFeatures().get(i)).provider;
                    Slave.getGame_ads_responce_position_name = ((GameProvidersResponce) getGameFeatures().get(i)).position_name;
                    Slave.game_ads_responce_title = ((GameProvidersResponce) getGameFeatures().get(i)).title;
                    Slave.game_ads_responce_sub_title = ((GameProvidersResponce) getGameFeatures().get(i)).sub_title;
                    Slave.game_ads_responce_icon = ((GameProvidersResponce) getGameFeatures().get(i)).icon;
                    Slave.game_ads_responce_Link = ((GameProvidersResponce) getGameFeatures().get(i)).link;
                    Slave.game_ads_responce_button_text = ((GameProvidersResponce) getGameFeatures().get(i)).button_text;
                    Slave.game_ads_responce_button_bg_color = ((GameProvidersResponce) getGameFeatures().get(i)).button_bg_color;
                    Slave.game_ads_responce_button_text_color = ((GameProvidersResponce) getGameFeatures().get(i)).button_text_color;
                    Slave.getGame_ads_responce_view_type_game = ((GameProvidersResponce) getGameFeatures().get(i)).view_type_game;
                    Slave.getGame_ads_responce_page_id = ((GameProvidersResponce) getGameFeatures().get(i)).pageid;

                }
            }


        }
    }

    /**
     * Lazy singleton with a double null check around a class lock, so concurrent first calls
     * create one helper. Defaults are set before the object is stored in instance: -1 in both
     * height fields marks them unread, and adCache starts as a PromptHandler built with 2.
     */
    public static AdsHelper getInstance() {

        if (instance == null) {

            synchronized (AdsHelper.class) {

                if (instance == null) {
                    AdsHelper adsHelper = new AdsHelper();
                    adsHelper.bannerMinHeight = -1;
                    adsHelper.nativeMinHeight = -1;
                    // Zero makes the first back press in manageAppExit show the prompt, because
                    // the current time minus 0 is far above 2000 ms.
                    adsHelper.lastExitPromptTime = 0L;

                    adsHelper.adCache = new PromptHandler(2);
                    instance = adsHelper;
                }

            }
        }
        return instance;
    }

    public PromptHandler adCache;
    /**
     * Time in milliseconds of the last "press again" prompt; manageAppExit compares each back
     * press against it and updates it after every prompt.
     */
    public long lastExitPromptTime;

    /**
     * Decides whether the in-app purchase screen should follow the splash, and counts the showing
     * in GCMPreferences when it says yes. Purchasers get false. Otherwise it needs
     * INAPP_SHOW_COUNT non-empty and above 0, APP_LAUNCH_COUNT at least INAPP_SHOW_AFTER_LAUNCH, a
     * do-not-show value other than "true", and fewer stored showings than INAPP_SHOW_COUNT.
     * Example: count "3", after-launch "2", launch 4 and stored 1 give true and store 2; once the
     * stored value reaches 3 the answer is false.
     */
    public static boolean shouldShowInAppAfterSplash(Context context) {

        GCMPreferences gcmPreferences = new GCMPreferences(context);
        int splashCount = gcmPreferences.getAfterSplashCount();

        boolean isExitAd = false;

        if (Slave.hasPurchased(context))
            return isExitAd;


        // Any exception in the checks, such as NumberFormatException from a non-numeric config
        // string, ends in false after a log line instead of a crash.
        try {

            Log.d("AHandler", "NewEngine After Splash Inapp  " + Slave.INAPP_SHOW_COUNT + " show after  " + Slave.INAPP_SHOW_AFTER_LAUNCH + "  " + DataHubConstant.APP_LAUNCH_COUNT
                    + "  " + splashCount + "  " + Slave.INAPP_SHOW_AFTER_LAUNCH + "  ");

            if (!Slave.INAPP_SHOW_COUNT.isEmpty() && Integer.parseInt(Slave.INAPP_SHOW_COUNT) > 0 && DataHubConstant.APP_LAUNCH_COUNT >= Integer.parseInt(Slave.INAPP_SHOW_AFTER_LAUNCH) && !gcmPreferences.isDoNotShow().equals("true") && splashCount < Integer.parseInt(Slave.INAPP_SHOW_COUNT)) {
                // Incrementing before returning true means each true answer uses up one allowed
                // showing, so calling this twice for one splash counts twice.
                gcmPreferences.setAfterSplashCount((splashCount + 1));
                isExitAd = true;
            }
        } catch (Exception e) {
            Log.d("AHandler", "NewEngine After Splash Inapp  " + e.getMessage());
        }
        return isExitAd;
    }

    /**
     * Loads one step of the medium native waterfall into container for the rectangle slot. The
     * provider comes from Slave.NATIVE_MEDIUM_providers at adObject.index; an index past the end
     * does nothing and no callback fires. The NativeAdFailureListener built here with flag 0
     * receives every success or failure, whether it is reported synchronously below or later by a
     * provider.
     */
    public final void getNewNativeRectangle(Activity activity, WaterfallIndex adObject, ViewGroup container) {

        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        NativeAdFailureListener adCallback = new NativeAdFailureListener(this, container, adObject, activity, 0);

        if (index < Slave.NATIVE_MEDIUM_providers.size()) {
            AdsProviders providers = Slave.NATIVE_MEDIUM_providers.get(index);
            AdsLog.appendAndLog(AdsLog.buildMessage(index, "NewEngine getNewNativeRectangle ", " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                // This provider id is answered at once with failure 8 through the listener,
                // without any request.
                case "Applovin_Native_Medium":
                    ComponentHolder.getInstance(activity);
                    adCallback.onAdFailed(8, "Native ads Not supported");
                    break;
                case "Inhouse_Medium":
                case "Inhouse_Medium_Deeplink":
                    InhouseAdLoader.loadNativeMedium(activity, adCallback);
                    break;
                case "Admob_Native_Medium":
                    // Unlike getNewNativeMedium, this slot asks NativeAdManager for
                    // showNativeRectangle rather than loadNative.
                    NativeAdManager.getInstance(activity).showNativeRectangle(activity, providers.ad_id, adCallback);
                    break;
                case "ApplovinMax_Mediation_Native_Mid": {
                    ApplovinMaxProvider maxProvider = ApplovinMaxProvider.getInstance(activity);
                    String ad_id = providers.ad_id;
                    // A null or empty id fails with code 9; otherwise the id is trimmed so that
                    // stray spaces from the config don't reach the loader.
                    if (ad_id != null && !ad_id.equals("")) {
                        String trimmedId = ad_id.trim();
                        Log.d("AppLovinMax", "NewEngine showNativeRectangleAds mediation applovinMax id:-  " + trimmedId);
                        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ads_max_native_rectangle)
                                .setTitleTextViewId(R.id.ad_title).setBodyTextViewId(R.id.ad_body)
                                .setAdvertiserTextViewId(R.id.ad_advertiser).setIconImageViewId(R.id.ad_icon)
                                .setMediaContentViewGroupId(R.id.ad_media).setOptionsContentViewGroupId(R.id.ad_options_view)
                                .setCallToActionButtonId(R.id.ad_call_to_action).build();
                        MaxNativeAdView view = new MaxNativeAdView(binder, activity);
                        // The loader is stored on the provider singleton, replacing any earlier
                        // one. Its AppLovinNativeAdListener is tagged 2 here, against 0 in
                        // getNewNativeMedium and 1 in getNewNativeLarge, and wraps the same
                        // adCallback.
                        maxProvider.nativeAdLoader = new MaxNativeAdLoader(trimmedId, activity);
                        maxProvider.nativeAdLoader.loadAd(view);
                        maxProvider.nativeAdLoader.setNativeAdListener(new AppLovinNativeAdListener(maxProvider, adCallback, 2));
                    } else {
                        adCallback.onAdFailed(9, "Ads Id Null");
                    }
                    break;
                }
                // Serves a native ad already cached on AppNextProvider if there is one; with none
                // cached it requests one and adCallback receives the result. With a cached ad, a
                // non-null title renders it into a new holder and reports success, a null title
                // reports failure 10, and in both cases a new load follows.
                case "AppNext_Native_Medium": {
                    AppNextProvider appNextProvider = AppNextProvider.getInstance(activity);
                    String ad_id = providers.ad_id;
                    NativeAd nativeAd = appNextProvider.nativeAd;
                    if (nativeAd == null) {
                        appNextProvider.loadNativeRectangle(activity, ad_id, adCallback);
                        break;
                    }
                    if (nativeAd.getAdTitle() != null) {
                        LinearLayout holder = new LinearLayout(activity);
                        NativeAdView view = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.ads_appnext_native_rectangle, holder, false);
                        AppNextProvider.populateRectangleView(activity, appNextProvider.nativeAd, view);
                        holder.addView(view);
                        adCallback.onAdLoaded(holder);
                    } else {
                        adCallback.onAdFailed(10, "Tittle null");
                    }
                    // preload the next ad
                    appNextProvider.loadNativeRectangle(activity, ad_id, null);
                    break;
                }
                // Same cache-then-refill pattern as the AppNext branch but without a title check:
                // any cached ad is rendered into ads_admob_native and reported as loaded.
                case "Admob_Mediation_Native_Mid": {
                    AdmobMediationNativeProvider mediationProvider = AdmobMediationNativeProvider.getInstance(activity);
                    String ad_id = providers.ad_id;
                    if (mediationProvider.nativeAd == null) {
                        mediationProvider.loadNativeRectangle(activity, ad_id, adCallback);
                        break;
                    }
                    LinearLayout holder = new LinearLayout(activity);
                    com.google.android.gms.ads.nativead.NativeAdView view = (com.google.android.gms.ads.nativead.NativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.ads_admob_native, holder, false);
                    AdmobMediationNativeProvider.populateView(mediationProvider.nativeAd, view);
                    holder.addView(view);
                    adCallback.onAdLoaded(holder);
                    // preload the next ad
                    mediationProvider.loadNativeRectangle(activity, ad_id, null);
                    break;
                }
                case "Facebook_Native_Medium":
                    FacebookAdsProvider.getInstance().loadNative(activity, adCallback, providers.ad_id, false);
                    break;
                default:
                    // Any provider id not listed above falls back to the static medium native id
                    // in Slave.ADMOB_NATIVE_MEDIUM_ID_STATIC.
                    NativeAdManager.getInstance(activity).showNativeRectangle(activity, Slave.ADMOB_NATIVE_MEDIUM_ID_STATIC, adCallback);
                    break;
            }
        }

    }

    /**
     * Preloads one navigation full ad from Slave.FULL_ADS_providers at indexHolder.index, with an
     * AppOpenAdListener built with flag 0 receiving the outcome; showFullAdsNavigation later shows
     * from the same list with flag 1. An index past the end does nothing.
     */
    public final void getNewNavCacheFullPageAd(Activity activity, String nav_id, WaterfallIndex indexHolder) {

        app.ads2.AdsHelper.getInstance();
        int index = indexHolder.index;
        AppOpenAdListener appFullAdsCloseListner = new AppOpenAdListener(this, indexHolder, activity, nav_id, 0);

        if (index < Slave.FULL_ADS_providers.size()) {
            AdsProviders providers = Slave.FULL_ADS_providers.get(index);
            Log.d("AdsHelper ",
                    AdsLog.buildMessage(index, "NewEngine getNewNavCacheFullPageAd ", " ").append(providers.provider_id).append(" ")
                    .append(providers.ad_id).append(" ").toString());
            switch (providers.provider_id) {
                case "Facebook_Full_Page_Ads":
                    FacebookAdsProvider.getInstance().cacheFullAd(activity, appFullAdsCloseListner, providers.ad_id, true);
                    break;
                case "AppNext_Full_Ads":
                    AppNextProvider.getInstance(activity).cacheFullAd(activity, providers.ad_id, appFullAdsCloseListner, false, false);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    // In-house full ads need no request to cache: being online is reported at once
                    // as loaded, and being offline as failure 17.
                    if (ConsentManager.isNetworkConnected(activity)) {
                        appFullAdsCloseListner.onFullAdLoaded();
                        break;
                    }
                    appFullAdsCloseListner.onFullAdFailed(17, "Internet issue");
                    break;
                case "Applovin_Full_Ads":
                    ComponentHolder.getInstance(activity).loadInterstitialAd(activity, appFullAdsCloseListner, true);
                    break;
                case "Admob_Mediation_Full_Ads":
                    AdmobMediationProvider.getInstance(activity).cacheFullAd(activity, providers.ad_id, appFullAdsCloseListner, true);
                    break;
                case "Admob_FullAds":
                    AdmobFullAdsProvider.getInstance(activity).cacheFullAd(activity, nav_id, providers.ad_id, appFullAdsCloseListner, true);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    ApplovinMaxProvider.getInstance(activity).cacheFullAd(activity, appFullAdsCloseListner, providers.ad_id, true);
                    break;
                default:
                    // Unknown provider ids cache an ad with the static id in
                    // Slave.ADMOB_FULL_ID_STATIC.
                    AdmobFullAdsProvider.getInstance(activity).cacheFullAd(activity, nav_id, Slave.ADMOB_FULL_ID_STATIC, appFullAdsCloseListner, true);
                    break;
            }
        }

    }

    /**
     * Decides whether a navigation full ad is due and, if so, starts the waterfall at index 0
     * through showFullAdsNavigation. Every call logs the event FULL_ADS_<nav_id>_<event_value>,
     * purchasers included, before they return. Below FULL_ADS_start_date nothing else happens.
     * Past it, an ad is attempted when either enough time has passed since the previous qualifying
     * call or the stored full-ads count has reached its limit.
     */
    public final void showFullAds(Activity activity, String nav_id, String event_value) {
        AdLog.logEvent(activity, "FULL_ADS_" + nav_id + "_" + event_value);
        if (Slave.hasPurchased(activity)) {
            return;
        }
        WaterfallIndex indexHolder = new WaterfallIndex(2);
        indexHolder.index = 0;
        Log.d("AHandler", " NewEngine showFullAds getFullAdsCount " + ConsentManager.getFullAdsCount(activity) + " FULL_ADS_nevigation " + ConsentManager.toInt(Slave.FULL_ADS_nevigation) + activity.getLocalClassName());
        if (ConsentManager.getDayCount(activity) >= ConsentManager.toInt(Slave.FULL_ADS_start_date)) {
            // Runs on every call past the day gate, before the timer and count checks read the
            // count back.
            ConsentManager.setFullAdsCount(activity,-1);
            GCMPreferences gcmPreferences = new GCMPreferences(activity);
            long time_current = System.currentTimeMillis();
            // A difference of two System.currentTimeMillis values, so it is in milliseconds
            // whatever its name says; it is compared directly with Slave.fullAdsNavigationTime().
            long differenceInMinutes = (time_current - gcmPreferences.getFullAdsTimingExits());
            System.out.println(LogMessages.buildMessage("Utils.isTimeExits asdfgkhakjsdghkaj current_time>>", "pref_time>>> ",
                    time_current).append(gcmPreferences.getFullAdsTimingExits()).append(" ela>>> ").append(differenceInMinutes)
                    .toString());

            // Both branches store the current time, so the gap is measured from the previous
            // qualifying call, not from the last ad shown. Example: with calls 10,000 ms apart and
            // fullAdsNavigationTime() above 10,000, this branch never wins and only the count
            // limit can lead to an ad.
            if (differenceInMinutes >= Slave.fullAdsNavigationTime()) {
                gcmPreferences.setFullAdsTimingExits(System.currentTimeMillis());
            } else {
                gcmPreferences.setFullAdsTimingExits(System.currentTimeMillis());
                int fullAdsCount = ConsentManager.getFullAdsCount(activity);
                // a page event may define its own navigation count, otherwise the default one applies
                int max = ConsentManager.toInt(Slave.FULL_ADS_nevigation);
                List<PageEvents> pageEventsList;
                Map<String, List<PageEvents>> pageEventMap = Slave.FULL_ADS_PAGE_EVENT_LIST;
                // A map without this nav_id, or no map at all, leaves pageEventsList null, and the
                // default limit stays.
                if (pageEventMap != null && pageEventMap.containsKey(nav_id))
                    pageEventsList = pageEventMap.get(nav_id);
                else
                    pageEventsList = null;

                try {
                    if (pageEventsList != null) {
                        Iterator<PageEvents> iterator = pageEventsList.iterator();
                        while (iterator.hasNext()) {
                            PageEvents pageEvents = iterator.next();

                            // The first event whose pageEvent equals event_value supplies the
                            // limit and ends the scan. Example: default FULL_ADS_nevigation "3"
                            // and an event "click" with eventCount "1" under this nav_id let a
                            // "click" call proceed once the count reaches 1, while other events
                            // still need 3.
                            if (pageEvents.pageEvent.equals(event_value)) {

                                System.out.println("ghasjkdgkashjkgashkjghakj "+pageEvents.pageEvent+ event_value+" "+pageEvents.eventCount);
                                max = ConsentManager.toInt(pageEvents.eventCount);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // If reading the list throws, for instance on a null pageEvent, the default
                    // limit is restored, dropping any override set before the throw.
                    max = ConsentManager.toInt(Slave.FULL_ADS_nevigation);
                }

                // Below the limit the call returns without an ad; the timestamp was already
                // updated above.
                if (fullAdsCount < max) {
                    return;
                }
            }
            // Reaching here means an ad is being attempted, so the count restarts from 0 before
            // the waterfall begins at index 0.
            ConsentManager.setFullAdsCount(activity,0);
            System.out.println("Full Nav Adder setter >>> 1 " + ConsentManager.getFullAdsCount(activity));
            showFullAdsNavigation(activity, nav_id, indexHolder);
        }
    }


    /**
     * Launch-screen full ad. Purchasers go straight to openMain, as do calls with a day count
     * below LAUNCH_FULL_ADS_start_date or with APP_LAUNCH_COUNT not above
     * LAUNCH_FULL_ADS_show_after. Otherwise the waterfall starts at index 0 with nav id
     * "TRANS_ACTI_". The listener is cast to TransLaunchFullAdsActivity on the direct paths, so it
     * has to be one. Example: show_after "2" lets launch count 3 through but not 2, because the
     * test is strictly greater.
     */
    public final void showTransLaunchAds(Activity activity, FullAdsCloseListener mFullAdsCloseListener) {


        if (Slave.hasPurchased(activity)) {
            ((TransLaunchFullAdsActivity) mFullAdsCloseListener).openMain();
        } else if (ConsentManager.getDayCount(activity) >= ConsentManager.toInt(Slave.LAUNCH_FULL_ADS_start_date) && DataHubConstant.APP_LAUNCH_COUNT > ConsentManager.toInt(Slave.LAUNCH_FULL_ADS_show_after)) {
            WaterfallIndex indexHolder = new WaterfallIndex(2);
            indexHolder.index = 0;
            loadFullAdsOnLaunch(activity, "TRANS_ACTI_", indexHolder,mFullAdsCloseListener);
        } else {
            ((TransLaunchFullAdsActivity) mFullAdsCloseListener).openMain();
        }
    }


    /**
     * Inflates a new rectangle banner frame into bannerFrame and sets the inner layout's minimum
     * height from getNativeMinHeight. It then hands the load to
     * app.ads2.AdsHelper.loadBannerRectangle with index 0 and a CollapsibleBannerListener, which
     * receives the frame, pendingExists, nav_id and this helper. No purchase or network check
     * happens here; getRectangleBanner does those first.
     */
    public final void loadRectangleBanner(Activity activity, String nav_id, boolean pendingExists) {

        // Inflating with a null root gives an unattached frame; it gets a parent only when the
        // caller adds the returned view.
        bannerFrame = (FrameLayout) LayoutInflater.from(activity)
                .inflate(R.layout.inhouse_ad_holder, null, false);

        LinearLayout dtm_lay = bannerFrame.findViewById(R.id.linear_banner_inner);

        dtm_lay.setGravity(Gravity.CENTER);
        dtm_lay.setMinimumHeight(getNativeMinHeight(activity, R.dimen.height_native_rectangle));

        WaterfallIndex adObject = new WaterfallIndex(2);
        adObject.index = 0;
        // The local copy ties the listener to this particular frame, so a later call that replaces
        // bannerFrame does not redirect a load already started.
        FrameLayout frame = bannerFrame;
        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        CollapsibleBannerListener listener = new CollapsibleBannerListener(this, adObject, frame, activity, pendingExists, nav_id);
        app.ads2.AdsHelper.loadBannerRectangle(
                activity,
                nav_id,
                index,
                listener
        );

    }

    /**
     * Caches a launch full ad when the device is online, there is no purchase, the day count is
     * past LAUNCH_FULL_ADS_start_date, and APP_LAUNCH_COUNT is above LAUNCH_FULL_ADS_show_after.
     * Every other case calls onAdsClosed at once, so a caller waiting on the listener moves on
     * when no ad is attempted.
     */
    public final void showLaunchFullAds(Activity activity, String nav_id,LaunchFullAdsListener mLaunchFullAdsCloseListener) {

        if (ConsentManager.isNetworkConnected(activity) && !Slave.hasPurchased(activity)) {

            if (ConsentManager.getDayCount(activity) >= ConsentManager.toInt(Slave.LAUNCH_FULL_ADS_start_date) && DataHubConstant.APP_LAUNCH_COUNT > ConsentManager.toInt(Slave.LAUNCH_FULL_ADS_show_after)) {

                WaterfallIndex adObject = new WaterfallIndex(2);
                adObject.index = 0;
                getNewLaunchCacheFullPageAd(activity, nav_id, adObject,mLaunchFullAdsCloseListener);

            } else {

                mLaunchFullAdsCloseListener.onAdsClosed();
            }
        } else {

            mLaunchFullAdsCloseListener.onAdsClosed();
        }

    }


    /**
     * Back-press exit with a two-second window. Example: a press at 10,000 ms with
     * lastExitPromptTime 0 shows the prompt and stores 10,000, and a press at 11,500 (1,500 ms
     * later) finishes the task. A press at 12,500 instead (2,500 ms later) would prompt again and
     * store 12,500. A gap of exactly 2000 ms is inside the window and exits.
     */
    public final void manageAppExit(Activity activity, ConstraintLayout parentLayout) {

        Log.d("Ahandler", "Test v2ManageAppExit.." + Slave.EXIT_TYPE + "  0");
        // the app exits only on a second back press within two seconds
        if (System.currentTimeMillis() - lastExitPromptTime > 2000) {

            try {
                // Snackbar.make throws IllegalArgumentException when it finds no suitable parent
                // from the given view; the catch logs the stack trace and shows the same text as a
                // Toast.
                Snackbar.make(parentLayout, activity.getString(R.string.str_press_again), Snackbar.LENGTH_LONG).show();
            } catch (Exception e) {
                String log = ErrorLogger.concat("", Log.getStackTraceString(e));
                System.out.println(log);
                Toast.makeText(activity, activity.getString(R.string.str_press_again), Toast.LENGTH_SHORT).show();
            }


            lastExitPromptTime = System.currentTimeMillis();
        } else {

            // finishAffinity closes this activity and those below it in the task with the same
            // affinity. The resets that follow start the next session with a full-ads count of 0,
            // an exit counter of 0 and a stored full-ads time of 0. That last value makes the next
            // showFullAds see an elapsed value equal to the whole current timestamp.
            activity.finishAffinity();
            ConsentManager.setFullAdsCount(activity,0);
            new GCMPreferences(activity).setFullAdsTimingExits(0L);
            ConsentManager.setExitCounter(activity,0);
        }

    }


    /**
     * Bottom banner slot. Purchasers and offline devices get onBannerFailed and an empty layout,
     * and so do calls before BOTTOM_BANNER_start_date. After that date, "bottom_banner" (ignoring
     * case) builds a container for getNewBannerFooter, and "banner_large" delegates to
     * getLargeBanner without the AdViewHolder. Any other value returns an empty layout with no
     * callback.
     */
    public final View getBottomBanner(Activity activity, String nav_id
            , AdViewHolder adViewHolder) {


        if (Slave.hasPurchased(activity) || !ConsentManager.isNetworkConnected(activity)) {
            adViewHolder.onBannerFailed();
            return new LinearLayout(activity);
        }

        if (ConsentManager.getDayCount(activity) >= ConsentManager.toInt(Slave.BOTTOM_BANNER_start_date)) {


            if ("bottom_banner".equalsIgnoreCase(Slave.BOTTOM_BANNER_call_native)) {

                LinearLayout dtm_container = new LinearLayout(activity);

                dtm_container.setGravity(Gravity.CENTER);
                dtm_container.setMinimumHeight(getBannerMinHeight(activity, R.dimen.banner_default_height));
                // The top padding is 10 raw pixels, not density-independent units.
                dtm_container.setPadding(0, 10, 0, 0);

                WaterfallIndex adObject = new WaterfallIndex(2);
                adObject.index = 0;

                // The container is handed to the footer listener and returned at once while still
                // empty; the caller attaches it to its own layout.
                getNewBannerFooter(activity, nav_id, adObject, dtm_container,adViewHolder);

                return dtm_container;
            } else if ("banner_large".equalsIgnoreCase(Slave.BOTTOM_BANNER_call_native)) {
                return getLargeBanner(activity, nav_id);
            }
        } else {

            adViewHolder.onBannerFailed();
        }

        return new LinearLayout(activity);
    }


    /**
     * Top banner slot built like getBottomBanner but with no callback, so every refusal just
     * returns an empty LinearLayout. "banner_large" defers to getLargeBanner, which defers back
     * here for "top_banner". The config must not pair TOP_BANNER_call_native "banner_large" with
     * LARGE_BANNER_call_native "top_banner" while both day gates pass, or the two methods call
     * each other until the stack overflows.
     */
    public final View getTopBanner(Activity activity,  String nav_id
    ) {

        if (Slave.hasPurchased(activity) || !ConsentManager.isNetworkConnected(activity)) {
            return new LinearLayout(activity);
        }


        if (ConsentManager.getDayCount(activity) >= ConsentManager.toInt(Slave.TOP_BANNER_start_date)) {


            if ("top_banner".equalsIgnoreCase(Slave.TOP_BANNER_call_native)) {

                LinearLayout dtm_container = new LinearLayout(activity);

                dtm_container.setGravity(Gravity.CENTER);
                dtm_container.setMinimumHeight(getBannerMinHeight(activity, R.dimen.banner_default_height));

                WaterfallIndex adObject = new WaterfallIndex(2);
                adObject.index = 0;

                getNewBannerHeader(activity,nav_id, adObject, dtm_container);

                return dtm_container;
            } else if ("banner_large".equalsIgnoreCase(Slave.TOP_BANNER_call_native)) {

                return getLargeBanner(activity,  nav_id
                );
            }
        }

        return new LinearLayout(activity);
    }


    /**
     * Large banner slot: after the purchase, network and LARGE_BANNER_start_date checks,
     * "banner_large" builds a container and starts getNewBannerLarge, and "top_banner" hands over
     * to getTopBanner; any other value yields an empty layout.
     */
    public final View  getLargeBanner(Activity activity,  String nav_id
    ) {


        if (Slave.hasPurchased(activity) || !ConsentManager.isNetworkConnected(activity)) {
            return new LinearLayout(activity);
        }


        if (ConsentManager.getDayCount(activity) >= ConsentManager.toInt(Slave.LARGE_BANNER_start_date)) {


            if ("banner_large".equalsIgnoreCase(Slave.LARGE_BANNER_call_native)) {

                LinearLayout dtm_container = new LinearLayout(activity);

                dtm_container.setGravity(Gravity.CENTER);
                dtm_container.setMinimumHeight(getBannerMinHeight(activity, R.dimen.banner_large_height));

                WaterfallIndex adObject = new WaterfallIndex(2);
                adObject.index = 0;

                getNewBannerLarge(activity,nav_id, adObject, dtm_container);

                return dtm_container;
            } else if ("top_banner".equalsIgnoreCase(Slave.LARGE_BANNER_call_native)) {

                return getTopBanner(activity,  nav_id);
            }
        }

        return new LinearLayout(activity);
    }

    /**
     * Rectangle slot driven by RECTANGLE_BANNER_call_native. "banner_rectangle" returns
     * bannerFrame after loadRectangleBanner has refilled it, moving pendingView in when one is
     * waiting. "native_medium" switches to the native medium settings: its own start date and
     * NATIVE_MEDIUM_call_native, which can pick a medium native frame, getNativeLarge or
     * getTopBanner. Any other value, or a refusal, returns an empty layout.
     */
    public final View getRectangleBanner(Activity activity,  String nav_id) {


        if (Slave.hasPurchased(activity) || !ConsentManager.isNetworkConnected(activity)) {
            return new LinearLayout(activity);
        }


        if (ConsentManager.getDayCount(activity) >= ConsentManager.toInt(Slave.RECTANGLE_BANNER_start_date)) {


            if ("banner_rectangle".equalsIgnoreCase(Slave.RECTANGLE_BANNER_call_native)) {

                // reuse an already loaded banner view if there is one
                if (bannerFrame != null
                        && pendingView != null
                ) {


                    try {
                        // A view can have only one parent, so pendingView is detached first;
                        // otherwise bannerFrame.addView would throw IllegalStateException.
                        if (pendingView.getParent() != null)
                            ((ViewGroup) pendingView.getParent()).removeView(pendingView);

                        // loadRectangleBanner runs before addView because it replaces bannerFrame;
                        // adding first would put pendingView into the frame that is then dropped.
                        // Passing true tells the listener a pending view exists.
                        loadRectangleBanner(activity,nav_id, true);
                        bannerFrame.addView(pendingView);
                        pendingView = null;

                        return bannerFrame;
                    } catch (Exception e) {

                        // Any throw returns an empty layout; if it happens before pendingView is
                        // cleared, the view stays set for the next call.
                        return new LinearLayout(activity);
                    }

                }

                loadRectangleBanner(activity,nav_id, false);
                return bannerFrame;
            } else if ("native_medium".equalsIgnoreCase(Slave.RECTANGLE_BANNER_call_native)) {
                Log.d("AHandler", "Test getBannerRectangle2222...");

                // Repeats the purchase and network checks from the top of the method, which
                // already passed on this path.
                if (Slave.hasPurchased(activity) || !ConsentManager.isNetworkConnected(activity)) {
                    return new LinearLayout(activity);
                }

                if (ConsentManager.getDayCount(activity) >= ConsentManager.toInt(Slave.NATIVE_MEDIUM_start_date)) {

                    if ("native_medium".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {

                        FrameLayout dtm_container = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.inhouse_ad_holder, null, false);

                        LinearLayout dtm_lay = dtm_container.findViewById(R.id.linear_banner_inner);

                        dtm_lay.setGravity(Gravity.CENTER);
                        dtm_lay.setMinimumHeight(getNativeMinHeight(activity, R.dimen.height_native_rectangle));

                        WaterfallIndex adObject = new WaterfallIndex(2);
                        adObject.index = 0;
                        getNewNativeRectangle(activity, adObject, dtm_container);

                        return dtm_container;

                    } else if ("native_large".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {

                        return getNativeLarge(activity,  nav_id
                        );
                    } else if ("top_banner".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {

                        return getTopBanner(activity,  nav_id
                        );
                    }
                }

                return new LinearLayout(activity);
            }
        }

        return new LinearLayout(activity);
    }

    /**
     * Reads the dimension once and caches it; getDimensionPixelOffset converts it to pixels
     * truncated to an int. The argument matters only on a call made while the field is -1.
     */
    public final int getBannerMinHeight(Context context, @DimenRes int defaultHeightInDimen) {
        if (bannerMinHeight == -1) {
            bannerMinHeight = context.getResources().getDimensionPixelOffset(defaultHeightInDimen);
        }

        return bannerMinHeight;
    }


    /**
     * Same caching as getBannerMinHeight, applied to nativeMinHeight.
     */
    public final int getNativeMinHeight(Context context, @DimenRes int defaultHeightInDimen) {
        if (nativeMinHeight == -1) {
            nativeMinHeight = context.getResources().getDimensionPixelOffset(defaultHeightInDimen);
        }

        return nativeMinHeight;
    }


    /**
     * Large native slot driven by NATIVE_LARGE_call_native. "native_large" starts
     * getNewNativeLarge in an inflated holder frame, and "top_banner" calls getTopBanner.
     * "native_medium" checks the medium start date and NATIVE_MEDIUM_call_native, which may build
     * a medium native, call getTopBanner or call this method again. The config must not pair
     * "native_medium" here with "native_large" there, since the method would then call itself with
     * nothing changed.
     */
    public final View getNativeLarge(Activity activity,  String nav_id) {


        if (Slave.hasPurchased(activity) || !ConsentManager.isNetworkConnected(activity)) {
            return new LinearLayout(activity);
        }


        if (ConsentManager.getDayCount(activity) >= ConsentManager.toInt(Slave.NATIVE_LARGE_start_date)) {


            if ("native_large".equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {

                FrameLayout dtm_container = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.inhouse_ad_holder, null, false);

                LinearLayout dtm_lay = dtm_container.findViewById(R.id.linear_banner_inner);


                dtm_lay.setGravity(Gravity.CENTER);
                dtm_lay.setMinimumHeight(getNativeMinHeight(activity, R.dimen.height_native_large));

                WaterfallIndex adObject = new WaterfallIndex(2);
                adObject.index = 0;
                getNewNativeLarge(activity, adObject, dtm_container);

                return dtm_container;
            } else if ("native_medium".equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {

                if (Slave.hasPurchased(activity) || !ConsentManager.isNetworkConnected(activity)) {
                    return new LinearLayout(activity);
                }

                if (ConsentManager.getDayCount(activity) >= ConsentManager.toInt(Slave.NATIVE_MEDIUM_start_date)) {

                    if ("native_medium".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {

                        FrameLayout dtm_container = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.inhouse_ad_holder, null, false);

                        LinearLayout dtm_lay = dtm_container.findViewById(R.id.linear_banner_inner);

                        dtm_lay.setGravity(Gravity.CENTER);
                        // The medium native on this route still asks for height_native_large,
                        // which takes effect only while nativeMinHeight is unread.
                        dtm_lay.setMinimumHeight(getNativeMinHeight(activity, R.dimen.height_native_large));

                        WaterfallIndex adObject = new WaterfallIndex(2);
                        adObject.index = 0;
                        getNewNativeMedium(activity, adObject, dtm_container);

                        return dtm_container;

                    } else if ("native_large".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {

                        return getNativeLarge(activity,  nav_id
                        );
                    } else if ("top_banner".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {

                        return getTopBanner(activity,  nav_id
                        );
                    }
                }

                return new LinearLayout(activity);
            } else if ("top_banner".equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {

                return getTopBanner(activity,   nav_id);
            }
        }

        return new LinearLayout(activity);
    }


    /**
     * Shows an app-open ad from Slave.APP_OPEN_ADS_providers at adObject.index, reporting through
     * an AppOpenAdListener that wraps adCallback2. Only "Admob_OpenFullAds" and
     * "Applovin_Max_App_Open_Ads" do anything; any other id, or an index past the end, returns
     * with no callback.
     */
    public final void showAppOpenAds(Activity activity,WaterfallIndex adObject, AdCallback2 adCallback2) {


        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        AppOpenAdListener appFullAdsCloseListner = new AppOpenAdListener(this,adCallback2,adObject, activity);

        if (index < Slave.APP_OPEN_ADS_providers.size()) {
            AdsProviders providers = Slave.APP_OPEN_ADS_providers.get(index);
            Log.v("AdsHelper ",
                    AdsLog.buildMessage(index, "NewEngine showAppOpenAds navigation ", " ").append(providers.provider_id).append(" ")
                    .append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            if (provider_id.equals("Admob_OpenFullAds")) {
                AdmobOpenAdProvider openAdProvider = AdmobOpenAdProvider.getInstance(activity);
                String ad_id = providers.ad_id;
                if (activity != null && ad_id != null && !ad_id.equals("")) {
                    String trimmedId = ad_id.trim();
                    // With an ad already loaded on the provider, the content callback is attached
                    // before show so its events reach the listener, and success is reported right
                    // after show is called.
                    if (openAdProvider.appOpenAd != null) {
                        AdmobOpenAdCallback openAdCallback = new AdmobOpenAdCallback(openAdProvider, appFullAdsCloseListner, activity, trimmedId);
                        openAdProvider.appOpenAd.setFullScreenContentCallback(openAdCallback);
                        openAdProvider.appOpenAd.show(activity);
                        appFullAdsCloseListner.onFullAdLoaded();
                    } else {
                        Log.d("AppOpenManager", "Can not show ad.");
                        // In this branch appOpenAd is null, so the message is always "false"; the
                        // failure is reported first, then a load with flag false starts for a
                        // later call.
                        appFullAdsCloseListner.onFullAdFailed(26, String.valueOf(openAdProvider.appOpenAd != null));
                        openAdProvider.loadAd(activity, appFullAdsCloseListner, trimmedId, false);
                    }
                } else {
                    appFullAdsCloseListner.onFullAdFailed(26, "Id null");
                }
            } else if (provider_id.equals("Applovin_Max_App_Open_Ads")) {
                TaggedDispatcher maxOpenProvider = TaggedDispatcher.getInstance();
                String ad_id = providers.ad_id;
                if (activity != null && ad_id != null && !ad_id.equals("")) {
                    // The payload is cast to MaxAppOpenAd, so TaggedDispatcher.payload must hold
                    // one, and it is used only once AppLovinSdk reports itself initialized. The id
                    // goes on untrimmed here, unlike the AdMob branch.
                    if ((MaxAppOpenAd) maxOpenProvider.payload != null && AppLovinSdk.getInstance(activity).isInitialized()) {
                        // A ready ad gets a new AppOpenListener and is shown; an ad not yet ready
                        // only starts loadAd, and no callback reaches the listener for this call.
                        if (((MaxAppOpenAd) maxOpenProvider.payload).isReady()) {
                            ((MaxAppOpenAd) maxOpenProvider.payload).setListener(new AppOpenListener(maxOpenProvider, false, appFullAdsCloseListner, activity, ad_id));
                            ((MaxAppOpenAd) maxOpenProvider.payload).showAd();
                        } else {
                            ((MaxAppOpenAd) maxOpenProvider.payload).loadAd();
                        }
                    } else {
                        appFullAdsCloseListner.onFullAdFailed(27, "Not Initialized ");
                    }
                } else {
                    appFullAdsCloseListner.onFullAdFailed(27, "Id null");
                }
            }
        }


    }


    /**
     * Loads one step of the bottom banner waterfall from Slave.BOTTOM_BANNER_providers at
     * adObject.index into container. It reports through a TintedBannerListener that also carries
     * mAdViewHolder and nav_id. An index past the end does nothing, so mAdViewHolder hears nothing
     * either.
     */
    public final void getNewBannerFooter(Activity activity,  String nav_id
            , WaterfallIndex adObject, ViewGroup container, AdViewHolder mAdViewHolder) {

        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        TintedBannerListener adCallback = new TintedBannerListener(this,container, adObject, mAdViewHolder, activity, nav_id);

        if (index < Slave.BOTTOM_BANNER_providers.size()) {
            AdsProviders providers = Slave.BOTTOM_BANNER_providers.get(index);
            AdsLog.appendAndLog(AdsLog.buildMessage(index, "NewEngine getNewBannerFooter ", " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Inhouse_Banner_Deeplink":
                case "Inhouse_Banner": {
                    // In-house banners are built inline: a renderer tied to the default display,
                    // and a full-width layout banner_default_height pixels high (getDimension
                    // truncated by the int cast). A DataRequestLoader of type "bottom_banner" then
                    // runs, and its InhouseRequestCallback receives the layout, its params and
                    // adCallback; the layout is not added to container here.
                    InhouseAdRenderer renderer = new InhouseAdRenderer();
                    renderer.display = activity.getWindowManager().getDefaultDisplay();
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) activity.getResources().getDimension(R.dimen.banner_default_height));
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setLayoutParams(params);
                    DataRequest request = new DataRequest();
                    DataRequestLoader loader = new DataRequestLoader(activity, new InhouseRequestCallback(renderer, activity, layout, params, adCallback), 6);
                    loader.setType("bottom_banner");
                    loader.execute(request);
                    layout.setOnClickListener(new InhouseClickListener(renderer, activity, 2));
                    break;
                }
                case "Applovin_Banner":
                    ComponentHolder.getInstance(activity);
                    ComponentHolder.loadBannerAd(activity, adCallback);
                    break;
                case "Admob_Mediation_Banner":
                    AdmobMediationProvider.getInstance(activity);
                    AdmobMediationProvider.loadBanner(activity, providers.ad_id, adCallback);
                    break;
                case "Facebook_Banner":
                    FacebookAdsProvider.getInstance().loadBanner(activity, providers.ad_id, adCallback);
                    break;
                case "Admob_Banner":
                    AdmobBannerProvider.getInstance(activity);
                    // The collapsible banner is used only when BOTTOM_BANNER_SHOW_COLLAPSIBLE
                    // equals "true" ignoring case; any other value, such as "1" or "yes", loads
                    // the normal banner.
                    if (Slave.BOTTOM_BANNER_SHOW_COLLAPSIBLE.length() > 0
                            && Slave.BOTTOM_BANNER_SHOW_COLLAPSIBLE.equalsIgnoreCase("true")) {
                        AdmobBannerProvider.loadCollapsibleBanner(activity, nav_id, providers.ad_id, adCallback);
                        break;
                    }
                    AdmobBannerProvider.loadBanner(activity, nav_id, providers.ad_id, adCallback);
                    break;
                case "AppNext_Banner":
                    AppNextProvider.getInstance(activity);
                    AppNextProvider.loadBanner(activity, providers.ad_id, adCallback);
                    break;
                case "ApplovinMax_Mediation_Banner":
                    ApplovinMaxProvider.getInstance(activity);
                    ApplovinMaxProvider.loadBanner(activity, providers.ad_id, adCallback);
                    break;
                default:
                    AdmobBannerProvider.getInstance(activity);
                    // Unknown provider ids fall back to the static banner id in
                    // Slave.ADMOB_BANNER_ID_STATIC.
                    AdmobBannerProvider.loadBanner(activity, nav_id, Slave.ADMOB_BANNER_ID_STATIC, adCallback);
                    break;
            }
        }

    }


    /**
     * Top banner counterpart of getNewBannerFooter over Slave.TOP_BANNER_providers, reporting
     * through a BannerAdFailureListener built with flag 1 and no AdViewHolder. In-house banners go
     * through InhouseAdLoader.loadBanner instead of the inline request the footer builds.
     */
    public final void getNewBannerHeader(Activity activity,  String nav_id, WaterfallIndex adObject, ViewGroup dtm_container) {

        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        BannerAdFailureListener adCallback = new BannerAdFailureListener(
                this,
                dtm_container,
                adObject,
                activity,
                nav_id,
                1
        );
        if (index < Slave.TOP_BANNER_providers.size()) {
            AdsProviders providers = Slave.TOP_BANNER_providers.get(index);
            AdsLog.appendAndLog(AdsLog.buildMessage(index, "NewEngine getNewBannerHeader ", " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Inhouse_Banner_Deeplink":
                case "Inhouse_Banner":
                    InhouseAdLoader.loadBanner(activity, adCallback);
                    break;
                case "Applovin_Banner":
                    ComponentHolder.getInstance(activity);
                    ComponentHolder.loadBannerAd(activity, adCallback);
                    break;
                case "Admob_Mediation_Banner":
                    AdmobMediationProvider.getInstance(activity);
                    AdmobMediationProvider.loadBanner(activity, providers.ad_id, adCallback);
                    break;
                case "Facebook_Banner":
                    FacebookAdsProvider.getInstance().loadBanner(activity, providers.ad_id, adCallback);
                    break;
                case "Admob_Banner":
                    AdmobBannerProvider.getInstance(activity);
                    // Collapsible only for TOP_BANNER_SHOW_COLLAPSIBLE "true" ignoring case; this
                    // flag is read separately from the bottom and large ones.
                    if (Slave.TOP_BANNER_SHOW_COLLAPSIBLE.length() > 0
                            && Slave.TOP_BANNER_SHOW_COLLAPSIBLE.equalsIgnoreCase("true")) {
                        AdmobBannerProvider.loadCollapsibleBanner(activity, nav_id, providers.ad_id, adCallback);
                        break;
                    }
                    AdmobBannerProvider.loadBanner(activity, nav_id, providers.ad_id, adCallback);
                    break;
                case "AppNext_Banner":
                    AppNextProvider.getInstance(activity);
                    AppNextProvider.loadBanner(activity, providers.ad_id, adCallback);
                    break;
                case "ApplovinMax_Mediation_Banner":
                    ApplovinMaxProvider.getInstance(activity);
                    ApplovinMaxProvider.loadBanner(activity, providers.ad_id, adCallback);
                    break;
                default:
                    AdmobBannerProvider.getInstance(activity);
                    AdmobBannerProvider.loadBanner(activity, nav_id, Slave.ADMOB_BANNER_ID_STATIC, adCallback);
                    break;
            }
        }
    }

    /**
     * Large banner step over Slave.LARGE_BANNER_providers with a BannerAdFailureListener flagged
     * 2. Its switch matches only the _Large provider ids, so anything else, including the
     * mediation ids the other banner methods accept, falls to the static banner id.
     */
    public final void getNewBannerLarge(Activity activity,  String nav_id, WaterfallIndex adObject, ViewGroup dtm_container) {

        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        BannerAdFailureListener adCallback = new BannerAdFailureListener(
                this,
                dtm_container,
                adObject,
                activity,
                nav_id,
                2
        );
        if (index < Slave.LARGE_BANNER_providers.size()) {
            AdsProviders providers = Slave.LARGE_BANNER_providers.get(index);
            AdsLog.appendAndLog(AdsLog.buildMessage(index, "NewEngine getNewBannerLarge ", " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Inhouse_Banner_Large":
                case "Inhouse_Banner_Large_Deeplink":
                    InhouseAdLoader.loadBanner(activity, adCallback);
                    break;
                case "AppNext_Banner_Large":
                    AppNextProvider.getInstance(activity);
                    AppNextProvider.loadBanner(activity, providers.ad_id, adCallback);
                    break;
                case "Admob_Banner_Large":
                    AdmobBannerProvider.getInstance(activity);
                    if (Slave.LARGE_BANNER_SHOW_COLLAPSIBLE.length() > 0
                            && Slave.LARGE_BANNER_SHOW_COLLAPSIBLE.equalsIgnoreCase("true")) {
                        AdmobBannerProvider.loadCollapsibleBanner(activity, nav_id, providers.ad_id, adCallback);
                        break;
                    }
                    AdmobBannerProvider.loadBanner(activity, nav_id, providers.ad_id, adCallback);
                    break;
                case "Applovin_Banner_Large":
                    ComponentHolder.getInstance(activity);
                    ComponentHolder.loadBannerAd(activity, adCallback);
                    break;
                case "Facebook_Banner_Large":
                    FacebookAdsProvider.getInstance().loadBanner(activity, providers.ad_id, adCallback);
                    break;
                default:
                    AdmobBannerProvider.getInstance(activity);
                    AdmobBannerProvider.loadBanner(activity, nav_id, Slave.ADMOB_BANNER_ID_STATIC, adCallback);
                    break;
            }
        }
    }


    /**
     * Preloads an app-open ad for a later showAppOpenAds call from the same provider list and
     * index, with a NavigationOpenAdListener receiving the load outcome. Both supported ids load
     * with flag true; other ids and out-of-range indexes do nothing.
     */
    public final void cacheAppOpenAds(Activity activity, WaterfallIndex adObject) {

        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        NavigationOpenAdListener appFullAdsCloseListner = new NavigationOpenAdListener(this,adObject,activity);

        if (index < Slave.APP_OPEN_ADS_providers.size()) {
            AdsProviders providers = Slave.APP_OPEN_ADS_providers.get(index);
            AdsLog.appendAndLog(AdsLog.buildMessage(index, "NewEngine getAppOpenAdsCache ", " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            String provider_id = providers.provider_id;
            if (provider_id.equals("Admob_OpenFullAds")) {
                AdmobOpenAdProvider.getInstance(activity).loadAd(activity, appFullAdsCloseListner, providers.ad_id, true);
            } else if (provider_id.equals("Applovin_Max_App_Open_Ads")) {
                TaggedDispatcher.getInstance().loadAppOpenAd(activity, providers.ad_id, appFullAdsCloseListner, true);
            }
        }
    }

    /**
     * Shows a navigation full ad from Slave.FULL_ADS_providers at adObject.index through an
     * AppOpenAdListener built with op_id and flag 1. Each provider call passes false where
     * getNewNavCacheFullPageAd passes true. An in-house provider while offline does nothing and
     * fires no callback.
     */
    public final void showFullAdsNavigation(Activity activity, String op_id, WaterfallIndex adObject) {
        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        AppOpenAdListener appFullAdsCloseListner = new AppOpenAdListener(this,adObject,activity,op_id, 1);

        if (index < Slave.FULL_ADS_providers.size()) {
            AdsProviders providers = Slave.FULL_ADS_providers.get(index);
            AdsLog.appendAndLog(AdsLog.buildMessage(index, "NewEngine showFullAds  navigation ", " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Facebook_Full_Page_Ads":
                    FacebookAdsProvider.getInstance().showFullAd(activity, appFullAdsCloseListner, providers.ad_id, false);
                    break;
                case "AppNext_Full_Ads":
                    AppNextProvider.getInstance(activity).showFullAd(activity, providers.ad_id, appFullAdsCloseListner, false);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    if (ConsentManager.isNetworkConnected(activity)) {
                        // The in-house image source and click link are copied into
                        // Slave.FULL_ADS_src and FULL_ADS_clicklink before showing, so those
                        // static fields hold the values of the last in-house full ad shown.
                        Slave.FULL_ADS_src = providers.src;
                        Slave.FULL_ADS_clicklink = providers.clicklink;
                        InhouseAdLoader.showFullAd(activity, "full_ads", Slave.FULL_ADS_src, Slave.FULL_ADS_clicklink, appFullAdsCloseListner);
                    }
                    break;
                case "Applovin_Full_Ads":
                    ComponentHolder.getInstance(activity).showInterstitialAd(activity, appFullAdsCloseListner, false);
                    break;
                case "Admob_Mediation_Full_Ads":
                    AdmobMediationProvider.getInstance(activity).showFullAd(activity, appFullAdsCloseListner, providers.ad_id, false);
                    break;
                case "Admob_FullAds":
                    AdmobFullAdsProvider.getInstance(activity).showFullAd(activity, op_id, providers.ad_id, appFullAdsCloseListner, false);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    ApplovinMaxProvider.getInstance(activity).showFullAd(activity, appFullAdsCloseListner, providers.ad_id, false);
                    break;
                default:
                    AdmobFullAdsProvider.getInstance(activity).showFullAd(activity, op_id, Slave.ADMOB_FULL_ID_STATIC, appFullAdsCloseListner, false);
                    break;
            }
        }

    }

    /**
     * Shows a launch full ad from Slave.LAUNCH_FULL_ADS_providers at adObject.index through a
     * LaunchFullAdListener that carries mFullAdsCloseListener and nav_id. The day and launch-count
     * gate is checked again on each step, and failing it calls onFullAdClosed on the wrapper. An
     * index past the end, or an in-house provider while offline, returns with no callback.
     */
    public final void loadFullAdsOnLaunch(Activity activity, String nav_id, WaterfallIndex adObject, FullAdsCloseListener mFullAdsCloseListener) {

        System.out.println("NewEngine loadFullAdsOnLaunch "+activity.getLocalClassName());

        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        LaunchFullAdListener adCallback = new LaunchFullAdListener(this,adObject, activity, mFullAdsCloseListener, nav_id);

        if (index < Slave.LAUNCH_FULL_ADS_providers.size()) {
            AdsProviders providers = Slave.LAUNCH_FULL_ADS_providers.get(index);
            Log.d("AdsHelper ",
                    AdsLog.buildMessage(index, "NewEngine showFullAdsOnLaunch ", " ").append(providers.provider_id).append(" ")
                    .append(providers.ad_id).toString());
            if (ConsentManager.getDayCount(activity) >= ConsentManager.toInt(Slave.LAUNCH_FULL_ADS_start_date)
                    && DataHubConstant.APP_LAUNCH_COUNT > ConsentManager.toInt(Slave.LAUNCH_FULL_ADS_show_after)) {
                switch (providers.provider_id) {
                    case "Facebook_Full_Page_Ads":
                        FacebookAdsProvider.getInstance().showFullAd(activity, adCallback, providers.ad_id, true);
                        break;
                    case "AppNext_Full_Ads":
                        AppNextProvider.getInstance(activity).showFullAd(activity, providers.ad_id, adCallback, true);
                        break;
                    case "Inhouse_FullAds":
                    case "Inhouse_FullAds_Deeplink":
                        if (ConsentManager.isNetworkConnected(activity)) {
                            Slave.LAUNCH_FULL_ADS_src = providers.src;
                            Slave.LAUNCH_FULL_ADS_clicklink = providers.clicklink;
                            InhouseAdLoader.showFullAd(activity, "launch_full_ads", Slave.LAUNCH_FULL_ADS_src,
                                    Slave.LAUNCH_FULL_ADS_clicklink, adCallback);
                        }
                        break;
                    case "Applovin_Full_Ads":
                        ComponentHolder.getInstance(activity).showInterstitialAd(activity, adCallback, true);
                        break;
                    case "Admob_Mediation_Full_Ads":
                        AdmobMediationProvider.getInstance(activity).showFullAd(activity, adCallback, providers.ad_id, true);
                        break;
                    case "Admob_FullAds":
                        AdmobFullAdsProvider.getInstance(activity).showFullAd(activity, nav_id, providers.ad_id, adCallback, true);
                        break;
                    case "ApplovinMax_Mediation_Full_Ads":
                        ApplovinMaxProvider.getInstance(activity).showFullAd(activity, adCallback, providers.ad_id, true);
                        break;
                    default:
                        AdmobFullAdsProvider.getInstance(activity).showFullAd(activity, nav_id, Slave.ADMOB_FULL_ID_STATIC, adCallback, true);
                        break;
                }
            } else {
                adCallback.onFullAdClosed();
            }
        }
    }

    /**
     * Caches a launch full ad from Slave.LAUNCH_FULL_ADS_providers at adObject.index for
     * showLaunchFullAds, with a LaunchFullAdListener wrapping the caller's listener and op_id.
     * Unlike the other dispatchers, an index past the end calls onAdsClosed directly, so the
     * caller hears back when the list is exhausted.
     */
    public final void getNewLaunchCacheFullPageAd(Activity activity, String op_id, WaterfallIndex adObject, LaunchFullAdsListener mLaunchFullAdsCloseListener) {


        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        LaunchFullAdListener mLaunchFullAdsCloseListener2 = new LaunchFullAdListener(this,mLaunchFullAdsCloseListener, adObject, activity, op_id);

        if (index >= Slave.LAUNCH_FULL_ADS_providers.size()) {
            mLaunchFullAdsCloseListener.onAdsClosed();
        } else {
            AdsProviders providers = Slave.LAUNCH_FULL_ADS_providers.get(index);
            AdsLog.appendAndLog(AdsLog.buildMessage(index, "NewEngine getNewLaunchCacheFullPageAd ", " ").append(providers.provider_id)
                    .append(" "), providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Facebook_Full_Page_Ads":
                    FacebookAdsProvider.getInstance().cacheFullAd(activity, mLaunchFullAdsCloseListener2, providers.ad_id, true);
                    break;
                case "AppNext_Full_Ads":
                    AppNextProvider.getInstance(activity).cacheFullAd(activity, providers.ad_id, mLaunchFullAdsCloseListener2, true, true);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    // In-house launch ads need no preload: being online reports loaded at once,
                    // and being offline reports failure 17.
                    if (ConsentManager.isNetworkConnected(activity)) {
                        mLaunchFullAdsCloseListener2.onFullAdLoaded();
                        break;
                    }
                    mLaunchFullAdsCloseListener2.onFullAdFailed(17, "Internet issue");
                    break;
                case "Applovin_Full_Ads":
                    ComponentHolder.getInstance(activity).loadInterstitialAd(activity, mLaunchFullAdsCloseListener2, true);
                    break;
                case "Admob_Mediation_Full_Ads":
                    AdmobMediationProvider.getInstance(activity).cacheFullAd(activity, providers.ad_id, mLaunchFullAdsCloseListener2, true);
                    break;
                case "Admob_FullAds":
                    AdmobFullAdsProvider.getInstance(activity).cacheFullAd(activity, op_id, providers.ad_id, mLaunchFullAdsCloseListener2, true);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    ApplovinMaxProvider.getInstance(activity).cacheFullAd(activity, mLaunchFullAdsCloseListener2, providers.ad_id, true);
                    break;
                default:
                    AdmobFullAdsProvider.getInstance(activity).cacheFullAd(activity, op_id, Slave.ADMOB_FULL_ID_STATIC, mLaunchFullAdsCloseListener2, true);
                    break;
            }
        }

    }

    /**
     * Loads one large-native step from Slave.NATIVE_LARGE_providers at adObject.index into
     * container through a NativeLargeListener. In-house ads use an inline DataRequestLoader of
     * type "native_large" sized by height_native_large. AppNext uses its cached ad plus a
     * null-listener refill, and unknown ids fall back to Slave.ADMOB_BANNER_ID_LARGE_STATIC.
     */
    public final void getNewNativeLarge(Activity activity, WaterfallIndex adObject, ViewGroup container) {

        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        NativeLargeListener adCallback = new NativeLargeListener(this,container, adObject, activity);

        if (index < Slave.NATIVE_LARGE_providers.size()) {
            AdsProviders providers = Slave.NATIVE_LARGE_providers.get(index);
            AdsLog.appendAndLog(AdsLog.buildMessage(index, "NewEngine getNewNativeLarge ", " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Facebook_Native_Large":
                    FacebookAdsProvider.getInstance().loadNative(activity, adCallback, providers.ad_id, true);
                    break;
                case "Admob_Mediation_Native_Large":
                    AdmobMediationNativeProvider.getInstance(activity).loadNative(activity, adCallback, providers.ad_id, true);
                    break;
                case "Inhouse_Large":
                case "Inhouse_Large_Deeplink": {
                    InhouseAdRenderer renderer = new InhouseAdRenderer();
                    renderer.display = activity.getWindowManager().getDefaultDisplay();
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) activity.getResources().getDimension(R.dimen.height_native_large));
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setLayoutParams(params);
                    DataRequest request = new DataRequest();
                    DataRequestLoader loader = new DataRequestLoader(activity, new InhouseRequestCallback(renderer, activity, layout, params, adCallback), 6);
                    loader.setType("native_large");
                    loader.execute(request);
                    layout.setOnClickListener(new InhouseClickListener(renderer, activity, 1));
                    break;
                }
                case "AppNext_Native_Large": {
                    AppNextProvider appNextProvider = AppNextProvider.getInstance(activity);
                    String ad_id = providers.ad_id;
                    NativeAd nativeAd = appNextProvider.nativeAd;
                    if (nativeAd == null) {
                        appNextProvider.loadNativeLarge(activity, ad_id, adCallback);
                        break;
                    }
                    if (nativeAd.getAdTitle() != null) {
                        LinearLayout holder = new LinearLayout(activity);
                        NativeAdView view = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.ads_appnext_native_large, holder, false);
                        AppNextProvider.populateLargeView(activity, appNextProvider.nativeAd, view);
                        holder.addView(view);
                        adCallback.onAdLoaded(holder);
                    } else {
                        // A cached ad without a title still triggers the refill below, so the next
                        // call may find a usable one.
                        adCallback.onAdFailed(10, "Tittle null");
                    }
                    // preload the next ad
                    appNextProvider.loadNativeLarge(activity, ad_id, null);
                    break;
                }
                case "ApplovinMax_Mediation_Native_Large": {
                    ApplovinMaxProvider maxProvider = ApplovinMaxProvider.getInstance(activity);
                    String ad_id = providers.ad_id;
                    if (ad_id != null && !ad_id.equals("")) {
                        String trimmedId = ad_id.trim();
                        Log.d("AppLovinMax", "NewEngine showAppLovinNativeLarge mediation applovinMax id:-  " + trimmedId);
                        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ads_max_native_large)
                                .setTitleTextViewId(R.id.ad_title).setBodyTextViewId(R.id.ad_body)
                                .setAdvertiserTextViewId(R.id.ad_advertiser).setIconImageViewId(R.id.ad_icon)
                                .setMediaContentViewGroupId(R.id.ad_media).setCallToActionButtonId(R.id.ad_call_to_action).build();
                        MaxNativeAdView view = new MaxNativeAdView(binder, activity);
                        maxProvider.nativeAdLoader = new MaxNativeAdLoader(trimmedId, activity);
                        maxProvider.nativeAdLoader.loadAd(view);
                        maxProvider.nativeAdLoader.setNativeAdListener(new AppLovinNativeAdListener(maxProvider, adCallback, 1));
                    } else {
                        adCallback.onAdFailed(9, "Ads Id Null");
                    }
                    break;
                }
                case "Admob_Native_Large":
                    NativeAdManager.getInstance(activity).loadNative(activity, adCallback, providers.ad_id, true);
                    break;
                case "Applovin_Native_Large":
                    ComponentHolder.getInstance(activity);
                    adCallback.onAdFailed(8, "Native ads Not supported");
                    break;
                default:
                    NativeAdManager.getInstance(activity).loadNative(activity, adCallback, Slave.ADMOB_BANNER_ID_LARGE_STATIC, true);
                    break;
            }
        }


    }

    /**
     * Medium native step over Slave.NATIVE_MEDIUM_providers, used by the native_medium route of
     * getNativeLarge. It differs from getNewNativeRectangle in four ways: listener flag 1 instead
     * of 0, loadNative rather than showNativeRectangle for AdMob, the ads_max_native_medium
     * layout, and Admob_Mediation_Native_Mid going straight to loadNative without a cache check.
     */
    public final void getNewNativeMedium(Activity activity, WaterfallIndex adObject, ViewGroup container) {
        app.ads2.AdsHelper.getInstance();
        int index = adObject.index;
        NativeAdFailureListener adCallback = new NativeAdFailureListener(this,container, adObject, activity, 1);

        if (index < Slave.NATIVE_MEDIUM_providers.size()) {
            AdsProviders providers = Slave.NATIVE_MEDIUM_providers.get(index);
            AdsLog.appendAndLog(AdsLog.buildMessage(index, "NewEngine getNewNativeMedium ", " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Applovin_Native_Medium":
                    ComponentHolder.getInstance(activity);
                    adCallback.onAdFailed(8, "Native ads Not supported");
                    break;
                case "Inhouse_Medium":
                case "Inhouse_Medium_Deeplink":
                    InhouseAdLoader.loadNativeMedium(activity, adCallback);
                    break;
                case "Admob_Native_Medium":
                    NativeAdManager.getInstance(activity).loadNative(activity, adCallback, providers.ad_id, false);
                    break;
                case "ApplovinMax_Mediation_Native_Mid": {
                    ApplovinMaxProvider maxProvider = ApplovinMaxProvider.getInstance(activity);
                    String ad_id = providers.ad_id;
                    if (ad_id != null && !ad_id.equals("")) {
                        String trimmedId = ad_id.trim();
                        Log.d("AppLovinMax", "NewEngine showAppLovinNativeMedium mediation applovinMax id:-  " + trimmedId);
                        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ads_max_native_medium)
                                .setTitleTextViewId(R.id.ad_title).setBodyTextViewId(R.id.ad_body)
                                .setAdvertiserTextViewId(R.id.ad_advertiser).setIconImageViewId(R.id.ad_icon)
                                .setMediaContentViewGroupId(R.id.ad_media).setCallToActionButtonId(R.id.ad_call_to_action).build();
                        MaxNativeAdView view = new MaxNativeAdView(binder, activity);
                        maxProvider.nativeAdLoader = new MaxNativeAdLoader(trimmedId, activity);
                        maxProvider.nativeAdLoader.loadAd(view);
                        maxProvider.nativeAdLoader.setNativeAdListener(new AppLovinNativeAdListener(maxProvider, adCallback, 0));
                    } else {
                        adCallback.onAdFailed(9, "Ads Id Null");
                    }
                    break;
                }
                case "AppNext_Native_Medium": {
                    AppNextProvider appNextProvider = AppNextProvider.getInstance(activity);
                    String ad_id = providers.ad_id;
                    NativeAd nativeAd = appNextProvider.nativeAd;
                    if (nativeAd == null) {
                        appNextProvider.loadNativeMedium(activity, ad_id, adCallback);
                        break;
                    }
                    if (nativeAd.getAdTitle() != null) {
                        LinearLayout holder = new LinearLayout(activity);
                        NativeAdView view = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.ads_appnext_native_medium, holder, false);
                        AppNextProvider.populateMediumView(activity, appNextProvider.nativeAd, view);
                        holder.addView(view);
                        adCallback.onAdLoaded(holder);
                    } else {
                        adCallback.onAdFailed(10, "Tittle null");
                    }
                    // preload the next ad
                    appNextProvider.loadNativeMedium(activity, ad_id, null);
                    break;
                }
                case "Admob_Mediation_Native_Mid":
                    AdmobMediationNativeProvider.getInstance(activity).loadNative(activity, adCallback, providers.ad_id, false);
                    break;
                case "Facebook_Native_Medium":
                    FacebookAdsProvider.getInstance().loadNative(activity, adCallback, providers.ad_id, false);
                    break;
                default:
                    NativeAdManager.getInstance(activity).loadNative(activity, adCallback, Slave.ADMOB_NATIVE_MEDIUM_ID_STATIC, false);
                    break;
            }
        }
    }

    /** Opens the remove-ads (billing list) screen. */
    public static void showRemoveAds(Context context, String pageId) {
        // Forwards unchanged to openBillingList.
        openBillingList(context, pageId);
    }

    /** showAppOpenAds with a callback that may be of any type; only an AdCallback2 is told. */
    public final void showAppOpenAd(Activity activity, WaterfallIndex adObject, Object callback) {
        // Anything that isn't an AdCallback2, null included, becomes a null callback, so the
        // AppOpenAdListener is built with null.
        showAppOpenAds(activity, adObject, callback instanceof AdCallback2 ? (AdCallback2) callback : null);
    }
}
