/*
 * Plays back a recorded video whose path comes from the fragment arguments, with a seek bar, time
 * labels, a toolbar and action buttons. onViewCreated builds the binding, starts a VideoView on
 * that path and, once it is prepared, swaps the placeholder MediaPlayer for the VideoView's own
 * player and posts progressRunnable on handler. Completion, pausing, stopping, destruction and
 * seek-bar touches all cancel that runnable, and onStopTrackingTouch posts it again after seeking.
 * formatTime turns milliseconds into clock text for both labels.
 */
package com.tools.prompter.fragments

import observers.LambdaObserver
import app.dialogs.PrompterBaseFragment
import app.callbacks.PlayerClickListener
import app.callbacks.PlayerDeleteCallback
import com.tools.prompter.R
import databinding.RecordBinding
import app.data.model.PreferenceRecord
import app.tasks.DelayedTask
import app.concurrent.DispatchRunnable

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

import java.io.File

class PlayerFragment : PrompterBaseFragment(R.layout.fragment_player), MediaPlayer.OnCompletionListener,
    SeekBar.OnSeekBarChangeListener {

    @JvmField var binding: RecordBinding? = null
    /**
     * Keeps the first context passed to onAttach; later attaches leave it unchanged.
     */
    @JvmField var attachedContext: Context? = null
    @JvmField var scriptData: PreferenceRecord? = null
    @JvmField var previewVideo: String? = null
    @JvmField var mediaPlayer: MediaPlayer? = null
    /**
     * VideoView position in milliseconds, saved by onPause and restored by onResume; 0 until the
     * first pause.
     */
    @JvmField var savedPosition = 0
    /**
     * Handler() with no argument uses the looper of the thread that constructs the fragment.
     */
    @JvmField val handler = Handler()
    /**
     * A single instance, so each removeCallbacks(progressRunnable) cancels every pending post of
     * it.
     */
    @JvmField val progressRunnable = DispatchRunnable(this, 21)

    override fun onAttach(context: Context) {
        if (attachedContext == null)
            attachedContext = context
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Id of the view that is looked up last; reported if it is missing.
        var missingId = 0
        // Lookups run in a fixed order and the first missing view ends the block with null,
        // leaving missingId on that view's id. adsHolder, clPlayer and appBar are only checked for
        // presence and are not passed on.
        val newBinding = run bind@{
            missingId = R.id.adsHolder
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@bind null
            missingId = R.id.clPlayer
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.llShareVideo
            val shareButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId)
                ?: return@bind null
            missingId = R.id.llDeleteVideo
            val deleteButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId)
                ?: return@bind null
            missingId = R.id.llTrimVideo
            val trimButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId)
                ?: return@bind null
            missingId = R.id.tvDuration
            val durationText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                ?: return@bind null
            missingId = R.id.ivPlay
            val playIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                ?: return@bind null
            missingId = R.id.seekBar
            val seekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(view, missingId)
                ?: return@bind null
            missingId = R.id.tvCurrentTime
            val currentTimeText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                ?: return@bind null
            missingId = R.id.rlVideo
            val videoOverlay = ViewBindings.findChildViewById<RelativeLayout>(view, missingId)
                ?: return@bind null
            missingId = R.id.appBar
            ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@bind null
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId)
                ?: return@bind null
            missingId = R.id.videoView
            val videoView = ViewBindings.findChildViewById<VideoView>(view, missingId)
                ?: return@bind null

            RecordBinding(
                view as ConstraintLayout,
                shareButton,
                deleteButton,
                trimButton,
                durationText,
                playIcon,
                seekBar,
                currentTimeText,
                videoOverlay,
                toolbar,
                videoView
            )
        }
        if (newBinding == null) {
            // The resource name is looked up only on failure, so the exception names the missing
            // view instead of a bare number.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = newBinding

        // onStopTrackingTouch and onDestroy dereference this with !!. They rely on this method
        // having run first.
        mediaPlayer = MediaPlayer()

        (binding?.secondaryControl as MaterialToolbar?)?.setNavigationOnClickListener(PlayerClickListener(this, 0))
        // Either argument may be absent; a null script skips the view-model observation below.
        val script = arguments?.getSerializable("script_data") as PreferenceRecord?
        previewVideo = arguments?.getString("preview_video")

        script?.let {
            // Observing with viewLifecycleOwner ends the observation when the fragment's view is
            // destroyed.
            viewModel.getScript(it.createdAt)
                ?.observe(viewLifecycleOwner, LambdaObserver(PlayerDeleteCallback(this, 1), 3))
        }

        binding?.overlay?.setOnClickListener(PlayerClickListener(this, 4))

        // Posted on a new Handler rather than the handler field, so none of the removeCallbacks
        // calls cancel it; it runs 2000 ms after the view is built.
        Handler().postDelayed(DelayedTask(this, 8), 2000L)

        binding?.seekBar?.setOnSeekBarChangeListener(this)
        mediaPlayer!!.setOnCompletionListener(this)
        val videoPath = previewVideo
        (binding?.secondaryControl as MaterialToolbar?)?.title = File(videoPath.toString()).name
        (binding?.contentView as VideoView?)?.setVideoPath(videoPath)
        (binding?.contentView as VideoView?)?.start()
        // Once the VideoView is prepared its own player replaces the placeholder, so seeking,
        // progress and play/pause act on the video that is showing.
        (binding?.contentView as VideoView?)?.setOnPreparedListener { mp ->
            mediaPlayer?.release()
            mediaPlayer = mp
            // Progress updates start only here, once the prepared player knows its duration.
            handler.post(progressRunnable)
        }
        (binding?.contentView as VideoView?)?.setOnCompletionListener(this)

        binding?.run {
            // The three buttons share one listener class and differ only by the number passed with
            // the fragment.
            buttonMain.setOnClickListener(PlayerClickListener(this@PlayerFragment, 1))
            buttonStart.setOnClickListener(PlayerClickListener(this@PlayerFragment, 2))
            buttonEnd.setOnClickListener(PlayerClickListener(this@PlayerFragment, 3))
        }

        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Registered on both the placeholder player and the VideoView, so either can end playback
     * here.
     */
    override fun onCompletion(mp: MediaPlayer) {
        handler.removeCallbacks(progressRunnable)
        // textSecondary is the label updateProgress fills with the current position, so at the end
        // it shows the full length.
        binding?.textSecondary?.text = formatTime(mp.duration.toLong())
        binding?.seekBar?.progress = binding?.seekBar?.max!!

        binding?.icon?.isSelected = false
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(progressRunnable)
        // After the prepared listener has run, this releases the VideoView's player; before that,
        // it releases the placeholder.
        mediaPlayer!!.release()
    }

    override fun onPause() {
        super.onPause()
        // The position is read before pausing so onResume can seek back to it.
        savedPosition = (binding?.contentView as VideoView?)?.currentPosition!!
        (binding?.contentView as VideoView?)?.pause()

        handler.removeCallbacks(progressRunnable)
    }

    /**
     * Dragging does nothing while the thumb moves; the seek happens once, in onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onResume() {
        super.onResume()
        (binding?.contentView as VideoView?)?.seekTo(savedPosition)
        (binding?.contentView as VideoView?)?.start()
    }

    /**
     * Stops updates so the runnable does not move the thumb while the user drags it.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        handler.removeCallbacks(progressRunnable)
    }

    override fun onStop() {
        super.onStop()
        // The player is kept for the return to the screen; onDestroy releases it.
        handler.removeCallbacks(progressRunnable)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        handler.removeCallbacks(progressRunnable)
        val duration = mediaPlayer!!.duration
        // Progress is a percentage of the length in whole seconds, and the target is rounded down
        // to a whole second. For example, progress 50 with a duration of 95,400 ms gives 0.5 × 95
        // = 47.5, which becomes 47 and then 47,000 ms.
        val seekPosition = (seekBar.progress / 100.0 * (duration / 1000)).toInt() * 1000
        mediaPlayer!!.seekTo(seekPosition)
        // The 100 ms delay gives the seek time to take effect before the labels are refreshed.
        handler.postDelayed(progressRunnable, 100)
    }

    /** Shares the recorded video of the record (the watermark/share flow of the base class). */
    fun shareVideo(record: PreferenceRecord?, context: Context) {
        showItemDialog(record, context)
    }

    companion object {

        @JvmStatic
        fun updateProgress(fragment: PlayerFragment) = with(fragment) {
            // Refreshes both labels and the seek bar from mediaPlayer. The percentage uses whole
            // seconds, so 45,500 ms of 90,000 ms gives 45 / 90 × 100 = 50.
            val totalDuration = mediaPlayer!!.duration.toLong()
            val currentDuration = mediaPlayer!!.currentPosition.toLong()
            binding?.textPrimary?.text = formatTime(totalDuration)
            binding?.textSecondary?.text = formatTime(currentDuration)
            binding?.seekBar?.progress = (currentDuration / 1000f).toInt().toLong()
                .toDouble()
                .div((totalDuration / 1000f).toInt().toLong())
                .times(100)
                .toInt()
        }

        @JvmStatic
        fun formatTime(duration: Long): String {
            // The text is h:mm:ss past an hour and m:ss otherwise. For example, 3,725,000 ms gives
            // 1 hour, a remainder of 125,000, 2 minutes and 5 seconds, so "1:02:05"; 65,000 ms
            // gives "1:05" and 0 gives "0:00".
            val hours = (duration / 3600000).toInt()
            val remainder = duration % 3600000
            val minutes = remainder.toInt() / 60000
            val seconds = (remainder % 60000 / 1000).toInt()
            return StringBuilder().run {
                if (hours > 0) append("$hours:")
                // Past an hour the minutes are two digits too.
                if (hours > 0 && minutes < 10) append("0")
                append("$minutes:")
                if (seconds < 10) append("0")
                append("$seconds")
            }.toString()
        }
    }
}
