package http;

/**
 * The HTTP protocols okhttp negotiates (okhttp3.Protocol); protocol is the
 * protocol's ALPN / wire name.
 */
public enum HttpProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic");

    public final String protocol;

    HttpProtocol(String name) {
        this.protocol = name;
    }

    /** The library's protocol of the same name. */
    public okhttp3.Protocol toProtocol() {
        try {
            return okhttp3.Protocol.get(protocol);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return protocol;
    }
}
