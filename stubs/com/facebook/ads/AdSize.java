// Stand-in for Audience Network (com.facebook.android:audience-network-sdk, whose served build never
// answers under Robolectric), written from its callers in this tree: only the members they use. A
// load "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=facebook makes it
// answer "No fill".
package com.facebook.ads;

/** Banner sizes (height in dp; the width follows the screen). */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
