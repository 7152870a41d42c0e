// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// camera info (CameraX CameraInfoInternal): n/j output sizes per format, o removes a capture callback.
package x;

import java.util.List;

public interface C_2 {
    /** The camera id. */
    String b();

    /** The sensor rotation in degrees. */
    int g();

    /** Supported output sizes for format. */
    List n(int format);

    /** Supported high-resolution output sizes for format. */
    List j(int format);

    /** Removes a session capture callback. */
    void o(q_2 callback);
}
