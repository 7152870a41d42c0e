package clicks;

import android.media.MediaPlayer;

import com.app.teleprompter.ui.activities.SplashActivity;

/** Loops the splash video once it is ready, with the sound off. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SplashActivity activity;
    public final int kind;

    public VideoPreparedListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0f, 0f);
    }
}
