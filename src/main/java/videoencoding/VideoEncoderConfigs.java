// video encoder config from a video profile.
package videoencoding;

public final class VideoEncoderConfigs {
    private VideoEncoderConfigs() {
    }

    public static VideoEncoderConfig d(VideoProfile profile) {
        return new VideoEncoderConfig(profile.b, profile.c, profile.e, profile.f);
    }
}
