/*
 * An immutable response value; newBuilder copies its code and body into a mutable builder, so a
 * changed copy can be built while this one stays as it is.
 */
package http;

/** An HTTP response: its code and body. */
public class HttpResponse {
    public final int code;
    public final Object body;

    public HttpResponse(int code, Object body) {
        this.code = code;
        this.body = body;
    }

    public HttpResponseBuilder newBuilder() {
        HttpResponseBuilder builder = new HttpResponseBuilder();
        builder.code = code;
        builder.body = body;
        return builder;
    }
}
