// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API), written from its callers: no ad is ever served.
package com.google.android.gms.ads;

/** A load failure. The stand-in reports only "no fill" (code 3). */
public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure every stand-in load reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
