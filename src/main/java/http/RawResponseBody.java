// an OkHttp response body (okhttp3.ResponseBody): v() = source, a() = content type.
package http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class RawResponseBody {
    public final ResponseBody body;

    public RawResponseBody(ResponseBody body) {
        this.body = body;
    }

    public BufferedSource v() {
        return body.source();
    }

    public MediaType a() {
        return body.contentType();
    }
}
