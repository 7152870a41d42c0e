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
    @JvmField var attachedContext: Context? = null
    @JvmField var binding: VideoSavedBinding? = null

    @JvmField var savedScript: PreferenceRecord? = null

    /**
     * Keeps the first context it receives; later attaches do not replace it.
     */
    override fun onAttach(context: Context) {
        if (attachedContext == null) {
            attachedContext = context
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up the required views in order and yields the id of the first one that is missing
        val missingId = run {
            val linearContainer = ViewFinder.findView(2131361931, view) as LinearLayout?
                ?: return@run 2131361931
            val firstOptionText = ViewFinder.findView(2131362067, view) as AppCompatTextView?
                ?: return@run 2131362067
            val secondOptionText = ViewFinder.findView(2131362068, view) as AppCompatTextView?
                ?: return@run 2131362068
            val thirdOptionText = ViewFinder.findView(2131362071, view) as AppCompatTextView?
                ?: return@run 2131362071
            val fourthOptionText = ViewFinder.findView(2131362074, view) as AppCompatTextView?
                ?: return@run 2131362074
            val fifthOptionText = ViewFinder.findView(2131362075, view) as AppCompatTextView?
                ?: return@run 2131362075
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            val rootLayout = view as ConstraintLayout
            val contentLayout = ViewFinder.findView(2131362108, view) as ConstraintLayout?
                ?: return@run 2131362108
            // Both views must be present, though neither is stored in the binding.
            if ((ViewFinder.findView(2131362741, view) as AppCompatImageView?) == null) return@run 2131362741
            if ((ViewFinder.findView(2131362923, view) as AppCompatTextView?) == null) return@run 2131362923
            val toolbar = ViewFinder.findView(2131362948, view) as MaterialToolbar?
                ?: return@run 2131362948
            val infoTextTop = ViewFinder.findView(2131362962, view) as AppCompatTextView?
                ?: return@run 2131362962
            val infoTextMiddle = ViewFinder.findView(2131362987, view) as AppCompatTextView?
                ?: return@run 2131362987
            val infoTextBottom = ViewFinder.findView(2131362990, view) as AppCompatTextView?
                ?: return@run 2131362990
            val videoImage = ViewFinder.findView(2131363044, view) as AppCompatImageView?
                ?: return@run 2131363044

            binding = VideoSavedBinding(
                rootLayout, linearContainer, firstOptionText, secondOptionText, thirdOptionText,
                fourthOptionText, fifthOptionText, contentLayout, toolbar, infoTextTop,
                infoTextMiddle, infoTextBottom, videoImage
            )

            // One listener class serves the toolbar and the option views, each with a different
            // number.
            toolbar.setNavigationOnClickListener(VideoSavedClickListener(this, 0))
            contentLayout.visibility = View.GONE // the script editor's part of the shared layout

            val args: Bundle? = arguments
            // Without a "script_data" argument, script is null: no observation is started and the
            // action listener receives null.
            val script = args?.getSerializable("script_data") as PreferenceRecord?
            arguments?.getString("preview_video")

            // The lookup key is the record's size field. The observer is tied to the view
            // lifecycle, so it stops when the view is destroyed.
            script?.let { preference ->
                viewModel.getScriptById(preference.createdAt)?.observe(
                    viewLifecycleOwner, LambdaObserver(
                        ViewUpdateLambda(this, view, 4), 7
                    )
                )
            }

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

            // A new banner view is added to the container each time the view is created.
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
     * Nothing happens when the record or its label is null, or when the ad-free check reports
     * false.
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
                        // The label is parsed as a URI and shared as a video stream, so the
                        // chooser lists apps that accept video.
                        shareIntent.type = "video/*"
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(videoPath))
                        // With a link, the text is the share_youtube string, then the link, a
                        // space and the share string. Without a link, only the share string is
                        // sent.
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
