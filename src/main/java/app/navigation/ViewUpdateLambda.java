package app.navigation;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.d_2;
import com.tools.prompter.fragments.SaveEditFragment;
import com.tools.prompter.fragments.SavedScriptFragment;
import com.tools.prompter.fragments.VideoSavedFragment;

import app.ads.banner.PromptHandler;
import app.data.model.PreferenceRecord;
import app.databinding.CardItemBinding;
import app.databinding.SavedScriptBinding;
import app.databinding.VideoSavedBinding;
import app.nav.FFmpegRunner;
import app.nav.SequenceHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One Function1 whose behaviour is chosen by kind: 0 edits nav options, 1 maps a back-stack entry
 * through a navigator, and 2, 3 and any other value bind a PreferenceRecord to a fragment's views.
 * target and extra are cast per kind, so passing the wrong kind for the arguments fails with
 * ClassCastException.
 */
public final class ViewUpdateLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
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
            case 0: {
                NavOptionsBuilder builder = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$navOptions");
                AnimationOptions animations = builder.animations;
                // Enter and exit animations are cleared to 0 while the pop animations get -1. This
                // happens for every target, even when it is not a NavGraph.
                animations.enterAnim = 0;
                animations.exitAnim = 0;
                animations.popEnterAnim = -1;
                animations.popExitAnim = -1;
                NavDestination destination = (NavDestination) target;
                // Only a NavGraph target gets popUpTo handling. Any other destination returns with
                // just the animation changes.
                if (destination instanceof NavGraph) {
                    int destinationFlag = NavDestination.COMPANION_FLAG;
                    Intrinsics.checkNotNullParameter(destination, "<this>");
                    // The sequence is built from the target by ParentFunction. Finding a match
                    // ends the loop and returns with popUpToId and restoreState left unchanged.
                    Iterator it = SequenceHelper.generate(ParentFunction.INSTANCE, destination).iterator();
                    NavDestination hierarchyItem;
                    NavDestination current;
                    // Pops up to the start destination only when no destination in the hierarchy
                    // is the parent of the current destination.
                    do {
                        boolean hasNext = it.hasNext();
                        NavController controller = (NavController) extra;
                        if (!hasNext) {
                            int graphFlag = NavGraph.COMPANION_FLAG;
                            NavGraph graph = controller.graph;
                            // The controller's graph must be set before this runs, or this throws
                            // IllegalStateException.
                            if (graph == null) {
                                throw new IllegalStateException("You must call setGraph() before calling getGraph()".toString());
                            }
                            builder.popUpToId = d_2.h(graph).id;
                            // restoreState is set only together with popUpToId, on the path where
                            // no match was found.
                            builder.restoreState = true;
                            return unit;
                        }
                        hierarchyItem = (NavDestination) it.next();
                        // The current destination is read again on every pass. When it is null,
                        // the item is compared with null.
                        current = controller.getCurrentDestination();
                    } while (!Intrinsics.areEqual(hierarchyItem, current != null ? current.parent : null));
                }
                return unit;
            }
            case 1: {
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "backStackEntry");
                Object result = null;
                NavDestination destination = entry.destination;
                // This also turns a null destination into null, so the result stays null.
                if (!(destination instanceof NavDestination)) {
                    destination = null;
                }
                if (destination != null) {
                    Bundle arguments = entry.getArguments();
                    NavOptions navOptions = (NavOptions) extra;
                    Navigator navigator = (Navigator) target;
                    NavDestination navigated = navigator.navigate(destination, arguments, navOptions);
                    // A null from navigate gives a null result. The same destination gives back
                    // the original entry. A different destination gives a new entry whose
                    // arguments have that destination's defaults added.
                    if (navigated != null) {
                        if (Intrinsics.areEqual(navigated, destination)) {
                            result = entry;
                        } else {
                            NavigatorState state = navigator.getState();
                            Bundle defaultArguments = navigated.addInDefaultArgs(entry.getArguments());
                            NavController controller = state.controller;
                            result = PromptHandler.createBackStackEntry(controller.context, navigated, defaultArguments, controller.getHostLifecycleState(), controller.viewModel);
                        }
                    }
                }
                return result;
            }
            case 2: {
                PreferenceRecord record = (PreferenceRecord) obj;
                SaveEditFragment saveEditFragment = (SaveEditFragment) target;
                // The record is stored before any check, so a null record or a non-FALSE flag
                // still replaces savedScript.
                saveEditFragment.savedScript = record;
                // Views update only when extra is exactly Boolean.FALSE. Both null and TRUE skip
                // them.
                if (Intrinsics.areEqual((Boolean) extra, Boolean.FALSE)) {
                    PreferenceRecord currentRecord = saveEditFragment.savedScript;
                    if ((currentRecord != null ? currentRecord.videoUri : null) != null) {
                        CardItemBinding cardItemBinding = saveEditFragment.binding;
                        TextView durationView = cardItemBinding != null ? (AppCompatTextView) cardItemBinding.durationText : null;
                        if (durationView != null) {
                            durationView.setText(currentRecord != null ? d_2.j(currentRecord.duration) : null);
                        }
                        PreferenceRecord latestRecord = saveEditFragment.savedScript;
                        // savedScript is the record assigned above, and its videoUri was checked
                        // as non-null just before.
                        Uri videoUri = Uri.parse(latestRecord != null ? latestRecord.videoUri : null);
                        Intrinsics.checkNotNullExpressionValue(videoUri, "parse(...)");
                        File videoFile = FFmpegRunner.toFile(videoUri);
                        TextView sizeView = null;
                        CardItemBinding cardItemBinding2 = saveEditFragment.binding;
                        if (cardItemBinding2 != null) {
                            sizeView = (AppCompatTextView) cardItemBinding2.sizeText;
                        }
                        if (sizeView != null) {
                            // The size comes from the local file's length. File.length() gives 0
                            // when the file does not exist.
                            sizeView.setText(d_2.i(videoFile.length()));
                        }
                    }
                }
                return unit;
            }
            case 3: {
                PreferenceRecord record = (PreferenceRecord) obj;
                SavedScriptFragment savedScriptFragment = (SavedScriptFragment) target;
                savedScriptFragment.savedScript = record;
                CardView cardView;
                // A null record and a color of 0 both give white (-1 is 0xFFFFFFFF as an ARGB
                // int). Any other value is used as the card color.
                if (record == null || record.color != 0) {
                    if ((record != null ? Integer.valueOf(record.color) : null) == null) {
                        SavedScriptBinding savedScriptBinding = savedScriptFragment.binding;
                        if (savedScriptBinding != null && (cardView = savedScriptBinding.cardView) != null) {
                            cardView.setCardBackgroundColor(-1);
                        }
                    } else {
                        SavedScriptBinding savedScriptBinding2 = savedScriptFragment.binding;
                        if (savedScriptBinding2 != null && (cardView = savedScriptBinding2.cardView) != null) {
                            PreferenceRecord colorRecord = savedScriptFragment.savedScript;
                            Integer color = colorRecord != null ? Integer.valueOf(colorRecord.color) : null;
                            // This cannot fail here, because savedScript is the non-null record
                            // just assigned.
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
                    // Disabling the text and hiding the cursor leaves the script view
                    // display-only.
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
                    PreferenceRecord contentRecord = savedScriptFragment.savedScript;
                    contentView.setText(contentRecord != null ? contentRecord.content : null);
                }
                TextView titleView = null;
                SavedScriptBinding savedScriptBinding7 = savedScriptFragment.binding;
                if (savedScriptBinding7 != null) {
                    titleView = savedScriptBinding7.titleText;
                }
                if (titleView != null) {
                    PreferenceRecord titleRecord = savedScriptFragment.savedScript;
                    titleView.setText(titleRecord != null ? titleRecord.title : null);
                }
                TextView dateView = null;
                SavedScriptBinding savedScriptBinding8 = savedScriptFragment.binding;
                if (savedScriptBinding8 != null) {
                    dateView = savedScriptBinding8.dateText;
                }
                if (dateView != null) {
                    PreferenceRecord dateRecord = savedScriptFragment.savedScript;
                    long createdAt = dateRecord != null ? dateRecord.createdAt : 0L;
                    // SimpleDateFormat with no locale argument uses the device's default locale
                    // and time zone. createdAt is only formatted when a record is present.
                    dateView.setText(dateRecord != null ? new SimpleDateFormat("HH:mm a, dd/MM/yyyy").format(new Date(createdAt)) : null);
                }
                PreferenceRecord videoRecord = savedScriptFragment.savedScript;
                if ((videoRecord != null ? videoRecord.videoUri : null) != null) {
                    View videoContainer = null;
                    SavedScriptBinding savedScriptBinding9 = savedScriptFragment.binding;
                    if (savedScriptBinding9 != null) {
                        videoContainer = savedScriptBinding9.videoContainer;
                    }
                    if (videoContainer != null) {
                        // 0 is View.VISIBLE. The video block shows only when the record has a
                        // videoUri.
                        videoContainer.setVisibility(0);
                    }
                    TextView durationView = null;
                    SavedScriptBinding savedScriptBinding10 = savedScriptFragment.binding;
                    if (savedScriptBinding10 != null) {
                        durationView = savedScriptBinding10.durationText;
                    }
                    if (durationView != null) {
                        PreferenceRecord durationRecord = savedScriptFragment.savedScript;
                        durationView.setText(durationRecord != null ? d_2.j(durationRecord.duration) : null);
                    }
                    PreferenceRecord thumbnailRecord = savedScriptFragment.savedScript;
                    Uri thumbnailUri = Uri.parse(thumbnailRecord != null ? thumbnailRecord.videoUri : null);
                    if (thumbnailUri != null) {
                        AppCompatImageView thumbnailView;
                        SavedScriptBinding savedScriptBinding11 = savedScriptFragment.binding;
                        if (savedScriptBinding11 != null && (thumbnailView = savedScriptBinding11.thumbnailImage) != null) {
                            // Glide.with(View) ties the thumbnail request to the lifecycle that
                            // hosts extra. The thumbnail is loaded straight from the video URI.
                            Glide.with((View) extra).load(thumbnailUri).into(thumbnailView);
                        }
                    }
                    PreferenceRecord sizeRecord = savedScriptFragment.savedScript;
                    Uri videoUri = Uri.parse(sizeRecord != null ? sizeRecord.videoUri : null);
                    Intrinsics.checkNotNullExpressionValue(videoUri, "parse(...)");
                    File videoFile = FFmpegRunner.toFile(videoUri);
                    AppCompatTextView sizeView = null;
                    SavedScriptBinding savedScriptBinding12 = savedScriptFragment.binding;
                    if (savedScriptBinding12 != null) {
                        sizeView = savedScriptBinding12.sizeText;
                    }
                    if (sizeView != null) {
                        sizeView.setText(d_2.i(videoFile.length()));
                    }
                }
                return unit;
            }
            default: {
                PreferenceRecord record = (PreferenceRecord) obj;
                VideoSavedFragment videoSavedFragment = (VideoSavedFragment) target;
                videoSavedFragment.savedScript = record;
                // Title, duration, size and thumbnail are all filled only when the record has a
                // videoUri.
                if ((record != null ? record.videoUri : null) != null) {
                    VideoSavedBinding videoSavedBinding = videoSavedFragment.binding;
                    TextView titleView = videoSavedBinding != null ? (AppCompatTextView) videoSavedBinding.titleText : null;
                    if (titleView != null) {
                        titleView.setText(record != null ? record.title : null);
                    }
                    VideoSavedBinding videoSavedBinding2 = videoSavedFragment.binding;
                    TextView durationView = videoSavedBinding2 != null ? (AppCompatTextView) videoSavedBinding2.durationText : null;
                    if (durationView != null) {
                        PreferenceRecord durationRecord = videoSavedFragment.savedScript;
                        durationView.setText(durationRecord != null ? d_2.j(durationRecord.duration) : null);
                    }
                    PreferenceRecord sizeRecord = videoSavedFragment.savedScript;
                    Uri videoUri = Uri.parse(sizeRecord != null ? sizeRecord.videoUri : null);
                    Intrinsics.checkNotNullExpressionValue(videoUri, "parse(...)");
                    File videoFile = FFmpegRunner.toFile(videoUri);
                    VideoSavedBinding videoSavedBinding3 = videoSavedFragment.binding;
                    TextView sizeView = videoSavedBinding3 != null ? (AppCompatTextView) videoSavedBinding3.sizeText : null;
                    if (sizeView != null) {
                        sizeView.setText(d_2.i(videoFile.length()));
                    }
                    PreferenceRecord thumbnailRecord = videoSavedFragment.savedScript;
                    Uri thumbnailUri = Uri.parse(thumbnailRecord != null ? thumbnailRecord.videoUri : null);
                    if (thumbnailUri != null) {
                        RequestBuilder request = Glide.with((View) extra).load(thumbnailUri);
                        AppCompatImageView thumbnailView = null;
                        VideoSavedBinding videoSavedBinding4 = videoSavedFragment.binding;
                        if (videoSavedBinding4 != null) {
                            thumbnailView = videoSavedBinding4.thumbnailImage;
                        }
                        // Unlike the other views, which are skipped when the binding is null, a
                        // null binding here throws NullPointerException.
                        Intrinsics.checkNotNull(thumbnailView);
                        request.into(thumbnailView);
                    }
                }
                return unit;
            }
        }
    }
}
