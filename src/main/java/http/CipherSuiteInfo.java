package http;

import java.util.LinkedHashMap;

/** A TLS cipher suite by its Java name; INSTANCES caches them by name. */
public class CipherSuiteInfo {
    public static final LinkedHashMap INSTANCES = new LinkedHashMap();
    public final String javaName;

    public CipherSuiteInfo(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
