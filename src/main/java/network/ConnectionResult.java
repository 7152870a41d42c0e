/*
 * Thin wrapper over an HttpURLConnection in which each method forwards to the connection, so the
 * IOExceptions from getResponseCode and getInputStream reach the caller unchanged.
 */
package network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/** An opened HTTP connection: its response code and body stream. */
public class ConnectionResult {
    public final HttpURLConnection connection;

    public ConnectionResult(HttpURLConnection connection) {
        this.connection = connection;
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    /**
     * Nothing else in this class ends the connection.
     */
    public void disconnect() {
        connection.disconnect();
    }
}
