/*
 * Stand-in for the FP server, which can't be had here: it takes the profile POST, answers 400
 * when the org ID or the session ID is missing, else keeps the profile by session ID, prints it
 * and answers 200. Run: java stubs/FpServer.java <port>
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FpServer implements HttpHandler {
    /** Profiles by session ID; each maps a field's name to its values. */
    public final Map<String, Map<String, List<String>>> profiles = new ConcurrentHashMap<>();
    public final HttpServer server;

    public FpServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        FpServer fpServer = new FpServer(Integer.parseInt(args[0]));
        System.out.println("FP server stand-in on http://127.0.0.1:" + fpServer.server.getAddress().getPort());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, List<String>> profile = new LinkedHashMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2) {
                profile.computeIfAbsent(pair[0], name -> new ArrayList<>())
                        .add(URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
            }
        }
        int status = 400;
        if (profile.containsKey("org_id") && profile.containsKey("session_id")) {
            profiles.put(profile.get("session_id").get(0), profile);
            System.out.println("FP server got profile " + profile);
            status = 200;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
