// Stand-in for the AppLovin adapter of AdMob mediation (com.google.ads.mediation:applovin), written
// from its callers: only the class that AdMob network extras are keyed by.
package com.applovin.mediation;

public class ApplovinAdapter {
}
