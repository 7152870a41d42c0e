/*
 * Dispatches taps on the player screen by mode: 0 goes back, 1 shares the script's video, 2 asks
 * for delete confirmation handled by PlayerDeleteCallback, 3 opens the trimmer, and any other mode
 * toggles playback. Every branch acts on the PlayerFragment passed in, and modes 0 to 2 do nothing
 * while the fragment has no attached context.
 */
package app.callbacks

import android.os.Handler
import android.view.View
import com.tools.prompter.activities.MainActivity
import com.tools.prompter.fragments.PlayerFragment
import app.ads.banner.AdsHelper
import app.tasks.DelayedTask
import app.trimmer.VideoTrimmerRequest

class PlayerClickListener(val owner: PlayerFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(mode){
            0 -> {
                owner.attachedContext?.let {
                    if (it is MainActivity) {
                        (it as MainActivity).onBackPressed()
                    }
                }
            }
            1 -> {
                owner.attachedContext?.let { owner.shareVideo(owner.scriptData, it) }
            }
            2 -> {
                owner.attachedContext?.let { context ->
                    owner.showConfirmDialog(
                        context,
                        PlayerDeleteCallback(owner, 0)
                    )
                }
            }
            3 -> {
                val scriptData = owner.scriptData
                if (scriptData != null) {
                    val path = scriptData.videoPath
                    if (path != null) {
                        // The script is stored as the fragment's pendingItem before the trimmer
                        // opens, and a full-screen ad is requested right after the launch.
                        owner.pendingItem = scriptData
                        VideoTrimmerRequest(path).launchVideoTrimmer(owner, owner.resultLauncher)
                        AdsHelper.getInstance().showFullAds(owner.activity, "EDIT_VIDEO", "DEFAULT")
                    }
                }
            }
            else -> {
                // The play control is shown first. Playback toggles only when a media player
                // exists, and the button's selected state follows the new play state.
                owner.binding?.let {
                    it.playButton?.visibility = View.VISIBLE
                }

                // Toggle play/pause
                if (owner.mediaPlayer != null) {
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
                    // Progress polling restarts 100 ms later only when a player exists, while
                    // DelayedTask(owner, 8) is posted 2000 ms later on every tap.
                    owner.handler.postDelayed(owner.progressRunnable, 100)
                }
                Handler().postDelayed(DelayedTask(owner, 8), 2 * 1000L)
            }
        }
    }
}
