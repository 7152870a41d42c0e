package app.navigation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.c_2;

import java.io.File;

import app.data.model.PreferenceRecord;
import app.dialogs.PrompterBaseFragment;
import app.nav.FFmpegRunner;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * kind 0 adds an entry to the controller's back stack. Any other kind handles a Boolean: true runs
 * a video action, and false passes the file behind source to c_2.p.
 */
public final class ActionDispatchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object source;
    public final Object target;
    public final Object payload;

    public ActionDispatchLambda(Object owner, Object source, Object target, Object payload, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                ((Ref.BooleanRef) this.owner).element = true;
                // The entry is added with an empty list of restored entries.
                EmptyList restoredEntries = EmptyList.INSTANCE;
                NavDestination destination = (NavDestination) this.target;
                Bundle arguments = (Bundle) this.payload;
                ((NavController) this.source).addEntryToBackStack(destination, arguments, entry, restoredEntries);
                return unit;
            default:
                if (((Boolean) obj).booleanValue()) {
                    String path = (String) this.source;
                    PrompterBaseFragment fragment = (PrompterBaseFragment) this.target;
                    PreferenceRecord record = (PreferenceRecord) this.payload;
                    Context context = (Context) this.owner;
                    // The same context is passed twice, both as the context and as an argument of
                    // the follow-up lambda.
                    fragment.runVideoAction(path, context, new VideoActionLambda(path, fragment, record, context, context, 1));
                } else {
                    Uri parse = Uri.parse((String) this.source);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                    File videoFile = FFmpegRunner.toFile(parse);
                    FragmentActivity requireActivity = ((PrompterBaseFragment) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    c_2.p(videoFile, requireActivity);
                }
                return unit;
        }
    }
}
