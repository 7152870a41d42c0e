package com.tools.prompter.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.callbacks.DashboardActionListener
import app.callbacks.DashboardListCallback
import app.callbacks.ScriptTextWatcher
import app.dashboard.CardAdapter
import app.data.model.PreferenceRecord
import app.dialogs.PrompterBaseFragment
import app.dashboard.DashboardClickListener
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import databinding.DashboardBinding
import java.util.ArrayList

/**
 * Start destination: the saved scripts as cards, with a search box, a count, an empty state and a
 * selection mode (long press) that MainActivity's menu deletes from.
 */
class DashboardFragment : PrompterBaseFragment(R.layout.fragment_dashboard) {
    @JvmField var binding: DashboardBinding? = null
    @JvmField var adapter: CardAdapter? = null
    // The full list as last loaded; the adapter shows it or a filtered part of it.
    @JvmField var selectedItems: ArrayList<PreferenceRecord>? = null
    @JvmField var mContext: Context? = null
    @JvmField var primarySortReversed = false
    @JvmField var secondarySortReversed = false
    @JvmField var isSearchOpen = false

    val fragmentContext: Context?
        get() = mContext

    override fun onAttach(context: Context) {
        if (mContext == null) mContext = context
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DashboardBinding(
            view as ConstraintLayout,
            view.findViewById<AppCompatEditText>(R.id.searchInput),
            view.findViewById<AppCompatTextView>(R.id.countText),
            view.findViewById<FrameLayout>(R.id.contentView),
            view.findViewById<RecyclerView>(R.id.recyclerView),
            view.findViewById<AppCompatTextView>(R.id.emptyView),
            view.findViewById<ProgressBar>(R.id.progressBar)
        )
        binding?.recyclerView?.layoutManager = LinearLayoutManager(view.context)
        binding?.searchInput?.addTextChangedListener(ScriptTextWatcher(this, 1))
        // An adapter kept from an earlier view is attached to the new list right away; Room then
        // delivers the current rows, including every later change.
        binding?.recyclerView?.adapter = adapter
        setProgressVisible(true)
        val listCallback = DashboardListCallback(this, 1)
        viewModel.getAllScripts()?.observe(viewLifecycleOwner, Observer { list ->
            val rows = ArrayList(list ?: emptyList())
            listCallback(rows)
            // The list callback skips an empty table: the last script deleted leaves no card.
            if (rows.isEmpty()) {
                selectedItems = rows
                adapter?.setItems(rows)
                binding?.countText?.text = getString(R.string.selected_videos, 0)
            }
            // One check flag per card, also when the table grows or shrinks after the first load.
            adapter?.let { if (it.checkedStates?.size != rows.size) it.checkedStates = BooleanArray(rows.size) }
            // Search matches against the whole loaded list.
            adapter?.selectedItems = selectedItems
            showEmptyState()
        })
        bindActions(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /** The quick actions, the two sort headers and the search button. */
    private fun bindActions(view: View) {
        val main = activity as? MainActivity
        view.findViewById<View>(R.id.quickTextScript)!!.setOnClickListener { main?.openTextScript() }
        view.findViewById<View>(R.id.quickVoiceScript)!!.setOnClickListener { main?.openVoiceScript() }
        view.findViewById<View>(R.id.quickAiChat)!!.setOnClickListener { findNavController().navigate(R.id.chatFragment) }
        if (main != null) {
            view.findViewById<View>(R.id.quickMore)!!.setOnClickListener(DashboardClickListener(main, 0))
            view.findViewById<View>(R.id.quickPremium)!!.setOnClickListener(DashboardClickListener(main, 1))
        }
        val byDate = view.findViewById<AppCompatTextView>(R.id.sortByDate)!!
        val byDateArrow = view.findViewById<AppCompatImageView>(R.id.sortByDateArrow)!!
        val byName = view.findViewById<AppCompatTextView>(R.id.sortByName)!!
        val byNameArrow = view.findViewById<AppCompatImageView>(R.id.sortByNameArrow)!!
        byDate.setOnClickListener(DashboardActionListener(byDate, this, byName, byNameArrow, byDateArrow, 0))
        byName.setOnClickListener(DashboardActionListener(byName, this, byDate, byDateArrow, byNameArrow, 1))
        view.findViewById<View>(R.id.searchButton)!!.setOnClickListener { openSearch() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Shows the list when it has cards, otherwise the empty view. With an empty search box the
     * list is the whole loaded one: the search watcher hands it to the adapter only after this call.
     */
    fun showEmptyState() {
        val count = if (binding?.searchInput?.text.isNullOrEmpty()) selectedItems?.size else adapter?.itemCount
        val hasItems = (count ?: 0) > 0
        binding?.emptyView?.visibility = if (hasItems) View.GONE else View.VISIBLE
        binding?.contentView?.visibility = if (hasItems) View.VISIBLE else View.GONE
        if (!hasItems) setProgressVisible(false)
    }

    fun setProgressVisible(visible: Boolean) {
        binding?.progressBar?.visibility = if (visible && (adapter?.itemCount ?: 0) == 0) View.VISIBLE else View.GONE
    }

    fun updateSelectionTitle(count: Int) {
        activity?.title = getString(R.string.selected_videos, count)
    }

    fun updateSelectionCount(count: Int) = updateSelectionTitle(count)

    /** Leaves selection mode: every check is cleared, the list is redrawn and the normal dashboard bar returns. */
    fun clearSelection() {
        adapter?.let { cardAdapter ->
            cardAdapter.selectionMode = false
            cardAdapter.isFiltering = false
            cardAdapter.checkedStates?.fill(false)
            cardAdapter.filteredItems?.clear()
            cardAdapter.notifyDataSetChanged()
        }
        activity?.title = getString(R.string.app_name)
        (activity as? MainActivity)?.showDashboardChrome()
    }

    fun openSearch() {
        isSearchOpen = true
        binding?.searchInput?.visibility = View.VISIBLE
        binding?.searchInput?.requestFocus()
    }

    fun closeSearch() {
        isSearchOpen = false
        binding?.searchInput?.setText("")
        binding?.searchInput?.visibility = View.GONE
        mContext?.let { hideKeyboard(it, binding?.searchInput) }
        refreshList()
    }

    /** Shows the whole loaded list again (after a search is cleared). */
    fun refreshList() {
        selectedItems?.let { adapter?.setItems(it) }
        showEmptyState()
    }

    /** After a delete: the deleted (checked) cards leave at once and selection mode ends; Room's observer then brings the rows left in storage. */
    fun reloadList() {
        adapter?.let { a ->
            val deleted = (0 until a.itemCount).filter { a.checkedStates?.getOrNull(it) == true }.map { a.getItem(it) }
            selectedItems?.removeAll(deleted.toSet())
        }
        clearSelection()
        refreshList()
    }

    fun confirmDelete(context: Context, callback: (Boolean) -> Any?) {
        showConfirmDialog(context, callback)
    }
}
