/*
 * Stand-in for the colour server, which cannot be had here. It serves the path of
 * SaveData.SERVER_URL on this machine:
 *   ?tag=get_Colors    the colours of colors.csv as a JSON array of {id, name, value, code, pick}
 *   ?tag=insert_Colors&user_id=&color_id=&color_name=    remembers and prints a favourite
 * Run: java stubs/server/ColorServer.java [port] [csv]   (defaults 8080, stubs/server/colors.csv)
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ColorServer {
    static final String PATH = "/clients/PaintingApp/index_android.php";
    /** Each favourite as "user_id,color_id,color_name". */
    public static final List<String> favourites = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path csv = Path.of(args.length > 1 ? args[1] : "stubs/server/colors.csv");
        HttpServer server = start(port, csv);
        System.out.println("colour server on http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }

    public static HttpServer start(int port, Path csv) throws IOException {
        List<String> lines = Files.readAllLines(csv, StandardCharsets.UTF_8);
        StringBuilder colors = new StringBuilder("[");
        for (String line : lines.subList(1, lines.size())) {
            String[] f = line.split(",");
            if (colors.length() > 1) {
                colors.append(',');
            }
            colors.append(String.format("{\"id\":%s,\"name\":%s,\"value\":%s,\"code\":%s,\"pick\":%s}",
                    quote(f[0]), quote(f[1]), quote(f[2]), quote(f[3]), quote(f[4])));
        }
        String colorList = colors.append(']').toString();

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String tag = query.get("tag");
            int status = 200;
            String body;
            if ("get_Colors".equals(tag)) {
                body = colorList;
            } else if ("insert_Colors".equals(tag)) {
                String favourite = query.get("user_id") + "," + query.get("color_id") + "," + query.get("color_name");
                favourites.add(favourite);
                System.out.println("favourite: " + favourite);
                body = "{\"success\":1}";
            } else {
                status = 400;
                body = "{\"success\":0,\"error\":\"unknown tag\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
