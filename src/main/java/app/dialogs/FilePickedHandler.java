/*
 * A two-argument callback that takes a success flag and a file path. On success it saves the path
 * into the record, closes the fragment's loading dialog and shares the file from the hosting
 * activity.
 */
package app.dialogs;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import kotlin.jvm.functions.Function2;
import app.data.model.PreferenceRecord;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FilePickedHandler extends Lambda implements Function2 {
    public final int mode;
    public final PreferenceRecord model;
    public final PrompterBaseFragment fragment;

    public FilePickedHandler(PreferenceRecord record, PrompterBaseFragment f, int mode) {
        // The arity passed to Lambda is 2, matching the two arguments invoke expects.
        super(2);
        this.mode = mode;
        this.model = record;
        this.fragment = f;
    }

    /**
     * Both modes behave the same. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                // The first argument must be a Boolean and the second a String. Other types throw
                // ClassCastException, and a null path throws at the check below.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(str, "path");
                // When the flag is false, the method returns Unit without changing the record,
                // updating anything or touching the dialog.
                if (booleanValue) {
                    // The sharePath is set before update, so the saved record carries the new path.
                    model.sharePath = str;
                    fragment.getViewModel().update(model);
                    fragment.dismissLoadingDialog();
                    File file = new File(str);
                    // requireActivity throws if the fragment is no longer attached. In that case
                    // the record has already been updated and the loading dialog already
                    // dismissed.
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    app.navigation.VideoShare.share(file, requireActivity);
                }
                return Unit.INSTANCE;
            }

            default: {
                boolean booleanValue1 = ((Boolean) obj).booleanValue();
                String str1 = (String) obj2;
                Intrinsics.checkNotNullParameter(str1, "path");
                if (booleanValue1) {
                    model.sharePath = str1;
                    fragment.getViewModel().update(model);
                    fragment.dismissLoadingDialog();
                    File file = new File(str1);
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    app.navigation.VideoShare.share(file, requireActivity);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
