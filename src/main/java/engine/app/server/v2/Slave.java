package engine.app.server.v2;

import android.content.Context;

import engine.app.server.v4.AdsProviders;
import engine.app.server.v4.PageEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's server-driven configuration: ad provider waterfalls per slot, their start days and
 * display modes, launch/rate/update/in-app prompts, cross-promotion, exit page, and the purchase
 * flags. The master-config parser fills these; until then they hold the defaults below (no
 * providers, prompts off).
 */
public class Slave {

    // Purchase flags, set by the billing manager when a purchase is granted or restored.
    public static boolean IS_PRO;
    public static boolean IS_WEEKLY;
    public static boolean IS_MONTHLY;
    public static boolean IS_QUARTERLY;
    public static boolean IS_HALFYEARLY;
    public static boolean IS_YEARLY;

    // Static fallback ad unit ids.
    public static String ADMOB_BANNER_ID_STATIC = "";
    public static String ADMOB_BANNER_ID_LARGE_STATIC = "";
    public static String ADMOB_BANNER_ID_RECTANGLE_STATIC = "";
    public static String ADMOB_FULL_ID_STATIC = "";
    public static String ADMOB_NATIVE_MEDIUM_ID_STATIC = "";

    // Banner slots.
    public static ArrayList<AdsProviders> BOTTOM_BANNER_providers = new ArrayList<>();
    public static String BOTTOM_BANNER_start_date = "0";
    public static String BOTTOM_BANNER_call_native = "";
    public static String BOTTOM_BANNER_SHOW_COLLAPSIBLE = "";
    public static ArrayList<AdsProviders> TOP_BANNER_providers = new ArrayList<>();
    public static String TOP_BANNER_start_date = "0";
    public static String TOP_BANNER_call_native = "";
    public static String TOP_BANNER_SHOW_COLLAPSIBLE = "";
    public static ArrayList<AdsProviders> LARGE_BANNER_providers = new ArrayList<>();
    public static String LARGE_BANNER_start_date = "0";
    public static String LARGE_BANNER_call_native = "";
    public static String LARGE_BANNER_SHOW_COLLAPSIBLE = "";
    public static ArrayList<AdsProviders> RECTANGLE_BANNER_providers = new ArrayList<>();
    public static String RECTANGLE_BANNER_start_date = "0";
    public static String RECTANGLE_BANNER_call_native = "";

    // Native slots.
    public static ArrayList<AdsProviders> NATIVE_MEDIUM_providers = new ArrayList<>();
    public static String NATIVE_MEDIUM_start_date = "0";
    public static String NATIVE_MEDIUM_call_native = "";
    public static ArrayList<AdsProviders> NATIVE_LARGE_providers = new ArrayList<>();
    public static String NATIVE_LARGE_start_date = "0";
    public static String NATIVE_LARGE_call_native = "";

    // Navigation full ads.
    public static ArrayList<AdsProviders> FULL_ADS_providers = new ArrayList<>();
    public static String FULL_ADS_start_date = "0";
    public static String FULL_ADS_nevigation = "0";
    public static String FULL_ADS_src = "";
    public static String FULL_ADS_clicklink = "";
    public static Map<String, List<PageEvents>> FULL_ADS_PAGE_EVENT_LIST = new HashMap<>();
    /** Minimum gap between two navigation full ads, in milliseconds (0 = no gap). */
    public static long FULL_ADS_navigation_time;

    // Launch full ads.
    public static ArrayList<AdsProviders> LAUNCH_FULL_ADS_providers = new ArrayList<>();
    public static String LAUNCH_FULL_ADS_start_date = "0";
    public static String LAUNCH_FULL_ADS_show_after = "0";
    public static String LAUNCH_FULL_ADS_src = "";
    public static String LAUNCH_FULL_ADS_clicklink = "";

    // App-open ads.
    public static ArrayList<AdsProviders> APP_OPEN_ADS_providers = new ArrayList<>();
    public static String APP_OPEN_ADS_start_date = "0";
    public static String APP_OPEN_ADS_nevigation = "0";

    // Launch prompts: the launch counts at which each prompt shows once, and the repeat periods.
    public static ArrayList<LaunchNonRepeatCount> LAUNCH_NON_REPEAT_COUNT = new ArrayList<>();
    public static String LAUNCH_REPEAT_FULL_ADS = "";
    public static String LAUNCH_REPEAT_EXIT = "";
    public static String LAUNCH_REPEAT_RATE = "";
    public static String LAUNCH_REPEAT_REMOVEADS = "";

    // In-app (billing) page after splash.
    public static String INAPP_SHOW_COUNT = "";
    public static String INAPP_SHOW_AFTER_LAUNCH = "0";
    public static String INAPP_EXPERIMENT_END_DATE = "0";

    // Rate dialog.
    public static String RATE_APP_HEADER_TEXT = "";
    public static String RATE_APP_rateapptext = "";
    public static String RATE_APP_BG_COLOR = "";
    public static String RATE_APP_BUTTON_BG = "";
    public static String RATE_APP_BUTTON_TEXT = "";
    public static String RATE_APP_BUTTON_TEXT_COLOR = "";

    // Update prompt.
    public static String UPDATES_appurl = "";
    public static String UPDATES_prompttext = "";
    public static String UPDATES_updateTYPE = "";
    public static String UPDATES_version = "";

    // Cross promotion.
    public static String CP_is_start = "";
    public static String CP_startday = "0";
    public static String CP_package_name = "";
    public static String CP_camp_img = "";
    public static String CP_camp_click_link = "";

    // Links and texts.
    public static String ABOUTDETAIL_TERM_AND_COND = "";
    public static String ABOUTDETAIL_PRIVACYPOLICY = "";
    public static String MOREAPP_moreurl = "";
    public static String SHARE_TEXT = "";
    public static String SHARE_URL = "";

    // Exit page and its game feature.
    public static String EXIT_TYPE = "";
    public static String game_ads_responce_provider = "";
    public static String game_ads_responce_show_status = "";
    public static String game_ads_responce_title = "";
    public static String game_ads_responce_sub_title = "";
    public static String game_ads_responce_icon = "";
    public static String game_ads_responce_Link = "";
    public static String game_ads_responce_button_text = "";
    public static String game_ads_responce_button_text_color = "";
    public static String game_ads_responce_button_bg_color = "";
    public static String getGame_ads_responce_page_id = "";
    public static String getGame_ads_responce_position_name = "";
    public static String getGame_ads_responce_view_type_game = "";

    // Billing page plans, as the JSON array of the master config ("billing").
    public static String BILLING_LIST_JSON = "";
    // Game features of the exit page, as the JSON array of the master config ("game_features").
    public static String GAME_FEATURES_JSON = "";

    // Free-form switches from the server.
    public static String ETC_1 = "";
    public static String ETC_3 = "";
    public static String ETC_5 = "";

    /** True when any premium plan is active. */
    public static boolean hasPurchased(Context context) {
        return IS_PRO || IS_WEEKLY || IS_MONTHLY || IS_QUARTERLY || IS_HALFYEARLY || IS_YEARLY;
    }

    /** The configured minimum gap between navigation full ads, in milliseconds. */
    public static long fullAdsNavigationTime() {
        return FULL_ADS_navigation_time;
    }
}
