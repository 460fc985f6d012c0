// Stand-in for the app's server, run on this machine: HEAD api/debt/v2/auth.php answers 200,
// GET api/debt/v1/Common-Currency.json serves currencies.json, POST api/debt/v1/get_currency_code.php keeps the form field code.
// Run from the project root: java stubs/server/CurrencyServer.java [port]; the app reaches it with -Ddebt.server=http://127.0.0.1:port
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CurrencyServer {
    /** The codes sent since the last start. */
    public static final List<String> codes = new CopyOnWriteArrayList<>();

    public static HttpServer start(int port) throws IOException {
        codes.clear();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/debt/v2/auth.php", x -> reply(x, "HEAD", new byte[0]));
        server.createContext("/api/debt/v1/Common-Currency.json",
            x -> reply(x, "GET", Files.readAllBytes(Path.of("stubs/server/currencies.json"))));
        server.createContext("/api/debt/v1/get_currency_code.php", x -> {
            for (String field : new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
                if (field.startsWith("code=") && x.getRequestMethod().equals("POST")) {
                    String code = URLDecoder.decode(field.substring(5), StandardCharsets.UTF_8);
                    codes.add(code);
                    System.out.println("code received: " + code);
                }
            reply(x, "POST", "ok".getBytes());
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange x, String method, byte[] body) throws IOException {
        boolean allowed = x.getRequestMethod().equals(method);
        boolean empty = !allowed || method.equals("HEAD");
        x.sendResponseHeaders(allowed ? 200 : 405, empty ? -1 : body.length);
        if (!empty) x.getResponseBody().write(body);
        x.close();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
