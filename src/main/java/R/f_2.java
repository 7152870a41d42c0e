// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a video encoder config: a media type, i bitrate, e width, f height.
package R;

public class f_2 {
    public final String a;
    public final int i;
    public final int e;
    public final int f;

    public f_2(String mediaType, int bitrate, int width, int height) {
        this.a = mediaType;
        this.i = bitrate;
        this.e = width;
        this.f = height;
    }
}
