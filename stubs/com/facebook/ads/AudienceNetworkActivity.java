// Stand-in for Audience Network (com.facebook.android:audience-network-sdk, whose served build never
// answers under Robolectric), written from its callers in this tree: only the members they use. A
// load "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=facebook makes it
// answer "No fill".
package com.facebook.ads;

import android.app.Activity;

/** The SDK's full-screen ad activity (the tree names it only to keep app-open ads off it). */
public class AudienceNetworkActivity extends Activity {
}
