package ffmpeg;

/** Told when an FFmpeg job has ended. */
public interface FfmpegJobCallback {
    void onComplete(FfmpegJob job);
}
