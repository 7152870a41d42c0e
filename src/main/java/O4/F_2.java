// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// OkHttp media type constants (okhttp3.MultipartBody).
package O4;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class F_2 {
    public static final MediaType e = MultipartBody.MIXED;

    private F_2() {
    }
}
