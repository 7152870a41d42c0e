// a dynamic range: a encoding (0 unspecified, 1 SDR, 2 HDR unspecified, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision), b bit depth (0 unspecified).
package videoencoding;

public class DynamicRange {
    public final int a;
    public final int b;

    public DynamicRange(int encoding, int bitDepth) {
        this.a = encoding;
        this.b = bitDepth;
    }
}
