/*
 * Hides the video view and shows the image view when the splash video fails, and reports the error
 * as handled.
 */
package clicks;

import android.media.MediaPlayer;
import android.view.View;

import com.app.teleprompter.ui.activities.SplashActivity;

/** When the splash video cannot play, the still image is shown in its place. */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final SplashActivity activity;
    public final int kind;

    public VideoErrorListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // A null binding means there are no views to swap, so nothing changes.
        if (activity.binding != null) {
            activity.binding.videoView.setVisibility(View.GONE);
            activity.binding.imageView.setVisibility(View.VISIBLE);
        }
        // Returning true keeps MediaPlayer from also calling its completion listener.
        return true;
    }
}
