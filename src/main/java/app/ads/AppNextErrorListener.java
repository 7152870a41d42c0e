/*
 * Prints each Appnext ad error and forwards it to the callback as onFullAdFailed with code 22, but
 * only when showErrors is true.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdError;

import app.ads.callback.AdCallback2;

public final class AppNextErrorListener implements OnAdError {

    public final boolean showErrors;
    public final AdCallback2 ad;

    public AppNextErrorListener(final AdCallback2 ad, boolean showErrors) {
        this.showErrors = showErrors;
        this.ad = ad;
    }

    @Override
    public void adError(String error) {
        System.out.println("AppNextAdsUtils.getOnAdError " + error);
        if (this.showErrors) this.ad.onFullAdFailed(22, error);
    }
}
