// Stand-in for Audience Network (com.facebook.android:audience-network-sdk, whose served build never
// answers under Robolectric), written from its callers in this tree: only the members they use. A
// load "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=facebook makes it
// answer "No fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Where a native ad's image or video goes (the placeholder has none). */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
