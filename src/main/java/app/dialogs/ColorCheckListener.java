/*
 * Enables and restyles the dialog's submit button as soon as a radio option is checked, whichever
 * option it is.
 */
package app.dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tools.prompter.R;

import databinding.DialogBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ColorCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final DialogBinding binding;
    public final PrompterBaseFragment fragment;

    public ColorCheckListener(DialogBinding d, PrompterBaseFragment f) {
        super();
        this.binding = d;
        this.fragment = f;
    }

    /**
     * The checked id is ignored, so any change, including a change to a different option, enables
     * the button.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // submitButton is cast to TextView. A binding whose submit view is not a TextView throws
        // here.
        TextView textView = (TextView) binding.submitButton;
        textView.setEnabled(true);
        Context context = fragment.getContext();
        // When the fragment is not attached there is no context, so the button stays enabled but
        // keeps its old tint and text colour.
        if (context != null) {
            textView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary2)));
            textView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        }
    }
}
