package app.trimmer

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.gowtham.library.ui.ActVideoTrimmer
import com.gowtham.library.utils.TrimVideoOptions

/**
 * Opens the trimmer screen for one video. The uri and the options travel under the keys the
 * trimmer screen reads ("trim_video_uri", "isFromHistory_key", "trim_video_option" as JSON); the
 * trimmed file comes back to the fragment's launcher.
 */
class VideoTrimmerRequest(private val videoUri: String?) {
    // Trim type 0 (default): the user picks any range of the video.
    private val options = TrimVideoOptions().apply { a = 0 }

    fun launchVideoTrimmer(fragment: Fragment, launcher: ActivityResultLauncher<Intent>) {
        if (videoUri == null) throw NullPointerException("VideoUri cannot be null.")
        if (videoUri.isEmpty()) throw IllegalArgumentException("VideoUri cannot be empty")
        val intent = Intent(fragment.activity, ActVideoTrimmer::class.java)
        val extras = Bundle()
        extras.putString("trim_video_uri", videoUri)
        extras.putBoolean("isFromHistory_key", false)
        extras.putString("trim_video_option", Gson().toJson(options))
        intent.putExtras(extras)
        launcher.launch(intent)
    }
}
