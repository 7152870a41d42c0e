package app.dialogs;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

/**
 * State of an alert dialog's button bar: the positive, negative and neutral buttons, the message
 * each one sends when clicked, and the handler that dismisses the dialog on message 1.
 */
public final class AlertButtonBar {
    public Button positiveButton;
    public Message positiveButtonMessage;
    public Button negativeButton;
    public Message negativeButtonMessage;
    public Button neutralButton;
    public Message neutralButtonMessage;
    public Handler handler;
    public Object dialog;
}
