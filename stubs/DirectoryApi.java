// Stand-in for the business directory's API server, which can't be had here.
// It answers the one call FindNA makes, GET /api/businesses, from a local data file
// (one business JSON object a line), read again at each request.
// Run: java stubs/DirectoryApi.java [PORT [DATAFILE]]   (defaults 8080 and stubs/businesses.jsonl)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

public final class DirectoryApi {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/businesses.jsonl");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("Directory API stand-in on http://127.0.0.1:" + port + "/api/businesses, serving " + data);
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod()) || !"/api/businesses".equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, "{\"error\": \"not found\"}");
            return;
        }
        List<String> businesses = Files.readAllLines(data, StandardCharsets.UTF_8).stream()
                .map(String::trim)
                .filter(line -> !line.isEmpty())
                .limit(perPage(exchange.getRequestURI().getQuery()))
                .collect(Collectors.toList());
        send(exchange, 200, "{\"data\": {\"businesses\": [" + String.join(",", businesses) + "]}}");
    }

    private static long perPage(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("per_page=")) {
                    return Long.parseLong(pair.substring("per_page=".length()));
                }
            }
        }
        return Long.MAX_VALUE;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
