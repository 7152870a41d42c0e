package app.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

/**
 * State of an alert dialog's button bar: the three buttons, the message each one sends when
 * clicked, and the handler that dismisses owner (the dialog) on message 1.
 */
public final class AdViewHolder {
    public Button firstButton;
    public Message firstButtonMessage;
    public Button secondButton;
    public Message secondButtonMessage;
    public Button thirdButton;
    public Message thirdButtonMessage;
    public Handler handler;
    public Object owner;
}
