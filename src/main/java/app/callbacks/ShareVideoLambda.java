/*
 * Shares a saved video from a VideoSavedFragment screen, either from its local file or from
 * item.sharePath. When sharePath is null, it is first produced through uploadVideoAsync or the
 * fragment's uploadVideo. A kind 1 instance takes a Boolean: true opens the image preview dialog
 * with a new kind 0 instance holding the same data, and false shares the local file at once. A
 * kind 0 instance takes the chosen option number and either shares a file through VideoShare or
 * starts that work behind a loading dialog.
 */
package app.callbacks;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.data.model.PreferenceRecord;
import app.dialogs.PrompterBaseFragment;
import app.dialogs.FilePickedHandler;
import app.navigation.VideoShare;

import com.tools.prompter.fragments.VideoSavedFragment;

import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One class backs two callbacks, picked by kind: 0 takes an Integer share option, 1
 * takes a Boolean from the preview dialog.
 */
public final class ShareVideoLambda extends Lambda implements Function1 {
    public final int kind;
    public final Activity activity;
    public final String path;
    /**
     * title is not read by either branch; its only use is being copied into the kind 0 instance
     * made for the preview dialog.
     */
    public final String title;
    public final PreferenceRecord item;
    public final VideoSavedFragment fragment;

    public ShareVideoLambda(Activity activity, String path, String title, PreferenceRecord item, VideoSavedFragment videoSavedFragment) {
        super(1);
        this.kind = 0;
        this.activity=activity;
        this.path=path;
        this.title = title;
        this.item=item;
        this.fragment = videoSavedFragment;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // value must be a Number; a null or another type throws before any option is
                // handled.
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            default:
                if (((Boolean) value).booleanValue()) {
                    fragment.showImagePreviewDialog(path, activity, new ShareVideoLambda(activity, path, title, item, fragment));
                } else {
                    Uri videoUri = Uri.parse(path);
                    Intrinsics.checkNotNullExpressionValue(videoUri, "parse(...)");
                    File videoFile = new File(String.valueOf(videoUri.getPath()));
                    VideoShare.share(videoFile, activity);
                }
                return Unit.INSTANCE;
        }
    }

    // 0 shares the local file; 1 and 2 share the stored copy or create it first.
    private final void invoke(int option) {
        File videoFile;
        // Options other than 0, 1 and 2 do nothing.
        if (option == 0) {
            Uri videoUri = Uri.parse(this.path);
            Intrinsics.checkNotNullExpressionValue(videoUri, "parse(...)");
            videoFile = new File(String.valueOf(videoUri.getPath()));
            VideoShare.share(videoFile, this.activity);
        } else if (option == 1) {
            // With no stored path, the loading dialog is shown, a FilePickedHandler built from
            // item and fragment is passed on, and the method returns without sharing anything
            // itself.
            if (this.item.sharePath == null) {
                this.fragment.showLoadingDialog(this.activity);
                PrompterBaseFragment.uploadVideoAsync(this.activity, this.path, new FilePickedHandler(this.item, this.fragment, 0));
                return;
            }
            String token = this.item.sharePath;
            Intrinsics.checkNotNull(token);
            VideoShare.share(new File(token), this.activity);
        } else if (option == 2) {
            if (this.item.sharePath == null) {
                this.fragment.showLoadingDialog(this.activity);
                this.fragment.uploadVideo(this.activity, this.path, new FilePickedHandler(this.item, this.fragment, 1));
                return;
            }
            String token2 = this.item.sharePath;
            Intrinsics.checkNotNull(token2);
            VideoShare.share(new File(token2), this.activity);
        }
    }

    /**
     * Only the parameter order distinguishes this from the kind 0 constructor; here the activity
     * must be a FragmentActivity.
     */
    public ShareVideoLambda(VideoSavedFragment videoSavedFragment, String path, FragmentActivity activity, String title, PreferenceRecord item) {
        super(1);
        this.kind = 1;
        this.fragment = videoSavedFragment;
        this.path=path;
        this.activity=activity;
        this.title = title;
        this.item=item;
    }
}
