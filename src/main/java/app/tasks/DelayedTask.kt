package app.tasks

import android.view.View
import com.tools.prompter.fragments.PlayerFragment

/**
 * Posted a while after the player screen opens or its video is tapped: hides the play/pause
 * control again, so it only shows briefly over the video. kind only tells the posts apart.
 */
class DelayedTask(private val owner: PlayerFragment, val kind: Int) : Runnable {
    override fun run() {
        owner.binding?.playButton?.visibility = View.GONE
    }
}
