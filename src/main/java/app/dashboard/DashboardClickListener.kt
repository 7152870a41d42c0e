/*
 * Handles two MainActivity buttons. In mode 0 the action depends on the current fragment. On the
 * dashboard it either leaves selection mode or opens the More screen and logs the visit. On the
 * More screen it goes back, and on any other fragment it does nothing. Every other mode logs an
 * event and opens the billing list.
 */
package app.dashboard

import androidx.navigation.findNavController
import analytics.AdLog
import app.ads.banner.AdsHelper
import android.view.View
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import com.tools.prompter.fragments.DashboardFragment
import com.tools.prompter.fragments.MoreFragment

class DashboardClickListener(
    val mainActivity: MainActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (mainActivity.currentFragment is DashboardFragment) {
                    val dashboardFragment: DashboardFragment? =
                        mainActivity.currentFragment as DashboardFragment
                    val cardAdapter: CardAdapter? = dashboardFragment!!.adapter
                    // A null adapter counts as "not selecting", so the click navigates to the More
                    // screen instead of clearing a selection.
                    if (cardAdapter != null && cardAdapter.selectionMode) {
                        (mainActivity.currentFragment as DashboardFragment).clearSelection()
                        // Clearing the selection also restores the normal dashboard toolbar and
                        // bars.
                        mainActivity.showDashboardChrome()
                    } else {
                        mainActivity.findNavController(R.id.main_nav_host_fragment).navigate(R.id.moreFragment, null)
                        AdLog.logEvent(mainActivity, "DASHBOARD_MORE")
                        mainActivity.reportEvent("MORE_PAGE_", "DEFAULT")
                    }
                } else if (mainActivity.currentFragment is MoreFragment) {
                    // The same button acts as back when More is showing.
                    mainActivity.onBackPressed()
                }
            }

            else -> {

                AdLog.logEvent(mainActivity, "DASHBOARD_IN_APP")
                AdsHelper.openBillingList(mainActivity, "DASHBOARD_PAGE")
            }
        }
    }
}
