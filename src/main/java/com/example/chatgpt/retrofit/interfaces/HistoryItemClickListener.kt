/*
 * Reports clicks and selections of a HistoryQuestion, which may be null, and long-click mode
 * changes.
 */
package com.example.chatgpt.retrofit.interfaces

import model.HistoryQuestion

public interface HistoryItemClickListener {
    fun onHistoryItemClicked(historyQuestion: HistoryQuestion?)
    fun onItemSelected(historyQuestion: HistoryQuestion?)
    fun onLongClickEnabled(isEnable: Boolean)
}
