/*
 * A long press enters selection mode and marks the pressed card as checked. It adds the card's
 * record to filteredItems and redraws the list. Then it updates the selection title with the count
 * and switches the app bar to show a delete icon. Returning false leaves the long press
 * unconsumed, so Android may still deliver a normal click when the finger lifts.
 */
package app.dashboard

import android.view.View
import app.data.model.PreferenceRecord
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import androidx.appcompat.content.res.AppCompatResources

class DashboardItemLongClickListener(
    val adapter: CardAdapter,
    val holder: CardViewHolder,
    val model: PreferenceRecord
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        // Setting this first changes how later item clicks behave: they toggle checkboxes instead
        // of opening records.
        adapter.selectionMode = true


        // mark this item as checked
        adapter.checkedStates!![holder.layoutPosition] = true


        // add or remove the model from the selected items
        if (adapter.checkedStates!![holder.layoutPosition]) adapter.filteredItems?.add(model)
        else adapter.filteredItems?.remove(model)

        // refresh the ui
        adapter.notifyDataSetChanged()
        // The count shown in the title is the size of filteredItems; a null list throws here.
        val selectedCount = adapter.filteredItems?.size!!
        val fragment = adapter.dashboardFragment

        fragment.updateSelectionTitle(selectedCount)

        val adapterPosition = holder.layoutPosition
        val context = fragment.fragmentContext
        if (context is MainActivity) {

            // Shows the app bar with a delete icon as navigation and hides the action layout;
            // invalidateOptionsMenu rebuilds the menu for selection mode.
            context.binding?.appBar?.visibility = View.VISIBLE
            context.binding?.toolbar
                ?.navigationIcon = AppCompatResources.getDrawable(context, R.drawable.round_delete_24)
            context.binding?.actionLayout?.visibility = View.GONE

            context.invalidateOptionsMenu()
        }
        return false;
    }
}
