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

/**
 * One click handler serves both the dashboard sort headers and the chat rows. The mode picks the
 * branch, and each constructor fills the untyped fields with the views that branch later casts
 * back.
 */
class DashboardActionListener : View.OnClickListener {
    val mode: Int
    val firstValue: Any
    val owner: Any
    val label: TextView
    val arrow: AppCompatImageView
    val container: View

    /**
     * This form is for mode 0 or 1. On click, firstValue is recoloured with the brand colour,
     * label is reset to the plain label colour, arrow's image is cleared, and container shows the
     * direction icon.
     */
    constructor(appCompatTextView: AppCompatTextView, dashboardFragment: DashboardFragment, materialTextView: AppCompatTextView, materialImageView: AppCompatImageView, appCompatImageView2: AppCompatImageView, mode: Int) {
        this.mode = mode
        firstValue = appCompatTextView
        owner = dashboardFragment
        label = materialTextView
        arrow = materialImageView
        container = appCompatImageView2
    }

    /**
     * In this chat-row form the mode is fixed at 2, so onClick always takes the else branch. label
     * holds the message EditText, container the edit row and arrow the edit action view.
     */
    constructor(lastText: String, senderMessageTextView: EditText, chatAdapter: ChatAdapter, ll: LinearLayout, actionEdit: AppCompatImageView) {
        mode = 2
        firstValue = lastText
        label = senderMessageTextView
        owner = chatAdapter
        container = ll
        arrow = actionEdit
    }

    /**
     * Every cast below depends on which constructor built this listener. If the first constructor
     * is given a mode other than 0 or 1, it reaches the chat branch and throws on the String cast.
     */
    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                val dashboardFragment = owner as DashboardFragment
                val appCompatTextView = firstValue as AppCompatTextView
                appCompatTextView.setTextColor(
                    ContextCompat.getColor(
                        dashboardFragment.mContext!!,
                        R.color.brand
                    )
                )
                val materialTextView = label as AppCompatTextView
                materialTextView.setTextColor(
                    ContextCompat.getColor(
                        dashboardFragment.mContext!!,
                        R.color.labelColor
                    )
                )
                val materialImageView = arrow
                val appCompatImageView2 = container as AppCompatImageView
                // Each tap flips primarySortReversed. Leaving the reversed state shows the icon at
                // 0 degrees and uses ScriptComparator(15). Entering it shows 180 degrees and uses
                // ScriptComparator(17).
                if (dashboardFragment.primarySortReversed) {
                    dashboardFragment.primarySortReversed = false
                    materialImageView.setImageDrawable(null)
                    appCompatImageView2.rotation = 0.0f
                    appCompatImageView2.setImageDrawable(
                        ContextCompat.getDrawable(
                            dashboardFragment.mContext!!,
                            R.drawable.dropdown
                        )
                    )
                    // A failure here is only logged, so the flag and icons have already switched
                    // even when the list did not change.
                    try {
                        val selectedItems = dashboardFragment.selectedItems
                        if (selectedItems != null) {
                            selectedItems.sortWith(ScriptComparator(15))
                        }
                        // This runs even when selectedItems is null, in which case setItems
                        // receives null.
                        dashboardFragment.adapter?.setItems(dashboardFragment.selectedItems)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                } else {
                    dashboardFragment.primarySortReversed = true
                    materialImageView.setImageDrawable(null)
                    appCompatImageView2.rotation = 180.0f
                    appCompatImageView2.setImageDrawable(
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
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
            1 -> {
                val dashboardFragment = owner as DashboardFragment
                val appCompatTextView = firstValue as AppCompatTextView
                appCompatTextView.setTextColor(
                    ContextCompat.getColor(
                        dashboardFragment.mContext!!,
                        R.color.brand
                    )
                )
                val materialTextView = label as AppCompatTextView
                materialTextView.setTextColor(
                    ContextCompat.getColor(
                        dashboardFragment.mContext!!,
                        R.color.labelColor
                    )
                )
                val materialImageView = arrow
                val appCompatImageView2 = container as AppCompatImageView
                // This mirrors mode 0 but tracks secondarySortReversed and uses ids 16 and 18, so
                // the two headers keep independent directions.
                if (dashboardFragment.secondarySortReversed) {
                    dashboardFragment.secondarySortReversed = false
                    materialImageView.setImageDrawable(null)
                    appCompatImageView2.rotation = 0.0f
                    appCompatImageView2.setImageDrawable(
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
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                } else {
                    dashboardFragment.secondarySortReversed = true
                    materialImageView.setImageDrawable(null)
                    appCompatImageView2.rotation = 180.0f
                    appCompatImageView2.setImageDrawable(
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
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
            else -> {
                val questionText = firstValue as String
                val senderMessageTextView = label as EditText
                val ll = container as LinearLayout
                val actionEdit: View = arrow
                // Empty text only shows an error toast and leaves the editor as it is.
                if (questionText.isNotEmpty()) {
                    // The field is locked and the text becomes the fragment's prompt. Then the
                    // edit row is hidden and the send button and edit action are shown.
                    senderMessageTextView.isEnabled = false
                    senderMessageTextView.isCursorVisible = false
                    senderMessageTextView.setText(questionText)
                    (owner as ChatAdapter).chatFragment.prompt = questionText
                    val context = (owner as ChatAdapter).chatFragment.context
                    // The keyboard is hidden only while the fragment still has a context. The
                    // visibility changes below happen either way.
                    if (context != null) {
                        PrompterBaseFragment.hideKeyboard(context, (owner as ChatAdapter).chatFragment.binding?.sendButton)
                    }
                    (owner as ChatAdapter).chatFragment.binding?.sendButton?.visibility = View.VISIBLE
                    ll.visibility = View.GONE
                    actionEdit.visibility = View.VISIBLE
                } else {
                    val chatFragment = (owner as ChatAdapter).fragment as ChatFragment
                    chatFragment.showToast(chatFragment.context?.resources?.getString(R.string.error_type_text))
                }
            }
        }
    }
}
