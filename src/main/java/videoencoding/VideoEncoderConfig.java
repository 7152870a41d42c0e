// a video encoder config: media type, bitrate, width, height.
package videoencoding;

public class VideoEncoderConfig {
    public final String mediaType;
    public final int bitrate;
    public final int width;
    public final int height;

    public VideoEncoderConfig(String mediaType, int bitrate, int width, int height) {
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }
}
