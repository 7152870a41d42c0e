/*
 * Turns a click into one of three actions chosen by the constructor's mode. Mode 0 opens a chat
 * message for editing: it enables the field, forces the keyboard up and swaps the bottom bar for
 * an edit layout. Mode 1 commits that edit: non-empty text replaces the first message and the
 * prompt, the keyboard is hidden and the layout is restored; empty text only shows a toast. Any
 * other mode checks a file-name dialog and passes the name to a callback. The loosely typed
 * constructor arguments are cast differently per mode, so the caller must supply the types that
 * mode expects.
 */
package app.dashboard

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.tools.prompter.R
import com.tools.prompter.fragments.ChatFragment
import android.app.Dialog
import chat.ChatMessage
import app.dialogs.PrompterBaseFragment

/**
 * In modes 0 and 1, host, editLayout and editAction must be a ChatAdapter, LinearLayout and
 * AppCompatImageView; in other modes they must be a (Boolean, String?) callback, Dialog and
 * PrompterBaseFragment, or the click throws ClassCastException. KeyEvent.Callback is implemented
 * by both View and Dialog, so editLayout can hold either.
 */
class ChatClickListener(
    val senderMessageTextView: EditText,
    val host: Any,
    val editLayout: KeyEvent.Callback,
    val editAction: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val chatAdapter: ChatAdapter = host as ChatAdapter
                val backend = editLayout as LinearLayout
                val actionButton = editAction as AppCompatImageView

                senderMessageTextView.isEnabled = true
                senderMessageTextView.isCursorVisible = true
                // Places the cursor after the existing text so editing continues from the end;
                // text!! throws if the field has no Editable.
                senderMessageTextView.setSelection(senderMessageTextView.text!!.length)
                senderMessageTextView.requestFocus()

                // The fragment must be attached: a null context makes this cast to
                // InputMethodManager throw.
                val inputMethodManager =
                    (chatAdapter.fragment as ChatFragment).context
                        ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // SHOW_FORCED raises the keyboard even though the field gained focus
                // programmatically rather than by a tap.
                inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )

                // Hides the bottom bar, shows the edit layout and hides the action button; mode 1
                // reverses all three.
                chatAdapter.chatFragment.binding?.bottomBar?.setVisibility(View.GONE)
                backend.setVisibility(View.VISIBLE)
                actionButton.setVisibility(View.GONE)
            }

            1 -> {
                val adapter2: ChatAdapter = host as ChatAdapter
                val backend = editLayout as LinearLayout
                val actionButton = editAction as AppCompatImageView

                // Empty text skips the commit, leaves the field editable and falls through to the
                // toast below.
                if (senderMessageTextView.text!!.length > 0) {

                    senderMessageTextView.isEnabled = false
                    senderMessageTextView.isCursorVisible = false

                    val text = senderMessageTextView.text.toString()
                    val chatFragment = adapter2.chatFragment
                    // The edited text overwrites index 0 of messages and also becomes the
                    // fragment's prompt, so the list must already hold at least one entry.
                    chatFragment.messages[0] = ChatMessage(text, true)
                    chatFragment.prompt = text
                    val fragmentContext = chatFragment.context
                    if (fragmentContext != null) {
                        // The keyboard is hidden only when the fragment still has a context; the
                        // bottom bar is passed as the view.
                        PrompterBaseFragment.hideKeyboard(
                            fragmentContext,
                            chatFragment.binding?.bottomBar
                        )
                    }
                    // Restores the bottom bar, hides materialButton, closes the edit layout and
                    // brings back the action button.
                    chatFragment.binding?.bottomBar?.setVisibility(View.VISIBLE)
                    chatFragment.binding?.materialButton?.setVisibility(View.GONE)
                    backend.setVisibility(View.GONE)
                    actionButton.setVisibility(View.VISIBLE)
                } else {
                    val fragment = adapter2.fragment as ChatFragment
                    fragment.showToast(fragment.context?.resources?.getString(R.string.enter_text))
                }
            }

            else -> {
                // The cast to a function type is unchecked; at runtime only the Function2 shape is
                // verified, not the parameter types.
                val listener = host as (Boolean, String?) -> Any?
                val dialog = editLayout as Dialog
                val fragment = editAction as PrompterBaseFragment

                val editText = senderMessageTextView as AppCompatEditText
                val input = editText.text.toString()

                // On empty input the dialog is made non-cancelable and stays open, with an error
                // on the field plus a toast.
                if (input == "" || input.length <= 0) {
                    dialog.setCancelable(false)
                    editText.requestFocus()
                    editText.setError(fragment.resources.getString(R.string.enterFileName))
                    fragment.showToast(fragment.resources.getString(R.string.enterFileName))
                } else {
                    // Names of up to 25 characters are accepted: 25 goes to the callback before
                    // the dialog closes, 26 only shows a toast and keeps the dialog open.
                    if (input.length <= 25) {
                        listener(true, input)
                        dialog.dismiss()
                    } else {

                        editText.requestFocus()
                        fragment.showToast(fragment.resources.getString(R.string.fileNameLengthmessage))
                    }
                }
            }
        }
    }
}
