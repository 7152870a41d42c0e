// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an OkHttp response body (okhttp3.ResponseBody): v() = source, a() = content type.
package O4;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class S_2 {
    public final ResponseBody body;

    public S_2(ResponseBody body) {
        this.body = body;
    }

    public BufferedSource v() {
        return body.source();
    }

    public MediaType a() {
        return body.contentType();
    }
}
