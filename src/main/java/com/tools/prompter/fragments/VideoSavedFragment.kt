/*
 * Shows a saved script and its video after recording, given a PreferenceRecord under the
 * "script_data" argument. onViewCreated binds the views by hand, hides the editor part of the
 * shared layout and observes the stored record by its createdAt key through a LambdaObserver. It
 * wires the toolbar and option views to VideoSavedClickListener instances told apart by an
 * integer, and adds a rectangle ad banner to the options container. showPreview builds a video
 * share chooser for a record that has a videoPath, but only after checkAdFreeStatus answers true.
 */
package com.tools.prompter.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.MaterialToolbar
import com.tools.prompter.R
import app.ads.banner.AdsHelper
import app.ads.banner.MultiActionClickListener
import app.dialogs.PrompterBaseFragment
import app.callbacks.VideoSavedClickListener
import databinding.VideoSavedBinding
import app.data.model.PreferenceRecord
import observers.LambdaObserver
import app.navigation.ViewUpdateLambda
import views.ViewLookup as ViewFinder

class VideoSavedFragment : PrompterBaseFragment(R.layout.video_saved) {
    /**
     * Keeps only the first context passed to onAttach.
     */
    @JvmField var attachedContext: Context? = null
    @JvmField var binding: VideoSavedBinding? = null

    @JvmField var savedScript: PreferenceRecord? = null

    override fun onAttach(context: Context) {
        if (attachedContext == null) {
            attachedContext = context
        }
        super.onAttach(context)
    }

    /**
     * Each lookup returns the missing id from the run block; once every view is found, the method
     * returns after super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up the required views in order and yields the id of the first one that is missing
        val missingId = run {
            val bannerContainer = ViewFinder.findView(R.id.llOptions, view) as LinearLayout?
                ?: return@run R.id.llOptions
            val firstOptionText = ViewFinder.findView(R.id.tvOption1, view) as AppCompatTextView?
                ?: return@run R.id.tvOption1
            val secondOptionText = ViewFinder.findView(R.id.tvOption2, view) as AppCompatTextView?
                ?: return@run R.id.tvOption2
            val thirdOptionText = ViewFinder.findView(R.id.tvOption3, view) as AppCompatTextView?
                ?: return@run R.id.tvOption3
            val fourthOptionText = ViewFinder.findView(R.id.tvOption4, view) as AppCompatTextView?
                ?: return@run R.id.tvOption4
            val fifthOptionText = ViewFinder.findView(R.id.tvOption5, view) as AppCompatTextView?
                ?: return@run R.id.tvOption5
            // A root that is not a ConstraintLayout throws ClassCastException instead of the
            // missing-view exception.
            val rootLayout = view as ConstraintLayout
            val contentLayout = ViewFinder.findView(R.id.clMain, view) as ConstraintLayout?
                ?: return@run R.id.clMain
            // These two views are only checked for presence and are not stored in the binding.
            if ((ViewFinder.findView(R.id.ivPlay, view) as AppCompatImageView?) == null) return@run R.id.ivPlay
            if ((ViewFinder.findView(R.id.tvVideoDuration, view) as AppCompatTextView?) == null) return@run R.id.tvVideoDuration
            val toolbar = ViewFinder.findView(R.id.toolbar, view) as MaterialToolbar?
                ?: return@run R.id.toolbar
            val titleText = ViewFinder.findView(R.id.scrollText, view) as AppCompatTextView?
                ?: return@run R.id.scrollText
            val nameText = ViewFinder.findView(R.id.tvName, view) as AppCompatTextView?
                ?: return@run R.id.tvName
            val sizeText = ViewFinder.findView(R.id.size, view) as AppCompatTextView?
                ?: return@run R.id.size
            val thumbnailImage = ViewFinder.findView(R.id.videoView, view) as AppCompatImageView?
                ?: return@run R.id.videoView

            binding = VideoSavedBinding(
                rootLayout, bannerContainer, firstOptionText, secondOptionText, thirdOptionText,
                fourthOptionText, fifthOptionText, contentLayout, toolbar, titleText,
                nameText, sizeText, thumbnailImage
            )

            // Every click target uses the same listener class with a different integer, 0 through
            // 6 across the seven views.
            toolbar.setNavigationOnClickListener(VideoSavedClickListener(this, 0))
            contentLayout.visibility = View.GONE // the script editor's part of the shared layout

            val args: Bundle? = arguments
            // Missing arguments or a missing key leave script null, and then no observer is
            // registered.
            val script = args?.getSerializable("script_data") as PreferenceRecord?
            arguments?.getString("preview_video")

            // createdAt acts as the record's lookup key, and observing with viewLifecycleOwner
            // ties the observer to this view rather than to the fragment.
            script?.let { preference ->
                viewModel.getScriptById(preference.createdAt)?.observe(
                    viewLifecycleOwner, LambdaObserver(
                        ViewUpdateLambda(this, view, 4), 7
                    )
                )
            }

            // The listener receives the argument record even when it is null.
            binding?.scriptActionText?.setOnClickListener(
                MultiActionClickListener(
                    this, script, 6
                )
            )

            binding?.let { binding ->
                binding.primaryOptionText.setOnClickListener(VideoSavedClickListener(this, 2))
                binding.optionViewStart.setOnClickListener(VideoSavedClickListener(this, 3))
                binding.optionViewCenter.setOnClickListener(VideoSavedClickListener(this, 4))
                binding.secondaryOptionText.setOnClickListener(VideoSavedClickListener(this, 5))
                binding.optionViewEnd.setOnClickListener(VideoSavedClickListener(this, 6))
            }

            // The banner is added to the llOptions container under the "VIDEO_SAVE_" tag.
            binding?.bannerContainer?.let {
                it.addView(AdsHelper.getInstance().getRectangleBanner(requireActivity(), "VIDEO_SAVE_"))
            }
            binding?.extraOptionView?.setOnClickListener(VideoSavedClickListener(this, 1))
            super.onViewCreated(view, savedInstanceState)
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Nothing happens for a null record, a record without videoPath, or a false answer from
     * checkAdFreeStatus.
     */
    fun showPreview(savedScript: PreferenceRecord?, activity: FragmentActivity, youtubeLink: String) {
        if (savedScript != null) {
            val videoPath = savedScript.videoPath
            if (videoPath != null) {
                checkAdFreeStatus(
                    activity
                ) { isAdded ->
                    if (isAdded) {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "video/*"
                        // The stored path is parsed as a Uri and attached as the shared stream.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(videoPath))
                        // With a link L, the text is the share_youtube string, then L, a space and
                        // the share string; an empty link sends the share string alone.
                        if (youtubeLink.isNotEmpty()) {
                            shareIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                activity.resources.getString(R.string.share_youtube) + youtubeLink + " " + activity.resources.getString(
                                    R.string.share
                                )
                            )
                        } else {
                            shareIntent.putExtra(
                                Intent.EXTRA_TEXT, activity.resources.getString(R.string.share)
                            )
                        }
                        // Wrapping the intent in a chooser shows the app picker each time, titled
                        // with the share string.
                        activity.startActivity(
                            Intent.createChooser(
                                shareIntent, activity.resources.getString(R.string.share)
                            )
                        )
                    }
                }
            }
        }

    }

}
