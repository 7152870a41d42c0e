/*
 * Handles two-argument results for two fragments, chosen by caseIndex, and target holds whatever
 * that case needs. A chat result either requests an answer at once or shows a usage-limit dialog;
 * target is the Context for that dialog. The dialog's text and flag depend on the remaining uses.
 * A confirmed rename on the video-saved screen shows the new name, stores it on the record held in
 * target and saves that record through the repository.
 */
package app.callbacks;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tools.prompter.fragments.ChatFragment;
import com.tools.prompter.fragments.VideoSavedFragment;

import app.data.model.PreferenceRecord;
import app.dialogs.PrompterBaseFragment;

import app.ads.banner.AdsHelper;
import app.dialogs.LimitDialogListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FragmentResultHandler extends Lambda implements Function2 {
    // 0: chat usage result, otherwise: video file rename result
    public final int caseIndex;
    public final PrompterBaseFragment fragment;
    /**
     * Holds a Context in case 0 and a PreferenceRecord in the default case; any other type fails
     * the cast in invoke.
     */
    public final Object target;

    public FragmentResultHandler(PrompterBaseFragment fragment, Object target, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0: {
                boolean transcribed = ((Boolean) p1).booleanValue();
                int remainingUses = ((Number) p2).intValue();
                ChatFragment host = (ChatFragment) fragment;
                // A true first argument skips the usage checks entirely and asks for the answer.
                if (transcribed) {
                    ChatFragment.requestChatAnswer(host);
                } else if (remainingUses <= 0) {
                    Context hostActivity = (Context) target;
                    String title = host.getString(2132017180);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String desc = host.getString(2132017482);
                    Intrinsics.checkNotNullExpressionValue(desc, "getString(...)");
                    LimitDialogListener missingUsesDownloaded = limitListener(host, hostActivity);
                    host.showLimitDialog(hostActivity, title, desc, false, missingUsesDownloaded);
                } else {
                    // With one or more uses left, a different string pair is shown and the flag is
                    // true. Both dialogs get the same button listener.
                    Context hostActivity = (Context) target;
                    String title = host.getString(2132017762);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String desc = host.getString(2132017483);
                    Intrinsics.checkNotNullExpressionValue(desc, "getString(...)");
                    LimitDialogListener getUsesTapped = limitListener(host, hostActivity);
                    host.showLimitDialog(hostActivity, title, desc, true, getUsesTapped);
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean confirmed = ((Boolean) p1).booleanValue();
                String fileName = (String) p2;
                // An unconfirmed rename changes neither the view nor the record.
                if (confirmed) {
                    VideoSavedFragment videoSaved = (VideoSavedFragment) fragment;
                    TextView saveFileName;
                    // The name view is updated only while the fragment still has its binding. The
                    // record and repository are updated either way.
                    if (videoSaved.binding != null) {
                        saveFileName = (AppCompatTextView) videoSaved.binding.nameText;
                    } else {
                        saveFileName = null;
                    }
                    if (saveFileName != null) {
                        saveFileName.setText(fileName);
                    }
                    PreferenceRecord selectedScript = (PreferenceRecord) target;
                    if (selectedScript != null) {
                        selectedScript.scriptTitle = fileName;
                    }
                    // Saved after the title is assigned, so the stored record carries the new
                    // name.
                    videoSaved.getRepository().update(selectedScript);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Buttons of the chat usage-limit dialog: premium opens the billing list, the other action
     * asks for the answer with one of the remaining uses, close does nothing more.
     */
    private static LimitDialogListener limitListener(ChatFragment host, Context context) {
        // Captures the fragment and context, so the dialog buttons act on the same screen that
        // opened the dialog.
        return new LimitDialogListener() {
            @Override
            public void onGetPremiumClicked() {
                AdsHelper.openBillingList(context, "AI_SCRIPT");
            }

            @Override
            public void onShareClicked() {
                ChatFragment.requestChatAnswer(host);
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
