package http;

/** An HTTP request to send (again). */
public class HttpRequest {
    public final Url url;

    public HttpRequest(Url url) {
        this.url = url;
    }
}
