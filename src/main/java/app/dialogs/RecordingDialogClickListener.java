package app.dialogs;

import android.view.View;

import analytics.AdLog;
import app.callbacks.ChatGptResponseHandler;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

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
     * This constructor always sets mode 2, the cancel path.
     */
    public RecordingDialogClickListener(ChatGptResponseHandler callback, PrompterBaseFragment f, AlertDialog dialog) {
        super();
        this.mode = 2;
        this.callback = callback;
        this.fragment = f;
        this.alertDialog = dialog;
    }

    /**
     * Every mode dismisses the dialog only after the callback returns, so a throwing callback
     * leaves the dialog open.
     */
    @Override
    public final void onClick(View it) {
        switch (mode) {
            // Mode 0 replaces the recording and passes true.
            case 0:
                PrompterBaseFragment fragment = this.fragment;
                NullChecks.checkParameter(fragment, "this$0");
                Function1 callback = this.callback;
                NullChecks.checkParameter(callback, "$callBack");
                AlertDialog dialog = this.alertDialog;
                NullChecks.checkParameter(dialog, "$alertDialog");
                AdLog.logEvent(fragment, "REPLACE_WITH_NEW_RECORDING");
                callback.invoke(true);
                dialog.dismiss();
                return;

            // Mode 1 removes the old recording and passes false.
            case 1:
                PrompterBaseFragment fragment1 = this.fragment;
                NullChecks.checkParameter(fragment1, "this$0");
                Function1 callback1 = this.callback;
                NullChecks.checkParameter(callback1, "$callBack");
                AlertDialog dialog2 = this.alertDialog;
                NullChecks.checkParameter(dialog2, "$alertDialog");
                AdLog.logEvent(fragment1, "REMOVE_OLD_CREATE_NEW_RECORDING");
                callback1.invoke(false);
                dialog2.dismiss();
                return;

            // Mode 2 runs the callback before logging, unlike the other modes.
            case 2:
                Function1 callback2 = this.callback;
                NullChecks.checkParameter(callback2, "$callBack");
                PrompterBaseFragment fragment2 = this.fragment;
                NullChecks.checkParameter(fragment2, "this$0");
                AlertDialog dialog3 = this.alertDialog;
                NullChecks.checkParameter(dialog3, "$alertDialog");
                callback2.invoke(false);
                AdLog.logEvent(fragment2, "GPT_PROMPT_CANCEL");
                dialog3.dismiss();
                return;

            // Any mode above 2 is the accept path and passes true.
            default:
                PrompterBaseFragment fragment3 = this.fragment;
                NullChecks.checkParameter(fragment3, "this$0");
                Function1 callback3 = this.callback;
                NullChecks.checkParameter(callback3, "$callBack");
                AlertDialog dialog4 = this.alertDialog;
                NullChecks.checkParameter(dialog4, "$alertDialog");
                AdLog.logEvent(fragment3, "GPT_PROMPT_ACCEPT");
                callback3.invoke(true);
                dialog4.dismiss();
        }
    }
}
