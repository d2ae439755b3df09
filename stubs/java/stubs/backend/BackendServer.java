package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's backend: a small HTTP server on this machine that serves the files of a
 * data folder. A request for {@code /shortp.php?siku=20261216} is answered with the file
 * {@code shortp.php?siku=20261216} of the folder, or, when there is none, with {@code shortp.php};
 * anything else is a 404. Translation requests go to {@link TranslationStandIn}. Run:
 * {@code BackendServer <data folder> [port]} (port 8080 by default).
 */
public final class BackendServer {
    private final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving {@code data} on {@code port} of the loopback address (0 picks a free port). */
    public static BackendServer start(Path data, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String query = exchange.getRequestURI().getRawQuery();
            Path file = data.resolve(query == null ? path : path + "?" + query).normalize();
            if (!Files.isRegularFile(file)) {
                file = data.resolve(path).normalize();
            }
            respond(exchange, file.startsWith(data) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null);
        });
        server.createContext("/language/translate/v2", new TranslationStandIn());
        server.start();
        return new BackendServer(server);
    }

    /** Answers with {@code body} as JSON, or with a 404 when it is null. */
    static void respond(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        BackendServer backend = start(Paths.get(args[0]).toAbsolutePath().normalize(), port);
        System.out.println("Backend stand-in serving " + args[0] + " on http://localhost:" + backend.port() + "/");
    }
}
