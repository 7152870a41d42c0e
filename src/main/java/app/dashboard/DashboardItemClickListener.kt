/*
 * Handles clicks on a dashboard card in two modes. Mode 0 anchors a popup menu of options to the
 * clicked view and dims the activity window. Its menu handler receives the card's position as it
 * stood at click time. Otherwise a click either toggles the card's checkbox while selection mode
 * is on, or opens the saved record in the edit screen. Both paths read the position from the
 * holder at click time.
 */
package app.dashboard

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.findNavController
import app.data.model.PreferenceRecord
import app.dialogs.PrompterBaseFragment
import app.callbacks.PopupDismissListener
import android.os.Bundle
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import analytics.AdLog

class DashboardItemClickListener(
    val cardAdapter: CardAdapter,
    val holder: CardViewHolder,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // layoutPosition is read when clicked, not bound at creation, so it reflects the
                // card's current place after list changes.
                val adapterPosition = holder.layoutPosition
                val fragment = cardAdapter.dashboardFragment
                if (v != null) {

                    val context = fragment.fragmentContext
                    // Without a fragment context no popup is built and the click is ignored.
                    if (context != null) {
                        val popupMenu = PopupMenu(context, v)

                        popupMenu.menuInflater.inflate(
                            R.menu.menu_options_without_forward,
                            popupMenu.menu
                        )

                        // force the menu icons, then show the popup at its anchor
                        popupMenu.setForceShowIcon(true)
                        popupMenu.show()
                        val requireActivity = fragment.requireActivity()
                        // Dims the whole window to 30% opacity while the popup is up; the dismiss
                        // listener below receives the fragment.
                        PrompterBaseFragment.setWindowAlpha(requireActivity, 0.3f)

                        // Listeners are attached after show(), which still works because they only
                        // fire on later user actions.
                        popupMenu.setOnDismissListener(PopupDismissListener(fragment))
                        popupMenu.setOnMenuItemClickListener(
                            CardMenuClickListener(fragment, adapterPosition, popupMenu))

                    }
                }
            }

            else -> {
                if (cardAdapter.selectionMode) {
                    // In selection mode a tap goes through the checkbox's own click handling
                    // instead of opening the record.
                    holder.binding.checkboxSelect.performClick()
                } else {
                    val adapterPosition = holder.layoutPosition
                    val fragment = cardAdapter.dashboardFragment
                    val context = fragment.fragmentContext
                    // Navigation happens only when the context is MainActivity; any other host
                    // makes the tap do nothing.
                    if (context is MainActivity) {
                        val localMainActivity = context as MainActivity
                        val selectedItem: PreferenceRecord? =
                            fragment.adapter?.getItem(adapterPosition)
                        val bundle = Bundle()
                        // The edit screen receives the record under the "script_data" key, so
                        // PreferenceRecord must be Serializable.
                        bundle.putSerializable("script_data", selectedItem)
                        localMainActivity.findNavController(R.id.main_nav_host_fragment).navigate(R.id.editSavedFragment, bundle)
                        AdLog.logEvent(localMainActivity, "DASHBOARD_SAVED_SCRIPT")
                        localMainActivity.reportEvent("Dashboard", "recoditemclick")
                    }
                }
            }
        }
    }
}
