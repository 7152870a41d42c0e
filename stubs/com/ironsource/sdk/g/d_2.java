// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.sdk.g;

/** Product types. */
public final class d_2 {
    public enum e {
        RewardedVideo, Interstitial, OfferWall, Banner
    }
}
