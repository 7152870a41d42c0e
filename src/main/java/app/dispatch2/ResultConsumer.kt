package app.dispatch2

import K.L_2
import K.a0_2
import K.c0_2
import K.d0_2
import K.e0_2
import K.f0_2
import K.h0_2
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import com.tools.prompter.fragments.RecordFragment
import com.tools.prompter.helper.ScrollTextView
import java.io.File

class ResultConsumer(
    val target: Any?,

    val kind: Int
) : G0.a_2 {
    override fun accept(o: Any?) {
        if (kind == 0) {
            val uri = o as Uri?
            val holder: L_2 = this.target as L_2
            // A null uri is stored as well and clears the previous value.
            holder.I = uri
        } else {
            if (kind == 1) {
                val target = this.target as a0_2
                val h = o as v.h_2
                v.c_2.j("VideoEncoderSession", "Surface can be closed: " + h.b.hashCode())
                val e = target.e
                // Identity comparison, so only the exact surface currently held is treated as
                // current. It is cleared before release so it is not handed out again.
                if (h.b === e) {
                    target.e = null
                    target.m.b(target.d)
                    target.a()
                } else {
                    // A surface that is no longer current is released directly.
                    h.b.release()
                }
            } else {
                if (kind == 2) {
                    v.c_2.j("SurfaceViewImpl", "Safe to release surface.")
                    val listener = this.target as G.h_2?
                    listener?.c()
                } else {
                    if (kind == 3) {
                        val completer = this.target as androidx.concurrent.futures.j_2
                        // Completes the future with the value, which may be null.
                        completer.b(o as v.h_2?)
                    } else {
                        val fragment: RecordFragment = this.target as RecordFragment
                        val state: h0_2? = o as h0_2?
                        if (state is f0_2) {
                            fragment.isRecording = true
                            // A null handler throws here. A zero delay queues the runnable instead
                            // of running it inline.
                            fragment.handler!!.postDelayed(fragment.recordingRunnable, 0)
                            val binding: v3.h_2? = fragment.binding
                            // The binding is null once the view is gone. Recording state is still
                            // set, but the script does not resume scrolling.
                            if (binding != null) {
                                val st: ScrollTextView? = binding.l as ScrollTextView?
                                st?.paused = false
                                st?.scroll(0)
                            }
                        } else {
                            if (state is c0_2) {
                                fragment.scriptData?.h = state.b.a.toString()
                                fragment.scriptData?.i = com.bumptech.glide.d_2
                                    .n(fragment.fragmentContext!!, File(state.b.a.path.toString()))
                                Log.d("Jordan", "RecordFragment.startRecording: " + fragment.scriptData?.f + " " + fragment.scriptData?.i + " " + fragment.scriptData?.h)
                                // Saving as new inserts a copy with a fresh timestamp and g set to
                                // false. Otherwise the existing record is updated in place.
                                if (fragment.saveAsNew) {
                                    val copy = A3.a_2()
                                    val current = fragment.scriptData
                                    copy.e = current?.e
                                    copy.h = current?.h
                                    // A null scriptData throws at this point.
                                    copy.i = current?.i!!
                                    copy.f = fragment.scriptData?.f
                                    copy.d = System.currentTimeMillis()
                                    copy.g = false
                                    copy.j = s3.p_2.j(fragment.fragmentContext)
                                    fragment.k().d(copy)
                                } else {
                                    fragment.k().e(fragment.scriptData)
                                }

                                val context = fragment.fragmentContext
                                // Navigation to the save screen happens only when the fragment's
                                // context is MainActivity.
                                if (context is MainActivity) {
                                    val mainactivity: s3.c_2 = context
                                    val scriptData = fragment.scriptData
                                    val mnavController = Y4.l_2.d(mainactivity)
                                    val bundle = Bundle()
                                    bundle.putSerializable("script_data", scriptData)
                                    bundle.putString("preview_video", scriptData?.h)
                                    mnavController.i(R.id.action_recordFragment_to_saveRecordingScreenFragment, bundle)

                                    val begin_1: String? = "StartRec"
                                    val end_1: String? = "saverecording"
                                    C1.g_2.k(mainactivity, "SAVE_EDIT_RECORDING")
                                    mainactivity.n(begin_1, end_1)
                                }
                                Log.d("Jordan", "startRecording: >>>>> filePath " + state.b.a.path)
                            } else {
                                // These two states take no action here.
                                if (state is d0_2) {
                                } else {
                                    if (state is e0_2) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
