// Stand-in for the AppNext SDK (com.appnext.sdk:ads / :banners, not served by any registry), written from its callers in this tree: only the members they use. It serves no ads: every load reports "No Ads".
package com.appnext.banners;

import android.content.Context;
import android.widget.FrameLayout;

/** Banner container view. */
public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
