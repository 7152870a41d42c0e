package http;

/** An HTTP response: its code and body. */
public class SessionConfig {
    public final int code;
    public final Object body;

    public SessionConfig(int code, Object body) {
        this.code = code;
        this.body = body;
    }

    public SessionConfigBuilder newBuilder() {
        SessionConfigBuilder builder = new SessionConfigBuilder();
        builder.code = code;
        builder.body = body;
        return builder;
    }
}
