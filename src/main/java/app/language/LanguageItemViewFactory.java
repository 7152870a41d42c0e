/*
 * Serves as a two-argument function that inflates the item_language layout into a
 * LanguageItemBinding. It checks that the name text, divider and checkbox children all exist, and
 * otherwise fails with the resource name of the first one missing.
 */
package app.language;

import com.tools.prompter.R;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.LanguageItemBinding;

public final class LanguageItemViewFactory extends Lambda implements Function2 {
    /**
     * Shared instance; the arity 2 given here matches invoke's two parameters.
     */
    public static final LanguageItemViewFactory INSTANCE = new LanguageItemViewFactory(2);

    @Override
    public final Object invoke(Object group, Object position) {
        ViewGroup parent = (ViewGroup) group;

        ((Number) position).intValue();

        Intrinsics.checkNotNullParameter(parent, "viewGroup");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false, so the row gets layout params from parent but is left for the
        // caller to add.
        View rootView = inflater.inflate(R.layout.item_language, parent, false);

        // id always holds the view being looked up, so the error below names the first missing
        // one: if the text view is found but the divider is not, the message ends with the
        // divider's resource name.
        int id = R.id.tvLanguageName;

        AppCompatTextView tvNameItem = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvLanguageName);

        if (tvNameItem != null) {

            id = R.id.vDivider;

            View vDivider = ViewFinder.findChildViewById(rootView, R.id.vDivider);
            if (vDivider != null) {

                id = R.id.cbLanguage;

                AppCompatCheckBox cbSelectedLanguage = (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, R.id.cbLanguage);

                if (cbSelectedLanguage != null) {

                    // The layout's root must be a ConstraintLayout, or this cast throws.
                    return new LanguageItemBinding((ConstraintLayout) rootView, tvNameItem, vDivider, cbSelectedLanguage);
                }
            }
        }

        String id2 = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }

    public LanguageItemViewFactory(int arity) {
        super(arity);
    }

}
