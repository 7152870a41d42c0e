/*
 * Handles results passed back through a single consumer, choosing what to do from the integer
 * kind. Kinds 0 to 2 ignore the event, and kind 3 completes a future with it. Every other kind
 * treats the target as a RecordFragment and reacts to CameraX recording events. On Start it marks
 * the fragment as recording, queues its timer and restarts the script scroll. On Finalize it
 * writes the output uri and duration into the fragment's scriptData and stores that record through
 * the view model, either inserting a copy or updating in place. While the view still exists, it
 * then opens the save screen and logs analytics events.
 */
package app.dispatch

import analytics.AdLog
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.camera.video.VideoRecordEvent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import app.data.model.PreferenceRecord
import app.dialogs.PrompterBaseFragment
import app.util.VideoInfo
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import com.tools.prompter.fragments.RecordFragment
import com.tools.prompter.helper.ScrollTextView
import java.io.File

/**
 * The target is cast according to kind, so kind and target must be created together: a mismatched
 * pair throws ClassCastException on the first event.
 */
class RecordEventConsumer(
    val target: Any?,

    val kind: Int
) : Consumer<Any?> {
    override fun accept(event: Any?) {
        if (kind == 0 || kind == 1 || kind == 2) {
            // CameraX's Recorder (output uri), VideoEncoderSession (surface close) and
            // SurfaceViewImpl (surface release) handle these results internally.
            return
        } else {
                    if (kind == 3) {
                        // The event itself becomes the future's result, with no check of its type.
                        val completer = this.target as CallbackToFutureAdapter.Completer<Any?>
                        completer.set(event)
                    } else {
                        // Any kind above 3, and any negative kind, reaches this branch. A null
                        // event leaves state null, so none of the event branches match and nothing
                        // happens.
                        val fragment: RecordFragment = this.target as RecordFragment
                        val state: VideoRecordEvent? = event as VideoRecordEvent?
                        if (state is VideoRecordEvent.Start) {
                            fragment.recording = true
                            // A zero delay queues the timer instead of running it inline.
                            fragment.mainHandler.postDelayed(fragment.timerRunnable, 0)
                            // A null binding means the fragment has no view, so the scroll restart
                            // is skipped while the timer still runs.
                            val binding = fragment.binding
                            if (binding != null) {
                                val scrollView: ScrollTextView? = binding.scrollTextView
                                scrollView?.paused = false
                                scrollView?.startScroll(0)
                            }
                        } else {
                            if (state is VideoRecordEvent.Finalize) {
                                val outputUri = state.outputResults.outputUri
                                // Stopped before the camera delivered anything: no file was written.
                                if (outputUri == Uri.EMPTY) return
                                // With a null scriptData these safe calls write nothing. The
                                // duration is read from the file at the uri's path, so the uri
                                // must be a file uri for the read to find the video.
                                fragment.scriptData?.videoPath = outputUri.toString()
                                fragment.scriptData?.videoDuration = VideoInfo
                                    .readDuration(fragment.attachedContext!!, File(outputUri.path.toString()))
                                Log.d("Jordan", "RecordFragment.startRecording: " + fragment.scriptData?.scriptText + " " + fragment.scriptData?.videoDuration + " " + fragment.scriptData?.videoPath)
                                // Saving as new inserts a copy with a fresh timestamp and not marked
                                // favourite. Otherwise the existing record is updated in place.
                                if (fragment.createNew) {
                                    // Building the copy needs scriptData and its duration to be
                                    // present. The `!!` on the next lines throws otherwise, before
                                    // anything is inserted.
                                    val copy = PreferenceRecord()
                                    val current = fragment.scriptData
                                    copy.scriptTitle = current?.scriptTitle
                                    copy.videoPath = current?.videoPath
                                    copy.videoDuration = current?.videoDuration!!
                                    copy.scriptText = fragment.scriptData?.scriptText
                                    copy.createdAt = System.currentTimeMillis()
                                    copy.isFavourite = false
                                    copy.colorCode = PrompterBaseFragment.getThemeColor(fragment.attachedContext)
                                    fragment.viewModel.insert(copy)
                                } else {
                                    // The update sends the same object that was just given the new
                                    // path and duration.
                                    fragment.viewModel.update(fragment.scriptData)
                                }

                                // Once the screen is left (its view is gone) the video is stored
                                // but no save screen opens: the recorder's action no longer applies.
                                if (fragment.view == null) return
                                // Only a MainActivity context navigates and logs. Any other
                                // context keeps the stored record and only writes the debug log.
                                val context = fragment.attachedContext
                                if (context is MainActivity) {
                                    val scriptData = fragment.scriptData
                                    val navController = context.navController
                                    val bundle = Bundle()
                                    // The save screen receives the whole record in serialised form
                                    // and the video path as a separate string.
                                    bundle.putSerializable("script_data", scriptData)
                                    bundle.putString("preview_video", scriptData?.videoPath)
                                    navController?.navigate(R.id.action_recordFragment_to_saveRecordingScreenFragment, bundle)

                                    // These events are logged even when navController is null and
                                    // no navigation took place.
                                    AdLog.logEvent(context, "SAVE_EDIT_RECORDING")
                                    context.reportEvent("StartRec", "saverecording")
                                }
                                Log.d("Jordan", "startRecording: >>>>> filePath " + outputUri.path)
                            } else {
                                if (state is VideoRecordEvent.Pause) {
                                } else {
                                    if (state is VideoRecordEvent.Resume) {
                                    }
                                }
                            }
                        }
                    }
        }
    }
}
