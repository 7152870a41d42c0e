// an OkHttp response (okhttp3.Response): code g, u() = isSuccessful.
package http;

import okhttp3.Response;

public final class RawResponse {
    public final Response response;
    public final int g;

    public RawResponse(Response response) {
        this.response = response;
        this.g = response.code();
    }

    public boolean u() {
        return response.isSuccessful();
    }
}
