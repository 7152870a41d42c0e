/*
 * Handles Appnext ad clicks by printing a trace line to standard output.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClicked;

public final class AppNextClickListener implements OnAdClicked {

    @Override
    public void adClicked() {
        System.out.println("AppNextAdsUtils.getOnAdClicked ");
    }
}
