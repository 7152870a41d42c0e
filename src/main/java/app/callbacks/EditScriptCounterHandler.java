/*
 * Updates a script editor's character counter. In its second mode it also switches between the
 * over-limit views and the normal action button. Each instance captures the fragment and the
 * script text when it is built, and invoke receives whether a limit applies plus that limit as a
 * string. Every view is read afresh from the fragment's binding and skipped when the binding or
 * view is null. So a call made after the view is gone changes nothing.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.button.MaterialButton;
import com.tools.prompter.R;
import com.tools.prompter.fragments.EditScripFragment;

import databinding.VideoSavedBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Character counter callback. p1 tells whether a character limit applies, p2 is the limit as text,
 * and text is the current script.
 */
public final class EditScriptCounterHandler extends Lambda implements Function2 {
    // 0: update the character counter only, 1: also toggle the limit buttons
    public final int kind;
    public final EditScripFragment fragment;
    /**
     * Script text captured when the handler was built; its length drives every counter value and
     * limit check.
     */
    public final String text;

    /**
     * Argument order picks the mode: putting the fragment first gives kind 0, which updates only
     * the counter.
     */
    public EditScriptCounterHandler(EditScripFragment fragment, String text) {
        super(2);
        this.kind = 0;
        this.fragment = fragment;
        this.text = text;
    }

    /**
     * Putting the text first gives kind 1, which also switches the upgrade button, limit view and
     * action button.
     */
    public EditScriptCounterHandler(String text, EditScripFragment fragment) {
        super(2);
        this.kind = 1;
        this.text = text;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                boolean limited = ((Boolean) p1).booleanValue();
                String limit = (String) p2;
                String currentText = text;
                EditScripFragment host = fragment;
                // With a limit that applies, the counter shows current/max. For example, 120
                // characters with limit "500" gives "120/500". Otherwise a resource string
                // formatted with the length is used.
                if (limited && limit != null) {
                    VideoSavedBinding binding = host.binding;
                    TextView textView = binding != null ? binding.counterText : null;
                    if (textView != null) {
                        textView.setText(currentText.length() + "/" + limit);
                    }
                } else {
                    VideoSavedBinding binding = host.binding;
                    TextView textView = binding != null ? binding.counterText : null;
                    if (textView != null) {
                        // Without an attached context the counter text is set to null, which
                        // leaves the TextView empty.
                        Context context = host.attachedContext;
                        textView.setText(context != null && context.getResources() != null ? context.getResources().getString(R.string.counter_text_limit, Integer.valueOf(currentText.length())) : null);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean limited = ((Boolean) p1).booleanValue();
                String limit = (String) p2;
                String text = this.text;
                EditScripFragment host = fragment;
                // A limit applies only when p1 is true and a limit string is present. A false flag
                // ignores any limit given.
                if (limited && limit != null) {
                    // The limit string must parse as an int, or NumberFormatException is thrown.
                    // The comparison is strict: with limit "500", 501 characters show the upgrade
                    // button and limit view and hide the action button, while exactly 500 keeps
                    // the normal layout.
                    if (text.length() > Integer.parseInt(limit)) {
                        VideoSavedBinding binding = host.binding;
                        View upgradeButton = binding != null ? (MaterialButton) binding.upgradeButton : null;
                        if (upgradeButton != null) {
                            upgradeButton.setVisibility(View.VISIBLE);
                        }
                        VideoSavedBinding binding2 = host.binding;
                        View limitView = binding2 != null ? binding2.limitView : null;
                        if (limitView != null) {
                            limitView.setVisibility(View.VISIBLE);
                        }
                        VideoSavedBinding binding3 = host.binding;
                        View actionButton = binding3 != null ? (AppCompatButton) binding3.actionButton : null;
                        if (actionButton != null) {
                            actionButton.setVisibility(View.GONE);
                        }
                        VideoSavedBinding binding4 = host.binding;
                        View marqueeText = binding4 != null ? binding4.marqueeText : null;
                        if (marqueeText != null) {
                            marqueeText.setSelected(true);
                        }
                    } else {
                        // Within the limit the opposite visibilities are set, so shortening the
                        // text below the limit brings the action button back.
                        VideoSavedBinding binding = host.binding;
                        View upgradeButton = binding != null ? (MaterialButton) binding.upgradeButton : null;
                        if (upgradeButton != null) {
                            upgradeButton.setVisibility(View.GONE);
                        }
                        VideoSavedBinding binding2 = host.binding;
                        View limitView = binding2 != null ? binding2.limitView : null;
                        if (limitView != null) {
                            limitView.setVisibility(View.GONE);
                        }
                        VideoSavedBinding binding3 = host.binding;
                        View actionButton = binding3 != null ? (AppCompatButton) binding3.actionButton : null;
                        if (actionButton != null) {
                            actionButton.setVisibility(View.VISIBLE);
                        }
                    }
                    // For both outcomes, marquee selection and the counter are set after the
                    // visibility switch. Over the limit, the marquee is selected a second time
                    // here.
                    VideoSavedBinding binding = host.binding;
                    View marqueeText = binding != null ? binding.marqueeText : null;
                    if (marqueeText != null) {
                        marqueeText.setSelected(true);
                    }
                    VideoSavedBinding binding2 = host.binding;
                    TextView textView = binding2 != null ? binding2.counterText : null;
                    if (textView != null) {
                        // Over the limit the counter shows a value above the maximum, for example
                        // "501/500".
                        textView.setText(text.length() + "/" + limit);
                    }
                } else {
                    // Without a limit that applies, the limit views are always hidden and the
                    // action button shown.
                    VideoSavedBinding binding = host.binding;
                    View upgradeButton = binding != null ? (MaterialButton) binding.upgradeButton : null;
                    if (upgradeButton != null) {
                        upgradeButton.setVisibility(View.GONE);
                    }
                    VideoSavedBinding binding2 = host.binding;
                    View limitView = binding2 != null ? binding2.limitView : null;
                    if (limitView != null) {
                        limitView.setVisibility(View.GONE);
                    }
                    VideoSavedBinding binding3 = host.binding;
                    View actionButton = binding3 != null ? (AppCompatButton) binding3.actionButton : null;
                    if (actionButton != null) {
                        actionButton.setVisibility(View.VISIBLE);
                    }
                    VideoSavedBinding binding4 = host.binding;
                    View marqueeText = binding4 != null ? binding4.marqueeText : null;
                    if (marqueeText != null) {
                        marqueeText.setSelected(true);
                    }
                    VideoSavedBinding binding5 = host.binding;
                    TextView textView = binding5 != null ? binding5.counterText : null;
                    if (textView != null) {
                        // Same fallback as kind 0: a resource string formatted with the length, or
                        // null text when there is no attached context.
                        Context context = host.attachedContext;
                        textView.setText(context != null && context.getResources() != null ? context.getResources().getString(R.string.counter_text_limit, Integer.valueOf(text.length())) : null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
