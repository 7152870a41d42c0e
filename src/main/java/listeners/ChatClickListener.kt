package listeners

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.tools.prompter.R
import com.tools.prompter.fragments.ChatFragment
import java.util.ArrayList

/**
 * Chat screen buttons. 0: toolbar back; 1: "use as script" opens the AI script editor with the
 * prompt and the answer (ar_script_data: [0] prompt, [1] answer); any other mode clears the chat and
 * leaves it ready for a new question.
 */
class ChatClickListener(private val fragment: ChatFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> fragment.navigateBack()
            1 -> {
                // Both the prompt and an answer must be there; otherwise nothing happens.
                if (fragment.messages.size >= 2) {
                    val args = Bundle()
                    args.putSerializable("ar_script_data", ArrayList(fragment.messages))
                    fragment.findNavController().navigate(R.id.AIScriptFragment, args)
                }
            }
            else -> {
                fragment.messages.clear()
                // The adapter may hold its own copy since the last answer: it shares the list again.
                fragment.adapter?.messages = fragment.messages
                fragment.prompt = ""
                // Sending hid the question field: it shows again for the next question.
                fragment.binding?.inputField?.visibility = View.VISIBLE
                fragment.binding?.sendLayout?.visibility = View.VISIBLE
                fragment.refreshChat()
            }
        }
    }
}
