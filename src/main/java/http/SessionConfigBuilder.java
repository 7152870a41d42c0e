package http;

/** Builds a SessionConfig (response) copy. */
public class SessionConfigBuilder {
    public int code = -1;
    public Object body;

    public SessionConfig build() {
        return new SessionConfig(code, body);
    }
}
