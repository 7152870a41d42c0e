// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a dynamic range: a encoding (0 unspecified, 1 SDR, 2 HDR unspecified, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision), b bit depth (0 unspecified).
package v;

public class s_2 {
    public final int a;
    public final int b;

    public s_2(int encoding, int bitDepth) {
        this.a = encoding;
        this.b = bitDepth;
    }
}
