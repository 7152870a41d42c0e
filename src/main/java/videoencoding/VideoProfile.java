// a video profile (CameraX EncoderProfilesProxy.VideoProfileProxy): a codec, b media type, c bitrate, d frame rate, e width, f height, g profile, h bit depth, i chroma subsampling, j HDR format.
package videoencoding;

import androidx.camera.core.impl.EncoderProfilesProxy;

public final class VideoProfile {
    public final int a;
    public final String b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final int g;
    public final int h;
    public final int i;
    public final int j;

    public VideoProfile(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
        this.a = codec;
        this.b = mediaType;
        this.c = bitrate;
        this.d = frameRate;
        this.e = width;
        this.f = height;
        this.g = profile;
        this.h = bitDepth;
        this.i = chromaSubsampling;
        this.j = hdrFormat;
    }

    public EncoderProfilesProxy.VideoProfileProxy toProxy() {
        return EncoderProfilesProxy.VideoProfileProxy.create(a, b, c, d, e, f, g, h, i, j);
    }
}
