/*
 * Filters either the dashboard's script cards or a cursor-backed list, depending on mode.
 * Android's Filter runs performFiltering off the main thread and then runs publishResults on it.
 * In mode 1, titles in the adapter's selectedItems are matched into a new originalItems list,
 * which is then either swapped into items or replaced by the empty view. In mode 0, the constraint
 * goes to the CursorAdapter, and the cursor it returns is installed. Every method reads the shared
 * source field, whose type must match the mode.
 */
package app.prompter.filters

import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.Filter

import androidx.cursoradapter.widget.CursorAdapter

import app.dashboard.CardAdapter

import com.tools.prompter.fragments.DashboardFragment
import app.data.model.PreferenceRecord

import java.util.ArrayList
import java.util.Locale

/**
 * Mode 0 filters through a CursorAdapter source (e.g. a search view's suggestions), mode 1 through a CardAdapter; source is cast
 * to the type that matches the mode.
 */
public class SearchFilter : Filter {
  public val `mode`: Int

  public var `source`: Any?

  public constructor() {
    this.`mode` = 0
    // The no-argument form leaves source null, so a CursorAdapter must be assigned before any
    // filtering or string conversion, or the cast throws.
    this.`source` = null
  }

  public constructor(adapter: CardAdapter) {
    this.`mode` = 1
    this.`source` = adapter
  }

  public override fun convertResultToString(resultValue: Any?): CharSequence {
    // Mode 1 falls back to Filter's own conversion of the result value.
    if (`mode` != 0) return super.convertResultToString(resultValue)

    val cursor: Cursor? = resultValue as Cursor?
    return (`source` as CursorAdapter).convertToString(cursor)
  }

  override fun performFiltering(constraint: CharSequence?): FilterResults {
    if (`mode` != 0) {
      val results: FilterResults = FilterResults()
      // originalItems gets a new list on every pass, so matches from an earlier query never carry
      // over.
      val filteredScripts: ArrayList<PreferenceRecord> = ArrayList()
      (`source` as CardAdapter).originalItems = filteredScripts
      // A null constraint throws in this mode; an empty one returns the whole selected list.
      if ((constraint!!.length == 0)) {
        results.count = (`source` as CardAdapter).selectedItems?.size!!
        results.values = (`source` as CardAdapter).selectedItems
      }
      else {
        // Matching is a case-insensitive substring test on titles. For example, titles "Intro" and
        // "Demo" with the query "IN" become "in", so only "intro" matches and the count is 1.
        val query: String = constraint.toString().lowercase(Locale.ROOT)
        // An empty selectedItems gives the range 0..-1, so no title is checked and the results
        // keep a count of 0 and null values.
        for (index: Int in ((0)..((`source` as CardAdapter).selectedItems!!.size - 1))) {
          val name: String = (`source` as CardAdapter).selectedItems!![index].scriptTitle.toString().lowercase(Locale.ROOT)
          if (name.contains(query)) {
            var scriptModel: PreferenceRecord = PreferenceRecord()
            scriptModel.scriptTitle = (`source` as CardAdapter).selectedItems!![index].scriptTitle
            scriptModel.scriptText = (`source` as CardAdapter).selectedItems!![index].scriptText
            scriptModel.createdAt = (`source` as CardAdapter).selectedItems!![index].createdAt
            scriptModel.videoDuration = (`source` as CardAdapter).selectedItems!![index].videoDuration
            scriptModel.videoPath = (`source` as CardAdapter).selectedItems!![index].videoPath
            scriptModel.colorCode = (`source` as CardAdapter).selectedItems!![index].colorCode
            // The id, favourite flag and share path too, so a found card is renamed, edited or
            // deleted as its own row.
            scriptModel.id = (`source` as CardAdapter).selectedItems!![index].id
            scriptModel.isFavourite = (`source` as CardAdapter).selectedItems!![index].isFavourite
            scriptModel.sharePath = (`source` as CardAdapter).selectedItems!![index].sharePath
            (`source` as CardAdapter).originalItems?.add((scriptModel))
            // The count is reset to the list size after each match, so it ends equal to the number
            // of matches.
            results.count = (`source` as CardAdapter).originalItems?.size!!
            results.values = (`source` as CardAdapter).originalItems
          }
        }
      }
      return results
    }

    // The adapter runs its own background query (a search view's suggestions adapter only
    // queries while the view is visible).
    val cursor: Cursor? = (`source` as CursorAdapter).runQueryOnBackgroundThread(constraint)
    val results: FilterResults = FilterResults()
    // A null cursor is reported as zero results with no values.
    if ((cursor != null)) {
      results.count = cursor.count
      results.values = cursor
    }
    else {
      results.count = 0
      results.values = null
    }
    return results
  }

  override fun publishResults(constraint: CharSequence?, results: FilterResults) {
    if (`mode` != 0) {
      // Only a query with no match leaves values null. An empty query always carries the selected
      // list, even when that list is empty.
      if (((results.values == null) && ((results.count <= 0)))) {
        val fragment: DashboardFragment = (`source` as CardAdapter).fragment as DashboardFragment
        fragment.binding?.emptyView?.setVisibility(View.VISIBLE)
        fragment.binding?.contentView?.setVisibility(View.GONE)
        (`source` as CardAdapter).items?.clear()
        (`source` as CardAdapter).notifyDataSetChanged()
      }
      else {
        (`source` as CardAdapter).items = (results.values as ArrayList<PreferenceRecord>)
        (`source` as CardAdapter).setItems(((`source` as CardAdapter).items))
        ((`source` as CardAdapter).fragment as DashboardFragment).showEmptyState()
        (`source` as CardAdapter).notifyDataSetChanged()
      }
    }
    else {
      val oldCursor: Cursor? = (`source` as CursorAdapter).cursor
      // A null result, or the cursor already shown, leaves the adapter as it is. Otherwise
      // changeCursor swaps in the new cursor and closes the old one.
      val newCursor: Cursor? = (results.values as Cursor?)?.takeIf { (it !== oldCursor) }
      if ((newCursor != null)) (`source` as CursorAdapter).changeCursor(newCursor)
    }
  }
}
