// Stand-in for Unity Ads (not served by any registry), written from its callers in this tree: only the members they use.
package com.unity3d.services.ads.gmascar.handlers;

/** Handles the events of one SCAR (GMA) interstitial ad; callers only hold it. */
public class ScarInterstitialAdHandler {
}
