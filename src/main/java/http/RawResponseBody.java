// an OkHttp response body (okhttp3.ResponseBody): its source and content type.
package http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class RawResponseBody {
    public final ResponseBody body;

    public RawResponseBody(ResponseBody body) {
        this.body = body;
    }

    public BufferedSource source() {
        return body.source();
    }

    public MediaType contentType() {
        return body.contentType();
    }
}
