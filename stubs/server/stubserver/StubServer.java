package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own servers, which cannot be had: a small HTTP server on this machine
 * that does their work in memory. The app's calls come as protobuf requests to /api/COMMAND,
 * with the session in the Token header; the files in stubs/server/data are served as the welcome
 * video (/static/) and web pages (/web/). Text messages and e-mails it would send (verification
 * codes) go to its outbox, where the phone stand-in and the tests read them.
 * Run it alone with: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer [-Dexec.args=PORT]
 */
public class StubServer {

    static final Path DATA = Paths.get("stubs", "server", "data");
    private final HttpServer http;
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final List<String[]> outbox = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    /** The accounts, for the other areas. */
    Accounts accounts;
    /** The diamond balances, for the other areas. */
    Gifts gifts;
    /** What users did that ranks, grades and income count, for the other areas to add to. */
    Profiles profiles;
    /** The feed's posts, for their shared pages. */
    Feeds feeds;

    /** One API call: answers the request body for the signed-in user (0 when none). */
    interface Command {
        MessageLite handle(byte[] body, long uid) throws IOException;
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/static/", new DataFiles("/static/", ""));
        http.createContext("/web/", new DataFiles("/web/", ".html"));
        http.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                call(exchange);
            }
        });
        new Accounts().install(this);
        gifts = new Gifts();
        gifts.install(this);
        feeds = new Feeds();
        feeds.install(this);
        new Chats().install(this);
        new WalletServer().install(this);
        new Shares().install(this);
        new Profiles().install(this);
        new Settings().install(this);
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

    /** Serves the paths under the prefix with the handler. */
    void context(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    void command(String name, Command command) {
        commands.put(name, command);
    }

    synchronized String openSession(long uid) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, uid);
        return token;
    }

    /** The user whose session the token is, 0 if none. */
    synchronized long uidOf(String token) {
        Long uid = token == null ? null : sessions.get(token);
        return uid == null ? 0 : uid;
    }

    synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    /** Sends a text message or e-mail: it lands in the outbox. */
    synchronized void send(String to, String text) {
        outbox.add(new String[]{to, text});
        System.out.println("(stub server) message to " + to + ": " + text);
    }

    /** Every message sent so far, as "TO: TEXT". */
    public synchronized List<String> outbox() {
        List<String> all = new ArrayList<>();
        for (String[] message : outbox) {
            all.add(message[0] + ": " + message[1]);
        }
        return all;
    }

    /** The latest message sent to the address, or null. */
    public synchronized String lastMessageTo(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i)[0].equals(to)) {
                return outbox.get(i)[1];
            }
        }
        return null;
    }

    private void call(HttpExchange exchange) throws IOException {
        Command command = commands.get(exchange.getRequestURI().getPath().substring("/api/".length()));
        if (command == null) {
            send(exchange, 404, "text/plain", "no such command".getBytes());
            return;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String token = exchange.getRequestHeaders().getFirst("Token");
        long uid;
        synchronized (this) {
            Long known = token == null ? null : sessions.get(token);
            uid = known == null ? 0 : known;
        }
        MessageLite answer;
        synchronized (this) {
            answer = command.handle(body, uid);
        }
        if ("UserLogout".equals(exchange.getRequestURI().getPath().substring(5)) && token != null) {
            closeSession(token);
        }
        send(exchange, 200, "application/x-protobuf", answer.toByteArray());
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
