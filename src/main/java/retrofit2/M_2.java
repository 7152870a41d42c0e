// a Retrofit response (retrofit2.Response): a = raw, b = body, c = error body.
package retrofit2;

public final class M_2 {
    public final http.RawResponse a;
    public final Object b;
    public final http.RawResponseBody c;

    public M_2(Response response) {
        this.a = new http.RawResponse(response.raw());
        this.b = response.body();
        this.c = response.errorBody() != null ? new http.RawResponseBody(response.errorBody()) : null;
    }
}
