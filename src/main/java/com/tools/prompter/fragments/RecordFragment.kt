/*
 * Shows a script as scrolling text over a front-camera preview and holds the state of a video
 * recording, with record and stop actions, a pause toggle and two seek bars. onViewCreated builds
 * the binding, launches RecordCoroutine on a background dispatcher, hands this fragment to a
 * listener on each control, and loads the script either straight from the arguments or by
 * observing the view model. The recording flags, timestamps, camera provider and lazily built
 * states are public fields that this file declares but does not set, apart from videoCapture.
 * onDestroyView cancels timerRunnable on mainHandler and closes any active Recording.
 */
package com.tools.prompter.fragments

import observers.LambdaObserver
import app.dialogs.PrompterBaseFragment
import app.callbacks.RecordClickListener
import app.callbacks.RecordSeekListener
import app.callbacks.RecordCoroutine
import app.callbacks.RecordToggleListener
import app.callbacks.ProviderFactory
import androidx.camera.video.Recording
import com.tools.prompter.R
import databinding.RecordBinding
import app.prompter.callbacks.CallbackLambda
import app.nav.FragmentFactoryLambda
import app.data.model.PreferenceRecord
import app.concurrent.DispatchRunnable

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.tools.prompter.helper.ScrollTextView
import com.tools.prompter.helper.VerticalTextView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordFragment : PrompterBaseFragment(R.layout.fragment_recorder) {

    /**
     * Keeps the first context passed to onAttach; later attaches leave it unchanged.
     */
    @JvmField var attachedContext: Context? = null
    @JvmField var scriptData: PreferenceRecord? = null
    @JvmField var createNew = false

    @JvmField var recording: Boolean = false
    @JvmField var isPaused: Boolean = false
    @JvmField var startTime: Long = 0
    @JvmField var pauseTime: Long = 0
    @JvmField var totalPaused: Long = 0
    @JvmField var binding: RecordBinding? = null
    @JvmField var cameraProvider: ProcessCameraProvider? = null
    @JvmField val frontCameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    /**
     * The active Recording, if any; onDestroyView closes it and sets it to null.
     */
    @JvmField var videoCapture: Recording? = null
    /**
     * Bound to the main looper whatever thread builds the fragment, so timerRunnable always runs
     * on the UI thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each lazy builds its value on the first read of .value and returns the same value
     * afterwards; Kotlin's default lazy is synchronized.
     */
    @JvmField val idleState = lazy(ProviderFactory.PREVIEW)
    @JvmField val recordingState = lazy(ProviderFactory.RECORDER)
    @JvmField val timerState = lazy(FragmentFactoryLambda(this, 8))
    /**
     * A single instance, so removeCallbacks(timerRunnable) cancels all of its pending posts.
     */
    @JvmField val timerRunnable = DispatchRunnable(this, 22)

    override fun onAttach(context: Context) {
        if (attachedContext == null)
            attachedContext = context
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Id of the view that is looked up last; reported if it is missing.
        var missingId = 0
        // Same lookup pattern as the player screen: the first missing view returns null with
        // missingId on its id. clRecordTop, imageView14 to imageView17, clRecordBottom, tvName and
        // verticalText are only checked for presence.
        val newBinding = run bind@{
            missingId = R.id.tvPrimaryAction
            val recordButton = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                ?: return@bind null
            missingId = R.id.tvSecondaryAction
            val stopButton = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                ?: return@bind null
            missingId = R.id.clRecordTop
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.clRecordControls
            val recordingLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                ?: return@bind null
            missingId = R.id.flPreview
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                ?: return@bind null
            missingId = R.id.imageView14
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = R.id.imageView15
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = R.id.imageView16
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = R.id.imageView17
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = R.id.clRecordBottom
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.toggleRecord
            val pauseToggle = ViewBindings.findChildViewById<AppCompatToggleButton>(view, missingId)
                ?: return@bind null
            missingId = R.id.previewView
            val previewView = ViewBindings.findChildViewById<PreviewView>(view, missingId)
                ?: return@bind null
            missingId = R.id.tvTimer
            val timerText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                ?: return@bind null
            missingId = R.id.seekSize
            val sizeSeekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(view, missingId)
                ?: return@bind null
            missingId = R.id.seekSpeed
            val speedSeekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(view, missingId)
                ?: return@bind null
            missingId = R.id.scrollText
            val scrollTextView = ViewBindings.findChildViewById<ScrollTextView>(view, missingId)
                ?: return@bind null
            missingId = R.id.tvName
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = R.id.verticalText
            ViewBindings.findChildViewById<VerticalTextView>(view, missingId) ?: return@bind null

            RecordBinding(
                view as ConstraintLayout,
                recordButton,
                stopButton,
                recordingLayout,
                frameLayout,
                pauseToggle,
                previewView,
                timerText,
                sizeSeekBar,
                speedSeekBar,
                scrollTextView
            )
        }
        if (newBinding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = newBinding

        // The launched job belongs to lifecycleScope and runs on Dispatchers.Default, off the main
        // thread.
        lifecycleScope.launch(Dispatchers.Default) { RecordCoroutine(this@RecordFragment, null).invokeSuspend(Unit) }
        binding?.run {
            textSecondary.setOnClickListener(RecordClickListener(this@RecordFragment, 0))
            textPrimary.setOnClickListener(RecordClickListener(this@RecordFragment, 1))
            (buttonMain as AppCompatToggleButton).setOnCheckedChangeListener(RecordToggleListener(this@RecordFragment, this))
            seekBar.setOnSeekBarChangeListener(RecordSeekListener(this@RecordFragment, 0))
            (secondaryControl as AppCompatSeekBar).setOnSeekBarChangeListener(RecordSeekListener(this@RecordFragment, 1))

            // Both bars start at 25 and are set after their listeners are attached, so the
            // listeners see that starting value if it differs from the layout's.
            seekBar.progress = 25
            (secondaryControl as AppCompatSeekBar).progress = 25
        }


        // The !! requires arguments to be present; only a missing key falls back to false.
        createNew = arguments?.getBoolean("script_create_new", false)!!
        if (!createNew) {
            // For an existing script the text is filled in later, when the view model delivers the
            // record for its createdAt.
            val script = arguments?.getSerializable("script_data") as PreferenceRecord?
            script?.let {
                viewModel.getScript(it.createdAt)
                    ?.observe(viewLifecycleOwner, LambdaObserver(CallbackLambda(this, 9), 4))
            }
        } else {
            // For a new script the record in the arguments is used as is, and its text is shown at
            // once.
            scriptData = arguments?.getSerializable("script_data") as PreferenceRecord?
            (binding?.contentView as ScrollTextView?)?.text = scriptData?.scriptText
        }
        (binding?.contentView as ScrollTextView?)?.movementMethod = ScrollingMovementMethod()


        super.onViewCreated(view, savedInstanceState)
    }

    /** Leaving the screen stops the recording and the timer. */
    override fun onDestroyView() {
        // The timer is cancelled before the recording is closed, so it does not fire against a
        // closed recording.
        mainHandler.removeCallbacks(timerRunnable)
        videoCapture?.close()
        // Clearing the field leaves no closed Recording behind for later code to close or use
        // again.
        videoCapture = null
        super.onDestroyView()
    }


}
