package http;

/** Builds an HttpResponse copy. */
public class HttpResponseBuilder {
    /**
     * Stays -1 unless newBuilder or a caller sets it.
     */
    public int code = -1;
    public Object body;

    public HttpResponse build() {
        return new HttpResponse(code, body);
    }
}
