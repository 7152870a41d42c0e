/*
 * Handles taps for two unrelated parts of the UI, chosen by mode: modes 0 and 1 are the
 * dashboard's two sortable column headers, and mode 2 commits an edited chat message. The first
 * constructor takes the mode from its caller and stores the tapped header, the fragment, the other
 * header and both arrows in the shared fields. The second constructor fixes the mode at 2 and
 * reuses the same fields for the text, the message box, the chat adapter, the edit row and the
 * edit icon. onClick casts each field back to the type its branch expects, so what a field means
 * depends on which constructor built the listener.
 */
package app.callbacks

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tools.prompter.R
import com.tools.prompter.fragments.ChatFragment
import com.tools.prompter.fragments.DashboardFragment
import app.dashboard.ChatAdapter
import app.dialogs.PrompterBaseFragment
import app.sorting.ScriptComparator

class DashboardActionListener : View.OnClickListener {
    /**
     * Selects the branch in onClick. Every value other than 0 and 1 runs the chat-edit branch,
     * which expects the field types set by the second constructor.
     */
    val mode: Int
    /**
     * Holds the tapped header view for modes 0 and 1, or the message text for mode 2, which is why
     * it is typed Any.
     */
    val firstValue: Any
    val owner: Any
    val label: TextView
    val arrow: AppCompatImageView
    val container: View

    /**
     * The argument order differs from the field order: otherArrow is stored in arrow and
     * headerArrow in container, so onClick reads the tapped header's arrow from container.
     */
    constructor(header: AppCompatTextView, dashboardFragment: DashboardFragment, otherHeader: AppCompatTextView, otherArrow: AppCompatImageView, headerArrow: AppCompatImageView, mode: Int) {
        this.mode = mode
        firstValue = header
        owner = dashboardFragment
        label = otherHeader
        arrow = otherArrow
        container = headerArrow
    }

    constructor(lastText: String, messageText: EditText, chatAdapter: ChatAdapter, editRow: LinearLayout, actionEdit: AppCompatImageView) {
        mode = 2
        firstValue = lastText
        label = messageText
        owner = chatAdapter
        container = editRow
        arrow = actionEdit
    }

    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                // mContext is asserted non-null below, so a tap after the fragment has lost its
                // context throws.
                val dashboardFragment = owner as DashboardFragment
                val header = firstValue as AppCompatTextView
                // The tapped header is drawn in the brand colour and the other header is reset to
                // the label colour, which marks the active column.
                header.setTextColor(
                    ContextCompat.getColor(
                        dashboardFragment.mContext!!,
                        R.color.brand
                    )
                )
                val otherHeader = label as AppCompatTextView
                otherHeader.setTextColor(
                    ContextCompat.getColor(
                        dashboardFragment.mContext!!,
                        R.color.labelColor
                    )
                )
                val otherArrow = arrow
                val headerArrow = container as AppCompatImageView
                // primarySortReversed flips on each tap. For example, starting from false, the
                // first tap sets it to true, turns the arrow 180 degrees and sorts with
                // ScriptComparator(17). The next tap clears it, resets the rotation to 0 and sorts
                // with ScriptComparator(15).
                if (dashboardFragment.primarySortReversed) {
                    dashboardFragment.primarySortReversed = false
                    // The other header's arrow drawable is removed, so only one column shows an
                    // arrow at a time.
                    otherArrow.setImageDrawable(null)
                    headerArrow.rotation = 0.0f
                    headerArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            dashboardFragment.mContext!!,
                            R.drawable.dropdown
                        )
                    )
                    // The flag and the arrow change before the sort. If sorting or setItems
                    // throws, the exception is only printed, and the header shows the new
                    // direction while the list keeps its old order.
                    try {
                        val selectedItems = dashboardFragment.selectedItems
                        if (selectedItems != null) {
                            // sortWith reorders selectedItems in place, and the adapter then
                            // receives that same list object. A null list is passed to setItems
                            // without sorting.
                            selectedItems.sortWith(ScriptComparator(15))
                        }
                        dashboardFragment.adapter?.setItems(dashboardFragment.selectedItems)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    dashboardFragment.primarySortReversed = true
                    otherArrow.setImageDrawable(null)
                    headerArrow.rotation = 180.0f
                    headerArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            dashboardFragment.mContext!!,
                            R.drawable.dropdown
                        )
                    )
                    try {
                        val selectedItems = dashboardFragment.selectedItems
                        if (selectedItems != null) {
                            selectedItems.sortWith(ScriptComparator(17))
                        }
                        dashboardFragment.adapter?.setItems(dashboardFragment.selectedItems)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                val dashboardFragment = owner as DashboardFragment
                val header = firstValue as AppCompatTextView
                header.setTextColor(
                    ContextCompat.getColor(
                        dashboardFragment.mContext!!,
                        R.color.brand
                    )
                )
                val otherHeader = label as AppCompatTextView
                otherHeader.setTextColor(
                    ContextCompat.getColor(
                        dashboardFragment.mContext!!,
                        R.color.labelColor
                    )
                )
                val otherArrow = arrow
                val headerArrow = container as AppCompatImageView
                // This is the same toggle as mode 0, but on secondarySortReversed, using
                // ScriptComparator(18) for the reversed state and 16 otherwise. Each column has
                // its own flag, so a tap flips that column's last direction independently of the
                // other column.
                if (dashboardFragment.secondarySortReversed) {
                    dashboardFragment.secondarySortReversed = false
                    otherArrow.setImageDrawable(null)
                    headerArrow.rotation = 0.0f
                    headerArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            dashboardFragment.mContext!!,
                            R.drawable.dropdown
                        )
                    )
                    try {
                        val selectedItems = dashboardFragment.selectedItems
                        if (selectedItems != null) {
                            selectedItems.sortWith(ScriptComparator(16))
                        }
                        dashboardFragment.adapter?.setItems(dashboardFragment.selectedItems)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    dashboardFragment.secondarySortReversed = true
                    otherArrow.setImageDrawable(null)
                    headerArrow.rotation = 180.0f
                    headerArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            dashboardFragment.mContext!!,
                            R.drawable.dropdown
                        )
                    )
                    try {
                        val selectedItems = dashboardFragment.selectedItems
                        if (selectedItems != null) {
                            selectedItems.sortWith(ScriptComparator(18))
                        }
                        dashboardFragment.adapter?.setItems(dashboardFragment.selectedItems)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // In this branch firstValue is the text passed as lastText to the second
                // constructor.
                val questionText = firstValue as String
                val messageText = label as EditText
                val editRow = container as LinearLayout
                val actionEdit: View = arrow
                // A non-empty text is committed: the box is locked with that text as its value,
                // and the text becomes the chat fragment's prompt.
                if (questionText.isNotEmpty()) {
                    messageText.isEnabled = false
                    messageText.isCursorVisible = false
                    messageText.setText(questionText)
                    (owner as ChatAdapter).chatFragment.prompt = questionText
                    val context = (owner as ChatAdapter).chatFragment.context
                    if (context != null) {
                        // The keyboard is hidden through the send button's view, and only while
                        // the fragment still has a context.
                        PrompterBaseFragment.hideKeyboard(context, (owner as ChatAdapter).chatFragment.binding?.sendButton)
                    }
                    (owner as ChatAdapter).chatFragment.binding?.sendButton?.visibility = View.VISIBLE
                    // The send button is shown again and the edit row is swapped for the edit
                    // icon, which ends edit mode.
                    editRow.visibility = View.GONE
                    actionEdit.visibility = View.VISIBLE
                } else {
                    // An empty text leaves the edit row open and shows an error toast through the
                    // adapter's fragment, cast to ChatFragment.
                    val chatFragment = (owner as ChatAdapter).fragment as ChatFragment
                    chatFragment.showToast(chatFragment.context?.resources?.getString(R.string.error_type_text))
                }
            }
        }
    }
}
