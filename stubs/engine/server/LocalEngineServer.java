// A stand-in for the engine's ad/config server, written from the engine's requests
// (engine.app.rest.RequestSender posts JSON to <base>/version, /master, /cross_promotion,
// /inapp, ...). It runs on this machine and answers each path with its entry in `answers`,
// loaded from a JSON file (default: engine_server.json beside this file) or set by the caller;
// an unknown path gets "{}". Each request's path and body are recorded. Point the app at it
// with the "engine_server"/"base_url" setting or -Dengine.server.url (README "Settings").
// Run alone: java engine.server.LocalEngineServer [port] [json file].
package engine.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

public class LocalEngineServer implements AutoCloseable {
    public static final String DEFAULT_FILE = "stubs/engine/server/engine_server.json";

    /** One request: its path and JSON body. */
    public static final class Received {
        public final String path;
        public final String body;

        Received(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }

    /** The answer to each path. */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /** The requests received, in order. */
    public final LinkedBlockingQueue<Received> requests = new LinkedBlockingQueue<>();
    private HttpServer server;

    public LocalEngineServer() {
    }

    public LocalEngineServer(File json) throws IOException {
        String text = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8);
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            answers.put(entry.getKey(), entry.getValue().toString());
        }
    }

    /** Starts listening on the loopback interface (port 0: any free port); returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String path = exchange.getRequestURI().getPath();
            requests.add(new Received(path, body.toString(StandardCharsets.UTF_8)));
            byte[] answer = answers.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The next request, waiting up to ten seconds; null if none came. */
    public Received next() throws InterruptedException {
        return requests.poll(10, TimeUnit.SECONDS);
    }

    @Override
    public void close() {
        if (server != null) server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        LocalEngineServer server = new LocalEngineServer(new File(args.length > 1 ? args[1] : DEFAULT_FILE));
        System.out.println("engine server at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }
}
