// Stand-in for the AppNext SDK (com.appnext.sdk:ads, not served by any registry), written from its callers in this tree: only the members they use. The tree names this activity only to keep app-open ads off AppNext's full-screen ad.
package com.appnext.ads.interstitial;

import android.app.Activity;

/** AppNext's full-screen interstitial activity. */
public class InterstitialActivity extends Activity {
}
