/*
 * Click handler for recording and GPT prompt dialogs. It logs an analytics event, calls a
 * one-argument callback with true or false, and then dismisses the dialog. Four behaviours are
 * selected by mode. The second constructor always picks mode 2.
 */
package app.dialogs;

import android.view.View;

import analytics.AdLog;
import app.callbacks.ChatGptResponseHandler;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final PrompterBaseFragment fragment;
    public final Function1 callback;
    public final AlertDialog alertDialog;

    /**
     * The callback is cast to Function1 and fails at construction if it is anything
     * else.
     */
    public RecordingDialogClickListener(PrompterBaseFragment f, Lambda callback, AlertDialog dialog, int mode) {
        super();
        this.mode = mode;
        this.fragment = f;
        this.callback = (Function1) callback;
        this.alertDialog = dialog;
    }

    /**
     * Fixes the mode at 2, the cancel branch. The handler is stored directly as the Function1
     * callback.
     */
    public RecordingDialogClickListener(ChatGptResponseHandler callback, PrompterBaseFragment f, AlertDialog dialog) {
        super();
        this.mode = 2;
        this.callback = callback;
        this.fragment = f;
        this.alertDialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            // Mode 0 logs a replace event and calls the callback with true.
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                AdLog.logEvent(fragment, "REPLACE_WITH_NEW_RECORDING");
                callback.invoke(true);
                alertDialog.dismiss();
                return;

            // Mode 1 logs a remove-old-and-create-new event and calls the callback with false.
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                AdLog.logEvent(fragment, "REMOVE_OLD_CREATE_NEW_RECORDING");
                callback.invoke(false);
                alertDialog.dismiss();
                return;

            // Mode 2 calls the callback before it logs. The other branches log first, so an
            // exception in this callback means no cancel event is logged.
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                callback.invoke(false);
                AdLog.logEvent(fragment, "GPT_PROMPT_CANCEL");
                alertDialog.dismiss();
                return;

            // Any mode from 3 upwards is treated as accept: it logs the event and calls the
            // callback with true. In every branch the dialog is dismissed last.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                AdLog.logEvent(fragment, "GPT_PROMPT_ACCEPT");
                callback.invoke(true);
                alertDialog.dismiss();
        }
    }
}
