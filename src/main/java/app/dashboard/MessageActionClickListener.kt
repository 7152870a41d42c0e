/*
 * Acts on a single chat message in one of two modes. Mode 0 shares its text through the system
 * chooser with a trailing share line and link. Any other mode copies the bare text to the
 * clipboard. Both need the adapter's fragment to be attached with a context; otherwise the click
 * does nothing.
 */
package app.dashboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import engine.app.server.v2.Slave
import chat.ChatMessage

class MessageActionClickListener(
    val adapter: ChatAdapter,
    val message: ChatMessage,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                if (adapter.fragment != null) {
                    val context = adapter.fragment?.context
                    if (context != null) {
                        // Builds three lines joined by newlines: message text "Hi" gives "Hi\n" +
                        // SHARE_TEXT + "\n" + SHARE_URL.
                        val postText =
                            message.text + "\n" + Slave.SHARE_TEXT + "\n" + Slave.SHARE_URL
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.type = "text/plain"
                        sendIntent.putExtra(Intent.EXTRA_TEXT, postText)
                        // createChooser makes Android show an app picker each time, titled "Share
                        // Post".
                        context.startActivity(
                            Intent.createChooser(
                                sendIntent,
                                "Share Post"
                            )
                        )
                    }
                }
            }

            else -> {
                if (adapter.fragment != null) {
                    val context = adapter.fragment?.context
                    if (context != null) {
                        val text = message.text
                        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip's description label is "label"; only the message text is
                        // copied, without the share line or link.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", text))
                    }
                }
            }
        }
    }
}
