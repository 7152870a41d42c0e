/*
 * Receives results for the dashboard list in two modes. Mode 0 gets the delete dialog's Boolean
 * answer and removes every checked recording. Any other mode gets a list of records and fills or
 * refreshes the card list. Both modes read and write the fragment's adapter, and the list mode
 * stores the list in selectedItems, which the header sort listener later sorts in place.
 */
package app.callbacks

import app.ads.showFragmentAd
import app.dashboard.CardAdapter
import app.data.model.PreferenceRecord
import com.tools.prompter.R
import com.tools.prompter.fragments.DashboardFragment
import java.io.File
import java.util.ArrayList

class DashboardListCallback(val owner: DashboardFragment, val mode: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(mode){
            0 -> {
                val isConfirmed = p1 as Boolean
                if (isConfirmed) {
                    owner.adapter?.selectionMode = false
                    // Indices run from the last down to 0, so if a removal shifts positions, the
                    // positions still to be visited are unaffected.
                    for (i in owner.adapter!!.itemCount - 1 downTo 0) {
                        owner.adapter?.let {
                            if (it.checkedStates != null && it.checkedStates?.get(i) == true) {
                                val model = it.getItem(i)
                                // The stored videoPath is a Uri string, and only its path part is
                                // used as the file to delete. A record without a path is still
                                // removed through the view model.
                                model.videoPath?.let { File(android.net.Uri.parse(it).path.toString()).delete() }
                                owner.viewModel.delete(model)
                                owner.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    owner.showToast(owner.resources.getString(R.string.video_deleted_success))
                    owner.reloadList()
                    showFragmentAd(owner, "DASHBOARD_DELETE")
                }
            }
            else -> {
                // A null list throws at the size check. An empty list only hides the progress
                // indicator and leaves selectedItems and the adapter unchanged.
                val items = p1 as List<PreferenceRecord>?
                if (items!!.size > 0) {
                    owner.binding?.let {
                        it.countText?.setText(owner.mContext?.resources?.getString(R.string.selected_videos, items.size))
                    }
                    val list = items as ArrayList<PreferenceRecord>
                    owner.selectedItems = list

                    owner.setProgressVisible(true)

                    // The adapter is built once, with its own copies of the list in items and
                    // originalItems and one checked flag per record. Later lists go through
                    // setItems instead.
                    if (owner.adapter == null) {
                        if (owner.mContext != null) {
                            owner.adapter =
                                CardAdapter().also { adapter ->
                                    adapter.fragment = owner
                                    adapter.dashboardFragment = owner
                                    adapter.filteredItems = ArrayList()
                                    adapter.items = ArrayList(list)
                                    adapter.originalItems = ArrayList(list)
                                    adapter.checkedStates = BooleanArray(list.size)
                                }
                        }
                        owner.binding?.let { binding ->
                            binding.recyclerView?.adapter = owner.adapter
                        }
                    } else {
                        owner.adapter?.setItems(list)
                    }
                } else {
                    owner.setProgressVisible(false)
                }
            }
        }
    }
}
