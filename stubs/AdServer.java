// Replacement for the app's ad server: java stubs/AdServer.java PORT IDS_FILE serves the ids in
// IDS_FILE (ExampleAds' field names: FBInterstitial1=...), read at each request; status "0" if none.
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.net.InetSocketAddress;
import java.util.Properties;

public class AdServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/GetAdvertisement", exchange -> {
            Properties ids = new Properties();
            try (FileReader in = new FileReader(args[1])) {
                ids.load(in);
            }
            String result = "";
            for (String name : ids.stringPropertyNames()) {
                result += "," + quote(name) + ":" + quote(ids.getProperty(name));
            }
            byte[] body = ("{\"status\":\"" + (ids.isEmpty() ? 0 : 1) + "\",\"result\":{" + result.replaceFirst(",", "") + "}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
