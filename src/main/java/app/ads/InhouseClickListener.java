package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.AdLog;

/**
 * Click on an in-house ad container: opens the campaign's deep link (deeplink campaigns) or its
 * click link. mode only names the slot in the logged event (1 native/rectangle, 2 banner).
 */
public final class InhouseClickListener implements View.OnClickListener {
    public final InhouseAdRenderer renderer;
    public final Activity activity;
    public final int mode;

    public InhouseClickListener(InhouseAdRenderer renderer, Activity activity, int mode) {
        this.renderer = renderer;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        String target = "deeplink".equalsIgnoreCase(renderer.campType) ? renderer.clickValue : renderer.clickLink;
        AdLog.logEvent(activity, mode == 2 ? "INHOUSE_BANNER_CLICK" : "INHOUSE_NATIVE_CLICK");
        if (target == null || target.isEmpty()) return;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
