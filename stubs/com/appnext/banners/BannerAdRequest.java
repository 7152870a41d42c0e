// Stand-in for the AppNext SDK (com.appnext.sdk:ads / :banners / :native-ads2, not served by any registry), written from its callers in this tree: only the members they use. A load shows a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=appnext makes it report "No Ads".
package com.appnext.banners;

/** Banner request options. */
public class BannerAdRequest {
    private String categories;
    private String postback;

    public BannerAdRequest setCategories(String categories) {
        this.categories = categories;
        return this;
    }

    public String getCategories() {
        return categories;
    }

    public BannerAdRequest setPostback(String postback) {
        this.postback = postback;
        return this;
    }

    public String getPostback() {
        return postback;
    }
}
