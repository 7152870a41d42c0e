// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk; the served build throws while loading
// under Robolectric), written from its callers in this tree: only the members they use. A load
// "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=applovin makes it
// answer with its no-fill error (code 204).
package com.applovin.mediation;

import adstandin.AdStandIn;

/** The stand-in's loaded ad and no-fill error (not an SDK class). */
public final class MaxStandIn {
    private MaxStandIn() {
    }

    public static boolean fails() {
        return AdStandIn.fails("applovin");
    }

    public static MaxAd ad(final String adUnitId, final MaxAdFormat format) {
        return new MaxAd() {
            public String getNetworkName() {
                return "AppLovin";
            }

            public String getNetworkPlacement() {
                return adUnitId;
            }

            public String getPlacement() {
                return null;
            }

            public MaxAdFormat getFormat() {
                return format;
            }

            public String getWaterfall() {
                return "stand-in";
            }
        };
    }

    public static final MaxError NO_FILL = new MaxError() {
        public String getMessage() {
            return "No Fill";
        }
    };
}
