/*
 * Stand-in for the RW service, which can't be had here: a single-file JDK program that keeps what
 * readers register and send, answers with it, and serves the connector configs of a JSON file.
 *
 *   java stubs/rw-service/RwService.java PORT CONNECTORS_JSON
 *
 * PUT /readers/{id}, /readers/{id}/dbinfo and /readers/{id}/status store the JSON body as sent.
 * GET /readers/{id} answers {"registration":..,"dbinfo":..,"status":..,"statusReports":n}.
 * GET /readers/{id}/connectors answers the file CONNECTORS_JSON, read anew on every call ([] when
 * it is missing), so editing the file changes what readers get.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RwService {

    private static final Map<String, String> STORED = new ConcurrentHashMap<>();
    private static final Map<String, Integer> STATUS_REPORTS = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path connectors = Path.of(args.length > 1 ? args[1] : "connectors.json");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/readers/", exchange -> {
            try {
                handle(exchange, connectors);
            } catch (RuntimeException e) {
                reply(exchange, 500, "{\"error\":\"" + e + "\"}");
            }
        });
        server.start();
        System.out.println("RW service stand-in on port " + port + ", connector configs from " + connectors);
    }

    private static void handle(HttpExchange exchange, Path connectors) throws IOException {
        String[] parts = exchange.getRequestURI().getRawPath().substring("/readers/".length()).split("/");
        String id = URLDecoder.decode(parts[0], StandardCharsets.UTF_8);
        String part = parts.length > 1 ? parts[1] : "registration";
        String method = exchange.getRequestMethod();
        if (method.equals("PUT") && (part.equals("registration") || part.equals("dbinfo") || part.equals("status"))) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            STORED.put(id + "/" + part, body);
            if (part.equals("status")) {
                STATUS_REPORTS.merge(id, 1, Integer::sum);
            }
            System.out.println("PUT " + part + " of " + id + ": " + body);
            reply(exchange, 204, null);
        } else if (method.equals("GET") && part.equals("connectors")) {
            reply(exchange, 200, Files.exists(connectors) ? Files.readString(connectors) : "[]");
        } else if (method.equals("GET") && parts.length == 1) {
            if (!STORED.containsKey(id + "/registration")) {
                reply(exchange, 404, "{\"error\":\"reader " + id + " is not registered\"}");
                return;
            }
            reply(exchange, 200, "{\"registration\":" + STORED.get(id + "/registration")
                    + ",\"dbinfo\":" + STORED.getOrDefault(id + "/dbinfo", "null")
                    + ",\"status\":" + STORED.getOrDefault(id + "/status", "null")
                    + ",\"statusReports\":" + STATUS_REPORTS.getOrDefault(id, 0) + "}");
        } else {
            reply(exchange, 404, "{\"error\":\"no " + method + " " + exchange.getRequestURI() + "\"}");
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
