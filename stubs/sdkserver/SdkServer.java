package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the SDK server, on a loopback port: a POSTed do=FilterIP.active gets a JSON object
 * of the caller's address and its country, from a small address-prefix table; any other do, 404.
 */
public class SdkServer {
    private static final String[][] COUNTRIES = {{"127.", "VN"}, {"0:0:0:0:0:0:0:1", "VN"}, {"8.8.", "US"}, {"1.1.1.", "AU"}};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", SdkServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!"POST".equals(exchange.getRequestMethod()) || !List.of(body.split("&")).contains("do=FilterIP.active")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        String country = "";
        for (String[] row : COUNTRIES) {
            country = ip.startsWith(row[0]) ? row[1] : country;
        }
        byte[] answer = ("{\"ip\":\"" + ip + "\",\"country\":\"" + country + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }
}
