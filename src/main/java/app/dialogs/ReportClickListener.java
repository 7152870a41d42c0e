/*
 * Handles the buttons of a report dialog shown from the chat screen. Each click logs an analytics
 * event and closes the dialog if one is present. The mode decides which event is logged and
 * whether a toast appears.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.tools.prompter.R;
import com.tools.prompter.fragments.ChatFragment;

import analytics.AdLog;
import kotlin.jvm.internal.Intrinsics;

public final class ReportClickListener implements View.OnClickListener {
    public final int mode;
    public final PrompterBaseFragment fragment;
    public final Dialog dialog;

    /**
     * The ChatFragment is stored as a PrompterBaseFragment. The dialog may be null, and onClick
     * allows for that.
     */
    public ReportClickListener(ChatFragment f, Dialog dialog, int mode) {
        super();
        this.mode = mode;
        this.fragment = f;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdLog.logEvent(fragment, "REPORT_LIKE_BTN");
                // The toast appears only when the fragment has a context. The event is logged and
                // the dialog dismissed even without one.
                Context context = fragment.getContext();
                if (context != null) {
                    String msg = context.getString(R.string.text_prompt_reported);
                    if (msg != null) {
                        fragment.showToast(msg);
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;

            // Every mode other than 0 logs the success event and shows no toast.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdLog.logEvent(fragment, "REPORTED_SUCCESS");
                if (dialog != null) {
                    dialog.dismiss();
                }
        }
    }
}
