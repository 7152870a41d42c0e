/*
 * Calls a callback with true when a dialog closes, but only if a shared flag says feedback was
 * submitted.
 */
package app.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import app.prompter.callbacks.CallbackLambda;
import runtime.BooleanHolder;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDismissListener implements DialogInterface.OnDismissListener {
    /**
     * A shared mutable holder. Whatever code sets it before the dialog closes decides the outcome,
     * because it is read only at dismiss time.
     */
    public final BooleanHolder feedbackSubmitted;
    public final Function1 callback;

    public FeedbackDismissListener(BooleanHolder feedbackSubmitted, CallbackLambda callback) {
        super();
        this.feedbackSubmitted = feedbackSubmitted;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(feedbackSubmitted, "$isFeedbackSubmitted");
        Intrinsics.checkNotNullParameter(callback, "$callBack");
        // If the flag is false, the callback is never invoked, not even with false.
        if (feedbackSubmitted.value) {
            callback.invoke(true);
        }
    }
}
