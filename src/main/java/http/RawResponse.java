// an OkHttp response (okhttp3.Response): its code and whether it succeeded.
package http;

import okhttp3.Response;

public final class RawResponse {
    public final Response response;
    public final int code;

    public RawResponse(Response response) {
        this.response = response;
        this.code = response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }
}
