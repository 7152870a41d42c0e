/*
 * Binds a PreferenceRecord into one fragment's views: invoke stores the record in the fragment's
 * record field first, then reads it back through that field and the fragment's binding for each
 * view it fills. Most bindings and views are null-checked and skipped when absent. Video details
 * all come from the record's videoPath: duration is formatted from the stored videoDuration, size
 * from the file's length on disk, and the thumbnail is loaded by Glide from the same URI. invoke
 * returns Unit.
 */
package app.navigation;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.net.UriKt;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tools.prompter.fragments.SaveEditFragment;
import com.tools.prompter.fragments.SavedScriptFragment;
import com.tools.prompter.fragments.VideoSavedFragment;

import app.data.model.PreferenceRecord;
import databinding.CardItemBinding;
import databinding.SavedScriptBinding;
import databinding.VideoSavedBinding;
import app.util.VideoInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One Function1 that binds a PreferenceRecord to a fragment's views; kind picks the fragment: 2
 * SaveEditFragment, 3 SavedScriptFragment, any other value VideoSavedFragment. target and extra
 * are cast per kind, so passing the wrong kind for the arguments fails with ClassCastException.
 */
public final class ViewUpdateLambda extends Lambda implements Function1 {
    /**
     * Only 2 and 3 have their own branches; every other value falls to the default branch.
     */
    public final int kind;
    /**
     * The fragment whose record field and binding invoke writes.
     */
    public final Object target;
    /**
     * A Boolean for kind 2, which gates the video details; for the other kinds a View handed to
     * Glide.with as the owner of the thumbnail load.
     */
    public final Object extra;

    public ViewUpdateLambda(Object target, Object extra, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object target = this.target;
        switch (this.kind) {
            case 2: {
                PreferenceRecord record = (PreferenceRecord) obj;
                SaveEditFragment saveEditFragment = (SaveEditFragment) target;
                // Stored first; every later read goes through this field, so it always sees the
                // record just passed in.
                saveEditFragment.preferenceRecord = record;
                // areEqual against FALSE means only an explicit FALSE fills the views; TRUE or
                // null stores the record and stops.
                if (Intrinsics.areEqual((Boolean) extra, Boolean.FALSE)) {
                    PreferenceRecord currentRecord = saveEditFragment.preferenceRecord;
                    // A null record or one without a videoPath leaves the duration and size views
                    // untouched.
                    if ((currentRecord != null ? currentRecord.videoPath : null) != null) {
                        CardItemBinding cardItemBinding = saveEditFragment.binding;
                        TextView durationView = cardItemBinding != null ? cardItemBinding.durationText : null;
                        if (durationView != null) {
                            durationView.setText(currentRecord != null ? VideoInfo.formatDuration(currentRecord.videoDuration) : null);
                        }
                        PreferenceRecord latestRecord = saveEditFragment.preferenceRecord;
                        // savedScript is the record assigned above, and its videoPath was checked
                        // as non-null just before.
                        Uri videoUri = Uri.parse(latestRecord != null ? latestRecord.videoPath : null);
                        Intrinsics.checkNotNullExpressionValue(videoUri, "parse(...)");
                        // toFile accepts only file-scheme URIs, so videoPath must be stored as a
                        // file URI string.
                        File videoFile = UriKt.toFile(videoUri);
                        TextView sizeView = null;
                        CardItemBinding cardItemBinding2 = saveEditFragment.binding;
                        if (cardItemBinding2 != null) {
                            sizeView = cardItemBinding2.sizeText;
                        }
                        if (sizeView != null) {
                            // length() is in bytes and is 0 for a file that does not exist, so a
                            // missing video shows a formatted zero size.
                            sizeView.setText(VideoInfo.formatSize(videoFile.length()));
                        }
                    }
                }
                return unit;
            }
            case 3: {
                PreferenceRecord record = (PreferenceRecord) obj;
                SavedScriptFragment savedScriptFragment = (SavedScriptFragment) target;
                savedScriptFragment.preferenceRecord = record;
                CardView cardView;
                // A null record and a record with colorCode 0 both end up with -1, opaque white as
                // an ARGB int; any other colorCode, such as opaque black -16777216, is applied as
                // it is.
                if (record == null || record.colorCode != 0) {
                    if ((record != null ? Integer.valueOf(record.colorCode) : null) == null) {
                        SavedScriptBinding savedScriptBinding = savedScriptFragment.binding;
                        if (savedScriptBinding != null && (cardView = savedScriptBinding.cardView) != null) {
                            cardView.setCardBackgroundColor(-1);
                        }
                    } else {
                        SavedScriptBinding savedScriptBinding2 = savedScriptFragment.binding;
                        if (savedScriptBinding2 != null && (cardView = savedScriptBinding2.cardView) != null) {
                            PreferenceRecord colorRecord = savedScriptFragment.preferenceRecord;
                            Integer color = colorRecord != null ? Integer.valueOf(colorRecord.colorCode) : null;
                            // Cannot fail here: this branch is reached only with a non-null record
                            // whose colorCode is nonzero.
                            Intrinsics.checkNotNull(color);
                            cardView.setCardBackgroundColor(color.intValue());
                        }
                    }
                } else {
                    SavedScriptBinding savedScriptBinding3 = savedScriptFragment.binding;
                    if (savedScriptBinding3 != null && (cardView = savedScriptBinding3.cardView) != null) {
                        cardView.setCardBackgroundColor(-1);
                    }
                }
                SavedScriptBinding savedScriptBinding4 = savedScriptFragment.binding;
                View scriptView = savedScriptBinding4 != null ? savedScriptBinding4.scriptText : null;
                if (scriptView != null) {
                    // Disabling the script text and hiding its cursor make it display the script
                    // read-only.
                    scriptView.setEnabled(false);
                }
                SavedScriptBinding savedScriptBinding5 = savedScriptFragment.binding;
                TextView scriptTextView = savedScriptBinding5 != null ? savedScriptBinding5.scriptText : null;
                if (scriptTextView != null) {
                    scriptTextView.setCursorVisible(false);
                }
                TextView contentView;
                SavedScriptBinding savedScriptBinding6 = savedScriptFragment.binding;
                if (savedScriptBinding6 != null && (contentView = savedScriptBinding6.scriptText) != null) {
                    PreferenceRecord contentRecord = savedScriptFragment.preferenceRecord;
                    // A null record sets null text, clearing the view.
                    contentView.setText(contentRecord != null ? contentRecord.scriptText : null);
                }
                TextView titleView = null;
                SavedScriptBinding savedScriptBinding7 = savedScriptFragment.binding;
                if (savedScriptBinding7 != null) {
                    titleView = savedScriptBinding7.titleText;
                }
                if (titleView != null) {
                    PreferenceRecord titleRecord = savedScriptFragment.preferenceRecord;
                    titleView.setText(titleRecord != null ? titleRecord.scriptTitle : null);
                }
                TextView dateView = null;
                SavedScriptBinding savedScriptBinding8 = savedScriptFragment.binding;
                if (savedScriptBinding8 != null) {
                    dateView = savedScriptBinding8.dateText;
                }
                if (dateView != null) {
                    PreferenceRecord dateRecord = savedScriptFragment.preferenceRecord;
                    // The 0L fallback is never formatted, because a null record yields null text
                    // on the next line.
                    long createdAt = dateRecord != null ? dateRecord.createdAt : 0L;
                    // hh is the 12-hour clock and a adds the AM/PM marker; a new formatter is
                    // built per call, using the default locale and time zone.
                    dateView.setText(dateRecord != null ? new SimpleDateFormat("hh:mm a, dd/MM/yyyy").format(new Date(createdAt)) : null);
                }
                PreferenceRecord videoRecord = savedScriptFragment.preferenceRecord;
                // Without a videoPath the container's visibility is left as it was, so a reused
                // view keeps its earlier state.
                if ((videoRecord != null ? videoRecord.videoPath : null) != null) {
                    View videoContainer = null;
                    SavedScriptBinding savedScriptBinding9 = savedScriptFragment.binding;
                    if (savedScriptBinding9 != null) {
                        videoContainer = savedScriptBinding9.videoContainer;
                    }
                    if (videoContainer != null) {
                        // The video block shows only when the record has a videoPath.
                        videoContainer.setVisibility(View.VISIBLE);
                    }
                    TextView durationView = null;
                    SavedScriptBinding savedScriptBinding10 = savedScriptFragment.binding;
                    if (savedScriptBinding10 != null) {
                        durationView = savedScriptBinding10.durationText;
                    }
                    if (durationView != null) {
                        PreferenceRecord durationRecord = savedScriptFragment.preferenceRecord;
                        durationView.setText(durationRecord != null ? VideoInfo.formatDuration(durationRecord.videoDuration) : null);
                    }
                    PreferenceRecord thumbnailRecord = savedScriptFragment.preferenceRecord;
                    Uri thumbnailUri = Uri.parse(thumbnailRecord != null ? thumbnailRecord.videoPath : null);
                    if (thumbnailUri != null) {
                        AppCompatImageView thumbnailView;
                        SavedScriptBinding savedScriptBinding11 = savedScriptFragment.binding;
                        if (savedScriptBinding11 != null && (thumbnailView = savedScriptBinding11.thumbnailImage) != null) {
                            // extra must be a View here; Glide loads the video URI into the
                            // thumbnail image.
                            Glide.with((View) extra).load(thumbnailUri).into(thumbnailView);
                        }
                    }
                    PreferenceRecord sizeRecord = savedScriptFragment.preferenceRecord;
                    Uri videoUri = Uri.parse(sizeRecord != null ? sizeRecord.videoPath : null);
                    Intrinsics.checkNotNullExpressionValue(videoUri, "parse(...)");
                    // Same file-scheme rule as above; the size again comes from the file length, 0
                    // if the file is gone.
                    File videoFile = UriKt.toFile(videoUri);
                    AppCompatTextView sizeView = null;
                    SavedScriptBinding savedScriptBinding12 = savedScriptFragment.binding;
                    if (savedScriptBinding12 != null) {
                        sizeView = savedScriptBinding12.sizeText;
                    }
                    if (sizeView != null) {
                        sizeView.setText(VideoInfo.formatSize(videoFile.length()));
                    }
                }
                return unit;
            }
            default: {
                PreferenceRecord record = (PreferenceRecord) obj;
                VideoSavedFragment videoSavedFragment = (VideoSavedFragment) target;
                // This fragment keeps its record in savedScript; the reads below go through that
                // field.
                videoSavedFragment.savedScript = record;
                // Title, duration, size and thumbnail are all filled only when the record has a
                // videoPath.
                if ((record != null ? record.videoPath : null) != null) {
                    VideoSavedBinding videoSavedBinding = videoSavedFragment.binding;
                    TextView titleView = videoSavedBinding != null ? videoSavedBinding.titleText : null;
                    if (titleView != null) {
                        // record is non-null inside this block, so the null guard never yields
                        // null here.
                        titleView.setText(record != null ? record.scriptTitle : null);
                    }
                    VideoSavedBinding videoSavedBinding2 = videoSavedFragment.binding;
                    TextView durationView = videoSavedBinding2 != null ? videoSavedBinding2.durationText : null;
                    if (durationView != null) {
                        PreferenceRecord durationRecord = videoSavedFragment.savedScript;
                        durationView.setText(durationRecord != null ? VideoInfo.formatDuration(durationRecord.videoDuration) : null);
                    }
                    PreferenceRecord sizeRecord = videoSavedFragment.savedScript;
                    Uri videoUri = Uri.parse(sizeRecord != null ? sizeRecord.videoPath : null);
                    Intrinsics.checkNotNullExpressionValue(videoUri, "parse(...)");
                    File videoFile = UriKt.toFile(videoUri);
                    VideoSavedBinding videoSavedBinding3 = videoSavedFragment.binding;
                    TextView sizeView = videoSavedBinding3 != null ? videoSavedBinding3.sizeText : null;
                    if (sizeView != null) {
                        sizeView.setText(VideoInfo.formatSize(videoFile.length()));
                    }
                    PreferenceRecord thumbnailRecord = videoSavedFragment.savedScript;
                    Uri thumbnailUri = Uri.parse(thumbnailRecord != null ? thumbnailRecord.videoPath : null);
                    if (thumbnailUri != null) {
                        // The request is built before the binding is looked up, so Glide.with runs
                        // even when no image view exists.
                        RequestBuilder request = Glide.with((View) extra).load(thumbnailUri);
                        AppCompatImageView thumbnailView = null;
                        VideoSavedBinding videoSavedBinding4 = videoSavedFragment.binding;
                        if (videoSavedBinding4 != null) {
                            thumbnailView = videoSavedBinding4.thumbnailImage;
                        }
                        // Unlike the other views, a null binding or thumbnailImage here throws
                        // NullPointerException instead of being skipped.
                        Intrinsics.checkNotNull(thumbnailView);
                        request.into(thumbnailView);
                    }
                }
                // The same Unit is returned whether or not anything was filled.
                return unit;
            }
        }
    }
}
