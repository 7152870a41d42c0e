package ffmpeg;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;

/** One FFmpeg command to run; run() executes it and keeps the finished session. */
public class FfmpegJob implements Runnable {
    public final String command;
    public FfmpegJobCallback completeCallback;
    public volatile FFmpegSession session;

    public FfmpegJob(String command, FfmpegJobCallback completeCallback) {
        this.command = command;
        this.completeCallback = completeCallback;
    }

    @Override
    public void run() {
        session = FFmpegKit.execute(command);
    }
}
