package app.navigation;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.net.UriKt;

import java.io.File;

import com.tools.prompter.R;

import app.data.model.PreferenceRecord;
import app.dialogs.FilePickedHandler;
import app.dialogs.PrompterBaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The preview dialog's answer for a free user's share (kind 1, the item dialog's share): the send
 * button (true) shares the watermarked copy, made once by the fragment's uploadVideo and kept in
 * the record's sharePath; the WhatsApp (0) and gallery (1) options, open only after a purchase, send
 * the video itself to WhatsApp or save a copy in the gallery.
 */
public final class VideoActionLambda extends Lambda implements Function1 {
    public final String path;
    public final PrompterBaseFragment fragment;
    public final PreferenceRecord record;
    public final Context context;
    public final Context hostContext;
    public final int kind;

    public VideoActionLambda(String path, PrompterBaseFragment fragment, PreferenceRecord record,
                             Context context, Context hostContext, int kind) {
        super(1);
        this.path = path;
        this.fragment = fragment;
        this.record = record;
        this.context = context;
        this.hostContext = hostContext;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object choice) {
        File video = Uri.parse(path).getScheme() == null ? new File(path) : UriKt.toFile(Uri.parse(path));
        if (Boolean.TRUE.equals(choice)) {
            if (record.sharePath != null && new File(record.sharePath).exists()) {
                VideoShare.share(new File(record.sharePath), fragment.requireActivity());
            } else {
                fragment.showLoadingDialog(context);
                fragment.uploadVideo(context, video.getAbsolutePath(), new FilePickedHandler(record, fragment, 1));
            }
        } else if (choice instanceof Number && ((Number) choice).intValue() == 1) {
            try {
                VideoShare.saveToGallery(video, fragment.requireActivity());
                Toast.makeText(context, R.string.video_saved_to_gallery, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(context, R.string.video_not_saved, Toast.LENGTH_SHORT).show();
            }
        } else if (choice instanceof Number) {
            VideoShare.shareTo(video, fragment.requireActivity(), "com.whatsapp");
        }
        return Unit.INSTANCE;
    }
}
