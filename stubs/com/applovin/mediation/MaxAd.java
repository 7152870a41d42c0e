// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk; the served build throws while loading
// under Robolectric), written from its callers in this tree: only the members they use. A load
// "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=applovin makes it
// answer with its no-fill error (code 204).
package com.applovin.mediation;

/** A loaded MAX ad: which network filled it, where. */
public interface MaxAd {
    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    MaxAdFormat getFormat();

    String getWaterfall();
}
