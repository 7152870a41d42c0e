// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an OkHttp response (okhttp3.Response): code g, u() = isSuccessful.
package O4;

import okhttp3.Response;

public final class O_2 {
    public final Response response;
    public final int g;

    public O_2(Response response) {
        this.response = response;
        this.g = response.code();
    }

    public boolean u() {
        return response.isSuccessful();
    }
}
