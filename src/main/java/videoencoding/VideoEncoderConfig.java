// a video encoder config: a media type, i bitrate, e width, f height.
package videoencoding;

public class VideoEncoderConfig {
    public final String a;
    public final int i;
    public final int e;
    public final int f;

    public VideoEncoderConfig(String mediaType, int bitrate, int width, int height) {
        this.a = mediaType;
        this.i = bitrate;
        this.e = width;
        this.f = height;
    }
}
