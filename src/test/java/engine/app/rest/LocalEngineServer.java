package engine.app.rest;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A stand-in for the engine's server on this machine: answers set per path, requests recorded. */
public final class LocalEngineServer implements AutoCloseable {
    /** One request: its path and JSON body. */
    public static final class Received {
        public final String path;
        public final String body;

        Received(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }

    public final LinkedBlockingQueue<Received> requests = new LinkedBlockingQueue<>();
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Starts on a free local port and points the engine (EngineServer's setting) at it. */
    public LocalEngineServer(Context context) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String path = exchange.getRequestURI().getPath();
            requests.add(new Received(path, body.toString(StandardCharsets.UTF_8)));
            byte[] answer = answers.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        EngineServer.setBaseUrl(context, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** The next request, waiting up to ten seconds; null if none came. */
    public Received next() throws InterruptedException {
        return requests.poll(10, TimeUnit.SECONDS);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
