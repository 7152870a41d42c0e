// video encoder config from a video profile.
package videoencoding;

public final class VideoEncoderConfigs {
    private VideoEncoderConfigs() {
    }

    public static VideoEncoderConfig fromVideoProfile(VideoProfile profile) {
        return new VideoEncoderConfig(profile.mediaType, profile.bitrate, profile.width, profile.height);
    }
}
