package app.navigation;

import android.content.Context;
import android.net.Uri;

import androidx.core.net.UriKt;

import app.data.model.PreferenceRecord;
import app.dialogs.PrompterBaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What runs once the fragment's video action is done (kind 1, the item dialog's share): the
 * record's video file goes to the share sheet.
 */
public final class VideoActionLambda extends Lambda implements Function0 {
    public final String path;
    public final PrompterBaseFragment fragment;
    public final PreferenceRecord record;
    public final Context context;
    public final Context hostContext;
    public final int kind;

    public VideoActionLambda(String path, PrompterBaseFragment fragment, PreferenceRecord record,
                             Context context, Context hostContext, int kind) {
        super(0);
        this.path = path;
        this.fragment = fragment;
        this.record = record;
        this.context = context;
        this.hostContext = hostContext;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        VideoShare.share(UriKt.toFile(Uri.parse(path)), fragment.requireActivity());
        return Unit.INSTANCE;
    }
}
