/*
 * Each click reads the LanguageActivity's fields at that moment, not copies taken at construction.
 * The apply path looks up the row at selectedIndex in languageList and hands its code to
 * LanguageListLoader.setLanguage. It finishes the screen only when comeFromSettings is set.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;

import com.application.appsrc.activity.LanguageActivity;

import java.util.List;

import locale.LanguageListLoader;
import model.LanguageItem;

/**
 * One listener class serves two buttons, chosen by mode. A mode of 0 closes with RESULT_OK,
 * and any other value applies the selected language.
 */
public final class LanguageItemClickListener implements View.OnClickListener {

    public final int mode;

    public final LanguageActivity activity;

    /**
     * Neither argument is checked here, so a null activity fails only when onClick runs.
     */
    public LanguageItemClickListener(LanguageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity activityRef = activity;

        switch (mode) {
            case 0:

                Intrinsics.checkNotNullParameter(activityRef, "this$0");
                activityRef.setResult(Activity.RESULT_OK, activityRef.getIntent());
                activityRef.finish();
                break;

            default:

                Intrinsics.checkNotNullParameter(activityRef, "this$0");

                // A negative selectedIndex or a null languageList makes the click do nothing; an
                // index at or past the list size makes get throw.
                int i = activityRef.selectedIndex;
                if (i >= 0) {

                    List itemList = activityRef.languageList;
                    if (itemList != null) {

                        // Both branches pass the same code and index and differ only in the last
                        // flag, which equals comeFromSettings, and in closing the screen.
                        if (activityRef.comeFromSettings) {
                            LanguageItem item = (LanguageItem) itemList.get(i);
                            // A null row gives a null code instead of an exception.
                            LanguageListLoader.setLanguage(activityRef, item != null ? item.code : null, activityRef.selectedIndex, true);
                            activityRef.setResult(Activity.RESULT_OK, activityRef.getIntent());
                            activityRef.finish();
                        } else {
                            LanguageItem item = (LanguageItem) itemList.get(i);
                            LanguageListLoader.setLanguage(activityRef, item != null ? item.code : null, activityRef.selectedIndex, false);
                        }
                    }
                }
                break;
        }
    }
}
