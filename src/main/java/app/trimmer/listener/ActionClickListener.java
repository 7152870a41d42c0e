/*
 * Serves as the click handler for two kinds of target, chosen by type. Types 0 and 1 swap which
 * trimmer views are shown. Any other type sends the stored Message of the clicked alert button,
 * then sends message 1 with the dialog through the button bar's handler.
 */
package app.trimmer.listener;

import android.os.Message;
import android.view.View;

import com.gowtham.library.ui.ActVideoTrimmer;

import app.dialogs.AlertButtonBar;

/**
 * target is an ActVideoTrimmer for types 0 and 1 and an AlertButtonBar otherwise; a mismatch fails
 * the cast.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Hides i, f, k and l and shows m; type 1 undoes exactly this.
            case 0: {
                ActVideoTrimmer actVideoTrimmer = (ActVideoTrimmer) this.target;
                actVideoTrimmer.i.setVisibility(View.GONE);
                actVideoTrimmer.f.setVisibility(View.GONE);
                actVideoTrimmer.k.setVisibility(View.GONE);
                actVideoTrimmer.l.setVisibility(View.GONE);
                actVideoTrimmer.m.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                ActVideoTrimmer actVideoTrimmer = (ActVideoTrimmer) this.target;
                actVideoTrimmer.i.setVisibility(View.VISIBLE);
                actVideoTrimmer.f.setVisibility(View.VISIBLE);
                actVideoTrimmer.k.setVisibility(View.VISIBLE);
                actVideoTrimmer.l.setVisibility(View.VISIBLE);
                actVideoTrimmer.m.setVisibility(View.GONE);
                return;
            }
            default:
                AlertButtonBar buttonBar = (AlertButtonBar) this.target;
                Message message = null;
                // Only the clicked button is checked for a message. A copy from Message.obtain is
                // sent, so the stored message stays intact for later clicks.
                if (view == buttonBar.positiveButton && (message = buttonBar.positiveButtonMessage) != null) {
                    message = Message.obtain(message);
                } else if (view == buttonBar.negativeButton && (message = buttonBar.negativeButtonMessage) != null) {
                    message = Message.obtain(message);
                } else if (view == buttonBar.neutralButton && (message = buttonBar.neutralButtonMessage) != null) {
                    message = Message.obtain(message);
                }
                // A click on a view that is none of the three buttons, or on a button with no
                // message, sends nothing here.
                if (message != null) {
                    message.sendToTarget();
                }
                // Message 1 with the dialog is sent on every click, even when no button message was
                // set.
                buttonBar.handler.obtainMessage(1, buttonBar.dialog).sendToTarget();
                return;
        }
    }
}
