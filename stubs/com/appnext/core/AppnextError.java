// Stand-in for the AppNext SDK (com.appnext.sdk:ads / :banners, not served by any registry), written from its callers in this tree: only the members they use. A load shows a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=appnext makes it report "No Ads".
package com.appnext.core;

/** An ad request error. */
public class AppnextError {
    public static final String NO_ADS = "No Ads";

    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
