/*
 * Handles the player's delete dialog in mode 0, and in any other mode stores the record it
 * receives as the fragment's scriptData.
 */
package app.callbacks

import android.net.Uri

import app.data.model.PreferenceRecord
import com.tools.prompter.activities.MainActivity
import com.tools.prompter.fragments.PlayerFragment
import java.io.File

class PlayerDeleteCallback(val owner: PlayerFragment, val mode: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(mode){
            0 -> {
                val isConfirmed = p1 as Boolean
                if (isConfirmed) {
                    // The preview string is first used as a plain file path, and the line below
                    // then treats it as a Uri.
                    File(owner.previewVideo.toString()).delete()
                    // The recorded video is stored as a file Uri; its file is removed too.
                    owner.previewVideo?.let { Uri.parse(it).path }?.let { File(it).delete() }
                    // The record's video link and duration are cleared and passed to update before
                    // the screen is left. update is called even when scriptData is null.
                    owner.scriptData.let {
                        it?.videoPath = null
                        it?.videoDuration = 0L
                        owner.viewModel.update(it)
                    }

                    owner.attachedContext?.let {
                        if (it is MainActivity) {
                            (it as MainActivity).onBackPressed()
                        }
                    }
                }
            }
            else -> {
                val scriptData = p1 as PreferenceRecord?
                owner.scriptData = scriptData
            }
        }
    }
}
