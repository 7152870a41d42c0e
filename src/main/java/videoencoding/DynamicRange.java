// a dynamic range: encoding (0 unspecified, 1 SDR, 2 HDR unspecified, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision), bit depth (0 unspecified).
package videoencoding;

public class DynamicRange {
    public final int encoding;
    public final int bitDepth;

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
