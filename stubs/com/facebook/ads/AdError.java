// Stand-in for Audience Network (com.facebook.android:audience-network-sdk, whose served build never
// answers under Robolectric), written from its callers in this tree: only the members they use. A
// load "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=facebook makes it
// answer "No fill".
package com.facebook.ads;

/** A load error: code and message. */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AdError " + errorCode + ": " + errorMessage;
    }
}
