/*
 * Kotlin two-argument callback that receives a limited flag and a limit. It writes a character
 * count into the saved-script binding's counter and, in variant 1, toggles the clear button, empty
 * icon and empty label. The text is captured at construction, so the count reflects that snapshot.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tools.prompter.R;
import com.tools.prompter.fragments.SavedScriptFragment;

import databinding.SavedScriptBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Premium-check result for the saved-script screen's text (see ScriptTextWatcher case 3). The
 * fragment-first form shows the character counter ("length/limit" when a limit is known); the
 * text-first form also shows the limit views while the text is longer than the limit.
 */
public final class SavedSearchLambda extends Lambda implements Function2 {
    /**
     * Set only by the constructor: 0 for the fragment-first form, 1 for the text-first form. Only
     * variant 1 touches the three limit views.
     */
    public final int variant;
    public final SavedScriptFragment fragment;
    public final String text;

    public SavedSearchLambda(SavedScriptFragment fragment, String text) {
        super(2);
        this.variant = 0;
        this.fragment = fragment;
        this.text = text;
    }

    public SavedSearchLambda(String text, SavedScriptFragment fragment) {
        super(2);
        this.variant = 1;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public Object invoke(Object limited, Object limit) {
        // A limit counts only when limited is true and a limit object is present. Otherwise the
        // counter falls back to the plain count message.
        boolean hasLimit = ((Boolean) limited).booleanValue() && limit != null;
        SavedScriptBinding binding = fragment.binding;
        // Returns early when the fragment has no binding, so nothing touches views that are
        // absent.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        TextView counter = binding.countText;
        // Example: 120 characters with limit "100" gives "120/100".
        if (hasLimit) {
            counter.setText(text.length() + "/" + limit);
        } else {
            Context context = fragment.context;
            counter.setText(context != null
                    ? context.getResources().getString(R.string.counter_text_msg, text.length()) : null);
        }
        if (variant == 1) {
            // Parsing runs only when hasLimit is true, and then limit must be a decimal string.
            // With 120 characters and limit "100" the views become VISIBLE. At 100 characters or
            // fewer they become GONE.
            int visibility = hasLimit && text.length() > Integer.parseInt((String) limit) ? View.VISIBLE : View.GONE;
            binding.clearButton.setVisibility(visibility);
            binding.emptyIcon.setVisibility(visibility);
            binding.emptyLabel.setVisibility(visibility);
        }
        return Unit.INSTANCE;
    }
}
