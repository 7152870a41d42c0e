/*
 * Shows a preview of one video file and lets the user save it, continue to the next screen, or
 * trim it. onViewCreated resolves the required views into a CardItemBinding and reads the
 * "script_data", "preview_video" and "from_trim" arguments. It then loads the path into the
 * VideoView and, when a record was passed, observes that record through viewModel. Tapping the
 * video toggles playback, and the play icon's selected state follows whether the video is playing.
 * onPause saves the playback position and onResume seeks back to it. Leaving through the toolbar
 * or the save button sends an empty ADD_REQUEST_KEY result and then navigates to the host
 * fragment.
 */
package com.tools.prompter.fragments

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import app.dialogs.PrompterBaseFragment
import databinding.CardItemBinding
import app.data.model.PreferenceRecord
import views.ViewLookup

import app.util.VideoInfo
import app.callbacks.SaveEditClickListener
import app.navigation.ViewUpdateLambda
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.tools.prompter.R

import java.io.File

/**
 * Previews one video file. It is also the completion listener for its VideoView, and that
 * callback only clears the play icon's selected state.
 */
class SaveEditFragment: PrompterBaseFragment(R.layout.video_preview_fragment), MediaPlayer.OnCompletionListener
{
    // Assigned in onViewCreated; every use goes through ?. because it is null before the view
    // exists.
    @JvmField var binding: CardItemBinding? = null
    // Only the first onAttach stores a context here. loadVideo reads it with !!, so the fragment
    // must be attached before a non-null path is loaded.
    private var attachedContext: Context? = null
    // Comes from the "preview_video" argument, may be null, and is forwarded unchanged by the
    // continue button.
    var previewVideoPath: String? = null
    // A new player is created on each onViewCreated and released in onDestroyView.
    var mediaPlayer: MediaPlayer?=null
    // Holds the latest value emitted by the observed record; it stays null until the first
    // emission.
    @JvmField var preferenceRecord: PreferenceRecord? = null
    // Playback position in milliseconds, written by onPause and read by onResume; it starts at 0.
    private var savedPosition: Int = 0

    override fun onAttach(context: Context)
    {
        if (this.attachedContext == null)
        {
            this.attachedContext = context
        }
        super.onAttach(context)
    }

    override fun onCompletion(player: MediaPlayer)
    {
        binding?.playIcon?.isSelected = false
    }

    override fun onPause()
    {
        super.onPause()
        // The position is read before pausing so that onResume returns to the same spot; the !!
        // requires the binding to be set by the time onPause runs.
        savedPosition = binding?.videoView?.currentPosition!!
        binding?.videoView?.pause()
    }

    override fun onResume()
    {
        super.onResume()
        // Seeking before start makes playback resume at the saved position; on the first resume
        // this is 0, which restarts the video that loadVideo already started.
        binding?.videoView?.seekTo(savedPosition)
        binding?.videoView?.start()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Only the separate player is released here; the binding is left in place.
        mediaPlayer?.release()
    }

    // Registered while the fragment is being constructed, which the Activity Result API requires
    // to happen before the fragment starts; the callback does nothing with the result.
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every view of the layout is required; the first missing one is reported by its resource name
        fun findRequired(id: Int): View = ViewLookup.find(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val firstButton = findRequired(R.id.btnSave) as MaterialButton
        val secondButton = findRequired(R.id.btnContinue) as MaterialButton
        // This view is looked up only to check that it exists and is not kept.
        findRequired(R.id.layoutAction) as LinearLayoutCompat
        val frame = findRequired(R.id.llFrame) as LinearLayoutCompat
        val playIcon = findRequired(R.id.ivPlay) as AppCompatImageView
        val toolbar = findRequired(R.id.toolbar) as MaterialToolbar
        val nameText = findRequired(R.id.tvName) as AppCompatTextView
        val sizeText = findRequired(R.id.size) as AppCompatTextView
        val videoView = findRequired(R.id.videoView) as VideoView
        // Binding field names map to views as follows: firstButton is btnSave, secondButton is
        // btnContinue and frame is llFrame.
        binding = CardItemBinding(view as ConstraintLayout, firstButton, secondButton, frame, playIcon,
            toolbar, nameText, sizeText, videoView)
        mediaPlayer = MediaPlayer()
        // The result is set before navigating so the dashboard listener receives it on the way
        // back.
        binding?.toolbar?.setNavigationOnClickListener { setFragmentResult(ADD_REQUEST_KEY, bundleOf())
            findNavController().navigate(R.id.action_global_hostFragment) }

        // If there is no "script_data" argument, no record is observed, and ViewUpdateLambda never
        // runs.
        val scriptData = arguments?.getSerializable("script_data") as PreferenceRecord?
        previewVideoPath = arguments?.getString("preview_video")
        // This is a Boolean?, null when there are no arguments, which is why it is compared with
        // == true further down.
        val fromTrim = arguments?.getBoolean("from_trim", false)


        // A paused video dims the frame to 20% alpha and deselects the icon; playing restores full
        // alpha and selects it.
        binding?.videoView?.setOnClickListener {
            if (binding?.videoView?.isPlaying!!){
                binding?.videoView?.pause()
                binding?.playIcon?.isSelected = false
                binding?.frame?.animate()?.alpha(0.2F)!!
            }else{
                binding?.playIcon?.isSelected = true
                binding?.videoView?.start()
                binding?.frame?.animate()?.alpha(1.0F)!!
            }
        }
        // After 2000 ms the icon's selected state is flipped once, whatever it is at that moment.
        // The no-argument Handler uses the looper of the thread running onViewCreated.
        Handler().postDelayed(Runnable { binding?.playIcon?.isSelected = !binding?.playIcon?.isSelected!! }, 2000)

        binding?.videoView?.setOnCompletionListener(this)
        loadVideo(previewVideoPath)

        if (scriptData != null) {
            // The record is looked up by createdAt, and the observer is tied to viewLifecycleOwner
            // so emissions stop when the view is destroyed.
            viewModel.getScript(scriptData.createdAt)?.observe(viewLifecycleOwner) {
                preferenceRecord = it
                // The record's own video (a file Uri) gives the duration and size, unless the
                // trimmed copy is previewed.
                ViewUpdateLambda(this, fromTrim, 2).invoke(it)
                // A from_trim value of true hides the frame; false or a missing flag shows it.
                binding?.frame?.visibility = if (fromTrim == true) View.GONE else View.VISIBLE
            }
        }

        // The record forwarded here may still be null if the observer has not fired yet.
        binding?.secondButton?.setOnClickListener {
            findNavController().navigate(R.id.action_savePreview_to_saved_edit, Bundle().apply {
                putSerializable("script_data", preferenceRecord)
                putString("preview_video", previewVideoPath)
            })
        }

        // The trim button is looked up without the required check, so when it is absent no
        // listener is attached.
        view.findViewById<View>(R.id.btnTrim)?.setOnClickListener(SaveEditClickListener(this, 2))
        binding?.firstButton?.setOnClickListener {
            // A trimmed copy previewed here becomes the record's video.
            SaveEditClickListener(this, 1).onClick(it)
            setFragmentResult(ADD_REQUEST_KEY, bundleOf())
            findNavController().navigate(R.id.action_global_hostFragment)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    // Fills the labels from the file and starts playback. A null path clears the duration label;
    // toString() then turns the path into "null", whose length() is 0 when no such file exists,
    // and the toolbar title reads "null".
    fun loadVideo(videoPath: String?){
        binding?.nameText?.text = videoPath?.let { VideoInfo.formatDuration(VideoInfo.readDuration(attachedContext!!, File(it))) }
        binding?.sizeText?.text = VideoInfo.formatSize(File(videoPath.toString()).length())
        binding?.toolbar?.title = File(videoPath.toString()).name
        binding?.videoView?.setVideoPath(videoPath)
        // VideoView holds a start() requested before preparation and begins playing once the file
        // is prepared.
        binding?.videoView?.start()
        binding?.videoView?.setOnPreparedListener {
        }
    }

    companion object {
        // Result key sent to the dashboard host when this preview is left.
        const val ADD_REQUEST_KEY = "add_request_key"
    }

    /** Path of the video last returned by the trimmer, or null. */
    @JvmField var trimmedVideoPath: String? = null

    /** Shows the trimmed video in place of the one previewed. */
    fun loadTrimmedVideo(path: String) {
        // Only the views change here; previewVideoPath keeps its earlier value, so the continue
        // button still forwards that path.
        loadVideo(path)
    }
}
