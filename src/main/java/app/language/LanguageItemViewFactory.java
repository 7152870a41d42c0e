package app.language;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.LanguageItemBinding;

/**
 * Arity 2 matches invoke's two arguments. The position is only unboxed, so it must be a Number.
 */
public final class LanguageItemViewFactory extends Lambda implements Function2 {
    public static final LanguageItemViewFactory INSTANCE = new LanguageItemViewFactory(2);

    @Override
    public final Object invoke(Object group, Object position) {
        ViewGroup parent = (ViewGroup) group;

        ((Number) position).intValue();

        NullChecks.checkNotNullParameter(parent, "viewGroup");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false, so the caller adds the row, while the parent still supplies
        // layout params.
        View rootView = inflater.inflate(2131558580, parent, false);

        // id always holds the view currently being looked up, so the error names the first one
        // that is missing.
        int id = 2131362166;

        AppCompatTextView tvNameItem = (AppCompatTextView) ViewFinder.findChildViewById(rootView, 2131362166);

        if (tvNameItem != null) {

            id = 2131362207;

            View vDivider = ViewFinder.findChildViewById(rootView, 2131362207);
            if (vDivider != null) {

                id = 2131362406;

                AppCompatCheckBox cbSelectedLanguage = (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, 2131362406);

                if (cbSelectedLanguage != null) {

                    return new LanguageItemBinding((ConstraintLayout) rootView, tvNameItem, vDivider, cbSelectedLanguage);
                }
            }
        }

        String id2 = rootView.getResources().getResourceName(id);

        // Any missing view fails the whole row instead of returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }

    public LanguageItemViewFactory(int arity) {
        super(arity);
    }

}
