package app.callbacks

import android.net.Uri
import android.view.View
import app.ads.banner.AdsHelper
import app.trimmer.VideoTrimmerRequest
import com.tools.prompter.activities.MainActivity
import com.tools.prompter.fragments.VideoSavedFragment
import java.io.File

/**
 * Saved-video screen clicks: 0 toolbar back, 1 play the video, 2 share, 3 rename, 4 trim,
 * 5 record the script again, 6 delete the video (the script stays, without its video).
 * Every action needs the record the screen shows (savedScript); without it a tap does nothing.
 */
class VideoSavedClickListener(private val owner: VideoSavedFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val context = owner.attachedContext
        if (mode == 0) {
            (context as? MainActivity)?.onBackPressed()
            return
        }
        val record = owner.savedScript ?: return
        when (mode) {
            1 -> (context as? MainActivity)?.openPreviewPlayer(record)
            2 -> context?.let { owner.showItemDialog(record, it) }
            3 -> context?.let { owner.showEditDialog(it, record, FragmentResultHandler(owner, record, 1)) }
            4 -> {
                val path = record.videoPath ?: return
                owner.pendingItem = record
                VideoTrimmerRequest(path).launchVideoTrimmer(owner, owner.resultLauncher)
                AdsHelper.getInstance().showFullAds(owner.activity, "EDIT_VIDEO", "DEFAULT")
            }
            5 -> (context as? MainActivity)?.startRecording(record, false)
            else -> context?.let { ctx ->
                owner.showConfirmDialog(ctx) { confirmed ->
                    if (confirmed) {
                        // label holds the video as a file Uri string (or a plain path).
                        record.videoPath?.let { label ->
                            val path = if (label.startsWith("file://")) Uri.parse(label).path else label
                            path?.let { File(it).delete() }
                        }
                        record.videoPath = null
                        record.videoDuration = 0L
                        owner.viewModel.update(record)
                        (ctx as? MainActivity)?.onBackPressed()
                    }
                }
            }
        }
    }
}
