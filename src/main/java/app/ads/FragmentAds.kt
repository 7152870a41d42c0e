package app.ads

import androidx.fragment.app.Fragment
import app.ads.banner.AdsHelper

/**
 * Shows the full-screen ad of a screen event (navId) over the fragment's activity; AdsHelper skips
 * it for buyers.
 */
fun showFragmentAd(fragment: Fragment, navId: String) {
    AdsHelper.getInstance().showFullAds(fragment.activity, navId, "DEFAULT")
}
