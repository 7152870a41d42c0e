/*
 * Turns the item dialog's yes/no answer into an action on a saved video. The constructor captures
 * a context, the video path, the fragment and the record. invoke then either hands them all to the
 * fragment's video action or builds a File from the path and passes it to VideoShare with the
 * fragment's activity.
 */
package app.navigation;

import android.content.Context;
import android.net.Uri;

import androidx.core.net.UriKt;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import app.data.model.PreferenceRecord;
import app.dialogs.PrompterBaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the item dialog's Boolean: true runs the fragment's video action, and false shares the
 * file behind source at once.
 */
public final class ActionDispatchLambda extends Lambda implements Function1 {
    /**
     * kind only feeds the switch in invoke, and that switch has just a default branch, so every
     * kind value takes the same path.
     */
    public final int kind;
    /**
     * owner is cast to Context, source to a path String, target to PrompterBaseFragment and
     * payload to PreferenceRecord; other types fail with ClassCastException in invoke.
     */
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
            default:
                // obj must be a Boolean; a null answer fails on unboxing before either branch
                // runs.
                if (((Boolean) obj).booleanValue()) {
                    String path = (String) this.source;
                    PrompterBaseFragment fragment = (PrompterBaseFragment) this.target;
                    PreferenceRecord record = (PreferenceRecord) this.payload;
                    Context context = (Context) this.owner;
                    fragment.runVideoAction(path, context, new VideoActionLambda(path, fragment, record, context, context, 1));
                } else {
                    Uri parse = Uri.parse((String) this.source);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                    // toFile accepts only file-scheme URIs, so source must hold a file URI string
                    // for the share branch to work.
                    File videoFile = UriKt.toFile(parse);
                    FragmentActivity requireActivity = ((PrompterBaseFragment) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    VideoShare.share(videoFile, requireActivity);
                }
                return unit;
        }
    }
}
