/*
 * Handles two kinds of single-argument callback for a chat fragment, chosen by caseIndex. A
 * permission result either turns on the GPT prompt flag in the fragment's preferences or navigates
 * back. A chat response is handed to a DeferredAction that runs on the host activity's UI thread.
 */
package app.callbacks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.example.chatgpt.retrofit.responce.chatgpt.ChatGPTResponce;
import com.tools.prompter.fragments.ChatFragment;

import engine.app.fcm.GCMPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChatGptResponseHandler extends Lambda implements Function1 {
    // 0: permission result, otherwise: ChatGPT response
    public final int caseIndex;
    public final ChatFragment fragment;

    public ChatGptResponseHandler(ChatFragment fragment, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (caseIndex) {
            case 0: {
                boolean isGranted = ((Boolean) p1).booleanValue();
                ChatFragment host = fragment;
                // A refused result sends the user back. A granted one is recorded only when the
                // fragment's preferences object exists; otherwise nothing happens.
                if (isGranted) {
                    GCMPreferences gcmPrefs = host.preferences;
                    if (gcmPrefs != null) {
                        gcmPrefs.setGPTPrompt(true);
                    }
                } else {
                    host.navigateBack();
                }
                return Unit.INSTANCE;
            }
            default: {
                ChatGPTResponce response = (ChatGPTResponce) p1;
                // A null response throws NullPointerException here, before any UI work is
                // scheduled.
                Intrinsics.checkNotNullParameter(response, "it");
                Fragment host = (Fragment) fragment;
                Activity hostActivity = host.getActivity();
                // A fragment that is no longer attached has no activity, so the response is
                // dropped and null is returned instead of Unit.
                if (hostActivity != null) {
                    hostActivity.runOnUiThread(new app.deferred.DeferredAction(host, response, 29));
                    return Unit.INSTANCE;
                }
                return null;
            }
        }
    }
}
