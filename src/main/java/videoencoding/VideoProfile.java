// a video profile (CameraX EncoderProfilesProxy.VideoProfileProxy).
package videoencoding;

import androidx.camera.core.impl.EncoderProfilesProxy;

/**
 * Plain value copy of a CameraX VideoProfileProxy; DynamicRangeMatcher reads bitDepth and
 * hdrFormat, and VideoEncoderConfigs reads mediaType, bitrate, width and height.
 */
public final class VideoProfile {
    public final int codec;
    public final String mediaType;
    public final int bitrate;
    public final int frameRate;
    public final int width;
    public final int height;
    public final int profile;
    public final int bitDepth;
    public final int chromaSubsampling;
    public final int hdrFormat;

    /**
     * Stores every argument as given, with no range checks.
     */
    public VideoProfile(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
        this.codec = codec;
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.profile = profile;
        this.bitDepth = bitDepth;
        this.chromaSubsampling = chromaSubsampling;
        this.hdrFormat = hdrFormat;
    }

    public EncoderProfilesProxy.VideoProfileProxy toProxy() {
        // Creates a new proxy on each call; all arguments but mediaType are ints, so the order
        // must follow VideoProfileProxy.create's parameters or values swap without a compile
        // error.
        return EncoderProfilesProxy.VideoProfileProxy.create(codec, mediaType, bitrate, frameRate, width, height, profile, bitDepth, chromaSubsampling, hdrFormat);
    }
}
