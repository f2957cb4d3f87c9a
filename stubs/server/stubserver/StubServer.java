package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's own servers, which cannot be had: a small HTTP server on this machine
 * that does their work in memory. It serves the files in stubs/server/data (the welcome video
 * under /static/, web pages under /web/).
 * Run it alone with: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer [-Dexec.args=PORT]
 */
public class StubServer {

    private static final Path DATA = Paths.get("stubs", "server", "data");
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/static/", new DataFiles("/static/", ""));
        http.createContext("/web/", new DataFiles("/web/", ".html"));
        http.start();
    }

    /**
     * Starts a server on the port, or on a free one for port 0.
     */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** The address the app takes as its API host. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("stub server at " + server.url());
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves the data file named by the rest of the path. */
    private static class DataFiles implements HttpHandler {
        private final String prefix;
        private final String suffix;

        DataFiles(String prefix, String suffix) {
            this.prefix = prefix;
            this.suffix = suffix;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String name = exchange.getRequestURI().getPath().substring(prefix.length()) + suffix;
            Path file = DATA.resolve(name).normalize();
            if (!file.startsWith(DATA) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found".getBytes());
                return;
            }
            send(exchange, 200, name.endsWith(".html") ? "text/html; charset=utf-8" : "video/mp4", Files.readAllBytes(file));
        }
    }
}
