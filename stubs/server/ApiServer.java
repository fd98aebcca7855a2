// Replacement, on this machine, for the app's server at https://api.example/ (the "ephemeris.api" setting
// points the app at it; see stubs/b/g/e/a_2.java):
//   GET  /latlng    the caller's place, looked up by the caller's address in the table it is given
//   POST /timezone  the time zone id for a posted address (country code) and coordinates, from ICU's data
// It serves the start and the tests, on the loopback address only.
package server;

import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;
import com.ibm.icu.text.TimeZoneNames;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer implements AutoCloseable {

    private final HttpServer http;
    private final Map<String, double[]> places;

    public ApiServer(Map<String, double[]> places) throws IOException {
        this.places = places;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/latlng", this::latlng);
        http.createContext("/timezone", this::timezone);
        http.start();
    }

    /** Reads a table of "address latitude longitude" lines; blank lines and # comments are skipped */
    public static Map<String, double[]> readTable(Reader reader) throws IOException {
        Map<String, double[]> table = new HashMap<>();
        BufferedReader lines = new BufferedReader(reader);
        for (String line; (line = lines.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\\s+");
            table.put(cells[0], new double[]{Double.parseDouble(cells[1]), Double.parseDouble(cells[2])});
        }
        return table;
    }

    /** The base address that replaces https://api.example/ */
    public String base() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /**
     * The canonical zone of the country whose standard offset is nearest the longitude's solar offset,
     * taken as its metazone's reference zone for that country where there is one; null for an unknown country
     */
    public static String zoneOf(String country, double longitude) {
        java.util.Set<String> ids = TimeZone.getAvailableIDs(TimeZone.SystemTimeZoneType.CANONICAL_LOCATION, country, null);
        if (ids.isEmpty()) {
            return null;
        }
        double solarOffset = longitude / 15 * 3_600_000;
        String best = ids.iterator().next();
        for (String id : ids) {
            if (Math.abs(TimeZone.getTimeZone(id).getRawOffset() - solarOffset)
                    < Math.abs(TimeZone.getTimeZone(best).getRawOffset() - solarOffset)) {
                best = id;
            }
        }
        TimeZoneNames names = TimeZoneNames.getInstance(ULocale.ROOT);
        String metaZone = names.getMetaZoneID(best, System.currentTimeMillis());
        String reference = metaZone == null ? null : names.getReferenceZoneID(metaZone, country);
        return reference != null && ids.contains(reference) ? reference : best;
    }

    private void latlng(HttpExchange exchange) throws IOException {
        double[] place = places.get(exchange.getRemoteAddress().getAddress().getHostAddress());
        if (place == null) {
            send(exchange, 404, "text/plain", "unknown address");
        } else {
            send(exchange, 200, "application/json", "{\"lat\":" + place[0] + ",\"lng\":" + place[1] + "}");
        }
    }

    private void timezone(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String zone = null;
        if (form.containsKey("country") && form.containsKey("lng")) {
            zone = zoneOf(form.get("country"), Double.parseDouble(form.get("lng")));
        }
        if (zone == null) {
            send(exchange, 404, "text/plain", "no time zone");
        } else {
            send(exchange, 200, "text/plain", zone);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
