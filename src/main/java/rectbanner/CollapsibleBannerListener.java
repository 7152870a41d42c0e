/*
 * When a banner loads, it is first detached from any earlier parent, then either wrapped in a new
 * BannerContainerView stored on adsHelper.pendingView or placed into the frame's inner banner
 * layout. On failure, the shared WaterfallIndex is advanced, the failure is logged, and
 * app.ads2.AdsHelper.loadBannerRectangle is called again with this same listener. That way, one
 * listener and one index object follow the waterfall through every provider until the
 * RECTANGLE_BANNER list runs out.
 */
package rectbanner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.banner.WaterfallIndex;

import com.tools.prompter.R;

import app.ads.banner.AdsHelper;
import app.ads.banner.BannerContainerView;
import app.ads.callback.AdCallback;
import app.common.AdsLog;
import engine.app.server.v2.Slave;

/**
 * Rectangle-banner waterfall step of AdsHelper.loadRectangleBanner. A loaded banner goes into the
 * holder frame, or, when pendingExists (a preload), is kept in AdsHelper.pendingView for the next
 * rectangle slot. A failure moves on to the next RECTANGLE_BANNER provider.
 */
public final class CollapsibleBannerListener implements AdCallback {
    public final AdsHelper adsHelper;
    public final WaterfallIndex loadState;
    public final FrameLayout frame;
    public final Activity activity;
    public final boolean pendingExists;
    public final String navId;

    public CollapsibleBannerListener(AdsHelper adsHelper, WaterfallIndex loadState, FrameLayout frame, Activity activity, boolean pendingExists, String navId) {
        this.adsHelper = adsHelper;
        this.loadState = loadState;
        this.frame = frame;
        this.activity = activity;
        this.pendingExists = pendingExists;
        this.navId = navId;
    }

    @Override
    public void onAdLoaded(View adView) {
        // A view can have only one parent, and addView throws if the child is still attached
        // elsewhere, so the view is removed from its old container first.
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        // Preload path: the frame is left untouched, and the wrapped banner waits in pendingView
        // until the next rectangle slot is filled.
        if (pendingExists) {
            BannerContainerView holder = new BannerContainerView(activity);
            holder.addView(adView);
            adsHelper.pendingView = holder;
            return;
        }
        // If the frame has no inner banner layout, the loaded view is not added anywhere.
        LinearLayout inner = frame.findViewById(R.id.linear_banner_inner);
        if (inner != null) {
            inner.removeAllViews();
            inner.addView(adView);
        }
    }

    @Override
    public void onAdFailed(int errorCode, String error) {
        // The index is incremented before the retry so the next request targets the following
        // provider. With three providers, a failure at 0 retries at 1, then at 2, and stops after
        // 2 fails because 3 is not below 3.
        loadState.index += 1;
        Log.d("AHandler", AdsLog.startMessage(loadState.index, "NewEngine loadRectangleBanner onAdFailed ", " ").append(AdsLog.errorName(errorCode)).append(" msg ").append(error).toString());
        if (loadState.index < Slave.RECTANGLE_BANNER_providers.size()) {
            app.ads2.AdsHelper.loadBannerRectangle(activity, navId, loadState.index, this);
        }
    }
}
