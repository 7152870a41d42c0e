/*
 * Dispatches taps on the save-and-edit screen by mode: 0 goes back, 1 saves the preview video onto
 * the record and flashes a saved banner, 2 opens the trimmer on the record's video, and any other
 * mode toggles playback. All branches work on the SaveEditFragment passed in.
 */
package app.callbacks

import android.net.Uri
import android.os.Handler
import android.view.View
import com.tools.prompter.activities.MainActivity
import com.tools.prompter.fragments.SaveEditFragment
import app.ads.banner.AdsHelper
import app.trimmer.VideoTrimmerRequest
import app.util.VideoInfo
import java.io.File

class SaveEditClickListener(val owner: SaveEditFragment, val mode: Int) : View.OnClickListener{

    override fun onClick(p0: View) {
        when(mode){
            0 -> {
                owner.context?.let {
                    if (it is MainActivity) {
                        (it as MainActivity).onBackPressed()
                    }
                }
            }
            1 -> {
                owner.previewVideoPath?.let { path ->
                    if (!path.startsWith("file://")) {
                        val contentUri: Uri = Uri.fromFile(File(path))
                        // store the saved video on the script and persist it
                        owner.preferenceRecord?.videoPath = contentUri.toString()
                        owner.preferenceRecord?.let { scriptData ->
                            val file = File(path)
                            scriptData.videoDuration =
                                VideoInfo.readDuration(
                                    owner.requireContext(),
                                    file
                                )
                        }
                        // The record is persisted after both the link and the duration are set, so
                        // the stored row carries them together.
                        owner.viewModel.update(owner.preferenceRecord)
                    }
                }
                owner.binding?.let { binding ->
                    binding.savedLayout?.visibility = View.VISIBLE
                }
                // The saved banner is hidden again 2000 ms after the tap.
                Handler().postDelayed({ owner.binding?.savedLayout?.visibility = View.GONE }, 2 * 1000L)
            }
            2 -> {
                // The trimmer opens only when the record and its video link both exist. The record
                // is kept as pendingItem first, and then a full-screen ad is requested.
                if (owner.preferenceRecord != null && owner.preferenceRecord!!.videoPath != null) {
                    owner.pendingItem = owner.preferenceRecord
                    VideoTrimmerRequest(owner.preferenceRecord!!.videoPath!!).launchVideoTrimmer(owner, owner.resultLauncher)
                    AdsHelper.getInstance().showFullAds(owner.activity, "EDIT_VIDEO", "DEFAULT")
                }
            }
            else -> {
                owner.binding?.let { binding ->
                    binding.playButton?.visibility = View.VISIBLE
                }
                // Toggle play/pause
                if (owner.mediaPlayer != null) {
                    // pause clears the button's selected state and start sets it, so the control's
                    // look follows the new play state.
                    if (owner.mediaPlayer!!.isPlaying) {
                        owner.mediaPlayer?.let {
                            it.pause()
                            owner.binding?.let { binding ->
                                binding.playButton?.setSelected(false)
                            }
                        }
                    } else {
                        owner.mediaPlayer?.let {
                            it.start()
                            owner.binding?.let { binding ->
                                binding.playButton?.setSelected(true)
                            }
                        }
                    }
                }
                // No progress polling is posted here. The play control is hidden again 2000 ms
                // after every tap, even with no media player.
                Handler().postDelayed({ owner.binding?.playButton?.visibility = View.GONE }, 2 * 1000L)
            }
        }
    }
}
