// Stand-in for Google Mobile Ads' AdMob mediation adapter (play-services-ads; not served here), written from its callers: its class only keys network extras on an AdRequest.
package com.google.ads.mediation.admob;

/** Key class for AdMob network extras, e.g. the "collapsible" banner placement. */
public final class AdMobAdapter {
}
