// A stand-in for the AI chat's web service (which can't be had here), written from its callers:
// a small local HTTP server (the JDK's com.sun.net.httpserver) answering each endpoint that
// com.example.chatgpt.retrofit.interfaces.ApiService names, in the JSON shapes its response
// classes parse. "getans" builds its answer from the question it is given. Point the app at it
// with ApiClient.baseUrl or the system property chatgpt.base_url (README "Settings").
package com.example.chatgpt.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class ChatServiceStandIn {
    private final HttpServer server;
    /** When not 0, every request is answered with this HTTP status and an error body. */
    public volatile int failWith;

    private ChatServiceStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of this machine's loopback address. */
    public static ChatServiceStandIn start() throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ChatServiceStandIn standIn = new ChatServiceStandIn(s);
        s.createContext("/", standIn::handle);
        s.start();
        return standIn;
    }

    /** The base address for ApiClient.baseUrl, ending with '/'. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String body;
        if (failWith != 0) {
            code = failWith;
            body = "{\"status\":\"" + code + "\",\"message\":\"The service failed\"}";
        } else if (path.endsWith("/getans")) {
            JsonObject request = new Gson().fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            String query = request != null && request.has("query") ? request.get("query").getAsString().trim() : "";
            if (query.isEmpty()) {
                code = 400;
                body = "{\"status\":\"400\",\"message\":\"Empty question\"}";
            } else {
                JsonObject answer = new JsonObject();
                answer.addProperty("answer", answerFor(query));
                answer.addProperty("message", "ok");
                answer.addProperty("status", "200");
                body = answer.toString();
            }
        } else if (path.endsWith("/fetchcats") || path.endsWith("/fetchques")) {
            body = "{\"data\":[],\"message\":\"ok\",\"status\":\"200\"}";
        } else if (path.endsWith("/fetchinterest")) {
            body = "{\"data\":{\"appinterest\":[],\"notappinterest\":[]},\"message\":\"ok\",\"status\":\"200\"}";
        } else if (path.endsWith("/engine/emailapi/findemaildata")) {
            body = "{\"data\":{},\"msz\":\"ok\",\"status\":\"200\"}";
        } else {
            code = 404;
            body = "{\"status\":\"404\",\"message\":\"Unknown endpoint\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A short teleprompter script on the question's subject. */
    static String answerFor(String query) {
        String subject = query.replaceAll("[?.!]+$", "");
        return "Script: " + subject + "\n\n"
                + "Hello everyone. Today I would like to talk about " + subject + ". "
                + "First, let us see why " + subject + " matters to each of us. "
                + "Then I will share a few points about " + subject + " that are worth remembering. "
                + "Thank you for listening.";
    }
}
