/*
 * Mirrors ExoPlayer state on the trimmer. Both play buttons, e and h, show pause while playback is
 * wanted and play otherwise. Playback state changes are logged, and the ready and ended states
 * also update E and the icons.
 */
package app.trimmer.listener;

import com.google.android.exoplayer2.Player;
import com.gowtham.library.ui.ActVideoTrimmer;
import com.tools.prompter.R;

import app.util.LogUtils;

public final class PlayerStateListener implements Player.Listener {
    public final ActVideoTrimmer trimmer;

    public PlayerStateListener(ActVideoTrimmer actVideoTrimmer) {
        this.trimmer = actVideoTrimmer;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        actVideoTrimmer.e.setImageResource(playWhenReady ? R.drawable.ic_video_pause : R.drawable.ic_video_play);
        actVideoTrimmer.h.setImageResource(playWhenReady ? R.drawable.ic_video_pause : R.drawable.ic_video_play);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // The numbers are ExoPlayer's states: 1 idle, 2 buffering, 3 ready, 4 ended; any other
        // value returns without action.
        if (playbackState != 1) {
            if (playbackState == 2) {
                LogUtils.log("onPlayerStateChanged: STATE_BUFFERING.");
                return;
            }
            ActVideoTrimmer actVideoTrimmer = this.trimmer;
            if (playbackState == 3) {
                actVideoTrimmer.E = false;
                actVideoTrimmer.e.setImageResource(R.drawable.ic_video_pause);
                actVideoTrimmer.h.setImageResource(R.drawable.ic_video_pause);
                actVideoTrimmer.M.run();
                LogUtils.log("onPlayerStateChanged: Ready to play.");
                return;
            }
            if (playbackState != 4) {
                return;
            }
            LogUtils.log("onPlayerStateChanged: Video ended.");
            actVideoTrimmer.e.setImageResource(R.drawable.ic_video_play);
            actVideoTrimmer.h.setImageResource(R.drawable.ic_video_play);
            // E is true only after the video has ended and false once it is ready again; idle and
            // buffering leave it unchanged.
            actVideoTrimmer.E = true;
            return;
        }
        LogUtils.log("onPlayerStateChanged: STATE_IDLE.");
    }
}
