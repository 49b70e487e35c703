// Stand-in for the two web services the app reads (run here in place of the real weather API and
// almanac site): a small HTTP server on 127.0.0.1 that answers from weather.tsv and almanac.tsv.
//   /wtr-v3/weather/all?locationKey=weathercn:<code>  -> weather JSON, 404 for a code not in weather.tsv
//   /huangli/<y>-<m>-<d>.html                         -> almanac page of that date
// Start: java -cp target/classes standin.StandInServer [port], then point the app at it with
// -Dweather.url=http://127.0.0.1:<port> -Dalmanac.url=http://127.0.0.1:<port>
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Pattern ALMANAC = Pattern.compile("/huangli/(\\d+)-(\\d+)-(\\d+)\\.html");
    private static final Pattern LOCATION = Pattern.compile("(?:^|&)locationKey=([^&]*)");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8808);
        System.out.println("stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Starts on the port (0 picks a free one) and returns the running server.
     */
    public static HttpServer start(int port) throws IOException {
        Map<String, String[]> weather = read("weather.tsv");
        Map<String, String[]> almanac = read("almanac.tsv");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wtr-v3/weather/all", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            Matcher key = LOCATION.matcher(query == null ? "" : query);
            String[] row = key.find() ? weather.get(java.net.URLDecoder.decode(key.group(1), StandardCharsets.UTF_8)) : null;
            if (row == null) {
                send(exchange, 404, "application/json", "{\"status\":404,\"message\":\"unknown locationKey\"}");
                return;
            }
            send(exchange, 200, "application/json", "{\"current\":{\"temperature\":{\"unit\":\"℃\",\"value\":\"" + row[0]
                    + "\"},\"feelsLike\":{\"unit\":\"℃\",\"value\":\"" + row[1] + "\"},\"humidity\":{\"unit\":\"%\",\"value\":\""
                    + row[2] + "\"}},\"aqi\":{\"co\":\"" + row[3] + "\"}}");
        });
        server.createContext("/huangli/", exchange -> {
            Matcher date = ALMANAC.matcher(exchange.getRequestURI().getPath());
            LocalDate day;
            try {
                day = date.matches() ? LocalDate.of(Integer.parseInt(date.group(1)), Integer.parseInt(date.group(2)),
                        Integer.parseInt(date.group(3))) : null;
            } catch (DateTimeException e) {
                day = null;
            }
            if (day == null) {
                send(exchange, 404, "text/html", "<html><body>not found</body></html>");
                return;
            }
            send(exchange, 200, "text/html", page(almanac, day));
        });
        server.start();
        return server;
    }

    /**
     * The page of a day: its 宜 and 忌 items and its 值神 and 冲, taken from the lists by the day's
     * number, so a date always gets the same page.
     */
    private static String page(Map<String, String[]> almanac, LocalDate day) {
        int n = (int) day.toEpochDay();
        return "<html><body>"
                + "<div class=\"good-calendar\"><ul>" + items(almanac.get("宜"), n * 7, 5) + "</ul></div>"
                + "<div class=\"good-calendar\"><ul>" + items(almanac.get("忌"), n * 5, 4) + "</ul></div>"
                + "<div class=\"kalendar_foot_global\"><span>值神：" + pick(almanac.get("值神"), n) + "</span><span>冲"
                + pick(almanac.get("冲"), n) + "</span></div>"
                + "<div class=\"kalendar_foot_global\"><span>" + day + "</span></div>"
                + "</body></html>";
    }

    private static String items(String[] list, int start, int count) {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < count; i++) {
            html.append("<li>").append(pick(list, start + i)).append("</li>");
        }
        return html.toString();
    }

    private static String pick(String[] list, int n) {
        return list[Math.floorMod(n, list.length)];
    }

    /**
     * Each line "key<TAB>value value ..." of a data file beside this class.
     */
    private static Map<String, String[]> read(String name) throws IOException {
        Map<String, String[]> rows = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream(name), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.split("\t", 2);
                rows.put(parts[0], parts[1].split(" "));
            }
        }
        return rows;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
