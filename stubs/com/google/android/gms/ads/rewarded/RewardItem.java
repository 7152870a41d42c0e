// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API), written from its callers: no ad is ever served.
package com.google.android.gms.ads.rewarded;

/** A rewarded ad's reward. */
public interface RewardItem {
    String getType();

    int getAmount();
}
