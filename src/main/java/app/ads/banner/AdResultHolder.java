/*
 * Carries one FullAdsCloseListener, fixed at construction, in a public final field.
 */
package app.ads.banner;

import app.ads.callback.FullAdsCloseListener;

public final class AdResultHolder {
  public final FullAdsCloseListener fullAd;

  public AdResultHolder(FullAdsCloseListener fullAd) {
    this.fullAd = fullAd;
  }
}
