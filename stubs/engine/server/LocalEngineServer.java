// A stand-in for the engine's ad/config server, written from the engine's requests
// (engine.app.rest.RequestSender posts JSON to <base>/version, /master, /cross_promotion,
// /inapp, ...). It runs on this machine and answers each path with the entry of that path in a
// JSON file (default: engine_server.json beside this file); an unknown path gets 404. Point the
// app at it with the "engine_server"/"base_url" setting or -Dengine.server.url (README
// "Settings"). Run alone: java engine.server.LocalEngineServer [port] [json file].
package engine.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class LocalEngineServer {
    public static final String DEFAULT_FILE = "stubs/engine/server/engine_server.json";

    private final JsonObject answers;
    private ServerSocket socket;
    /** The paths asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public LocalEngineServer(File json) throws IOException {
        answers = JsonParser.parseString(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts listening on the loopback interface (port 0: any free port); returns the base URL. */
    public String start(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "local-engine-server");
        thread.setDaemon(true);
        thread.start();
        return "http://localhost:" + socket.getLocalPort();
    }

    public void stop() throws IOException {
        if (socket != null) socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                answer(client);
            } catch (IOException e) {
                // closed, or a broken connection: go on with the next one
            }
        }
    }

    private void answer(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = in.readLine();
        if (requestLine == null) return;
        int length = 0;
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            if (header.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(header.substring(15).trim());
        }
        for (int i = 0; i < length && in.read() >= 0; i++) {
            // the request body (the app's DataRequest) is read and not needed for the answer
        }
        String[] parts = requestLine.split(" ");
        String path = parts.length > 1 ? parts[1] : "/";
        requests.add(path);
        JsonElement answer = answers.get(path);
        byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        String status = answer == null ? "404 Not Found" : "200 OK";
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        LocalEngineServer server = new LocalEngineServer(new File(args.length > 1 ? args[1] : DEFAULT_FILE));
        System.out.println("engine server at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }
}
