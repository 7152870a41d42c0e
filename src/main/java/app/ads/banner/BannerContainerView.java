/*
 * Plain LinearLayout built on an activity, used as the wrapper that a loaded rectangle banner view
 * is added into.
 */
package app.ads.banner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public final class BannerContainerView extends LinearLayout {
    public BannerContainerView(Activity activity) {
        super(activity);

        LayoutInflater.from(activity);

    }
}
