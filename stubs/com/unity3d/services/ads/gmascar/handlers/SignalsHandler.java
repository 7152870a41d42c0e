// Stand-in for Unity Ads (not served by any registry), written from its callers in this tree: only the members they use.
package com.unity3d.services.ads.gmascar.handlers;

/** Receives the result of a GMA signals collection. */
public interface SignalsHandler {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String errorMessage);
}
