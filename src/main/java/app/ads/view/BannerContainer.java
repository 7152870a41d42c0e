package app.ads.view;

import android.app.Activity;
import android.widget.LinearLayout;

/** The banner container added under the splash screen; attached is true while it is on screen. */
public class BannerContainer extends LinearLayout {
    public Activity activity;
    public boolean attached;

    public BannerContainer(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }
}
