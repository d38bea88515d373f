/*
 * Stand-in for the app's API server, which can't be had here: a small working replacement that
 * listens on the "api.host" setting (host[:port], localhost:18080 in the build), answers from its
 * own data file (stubs/apistub/data.json, or the "api.data" setting) and the state it keeps while
 * it runs. The handler is picked by the request's "action", else its "c"/"a" pair, else the last
 * path segment; an action with no handler gets the app's error shape and a log line.
 * Run it alone: see the README ("The API stand-in").
 */
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ApiServer {
    private static ApiServer running;
    private static boolean taken;

    private final HttpServer server;
    final ApiData data;

    private ApiServer(HttpServer server, ApiData data) {
        this.server = server;
        this.data = data;
    }

    /**
     * Starts the stand-in on the api.host setting; later calls return it. Where the address is taken
     * already (a stand-in started by another class loader of this JVM, e.g. another Robolectric
     * sandbox), that one answers and this returns null.
     */
    public static synchronized ApiServer start() {
        if (running != null || taken) {
            return running;
        }
        String host = System.getProperty("api.host", "localhost:18080");
        int colon = host.lastIndexOf(':');
        String name = colon < 0 ? host : host.substring(0, colon);
        int port = colon < 0 ? 80 : Integer.parseInt(host.substring(colon + 1));
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(name, port), 0);
            ApiServer api = new ApiServer(http, ApiData.load(System.getProperty("api.data", "stubs/apistub/data.json")));
            http.createContext("/", api::serve);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            log("listening on " + host);
            running = api;
            ImServer.start();
            return api;
        } catch (java.net.BindException e) {
            log(host + " is taken: the stand-in that listens there answers");
            taken = true;
            return null;
        } catch (IOException e) {
            throw new IllegalStateException("api stand-in cannot listen on " + host, e);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("API stand-in running; press Ctrl-C to stop");
    }

    static void log(String line) {
        System.out.println("[api stand-in] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", Placeholder.png(path.substring(5)));
                return;
            }
            if (path.startsWith("/video/")) {
                send(exchange, 200, "video/mp4", HomeIndexHandlers.video(path));
                return;
            }
            if (path.startsWith("/dict/") || path.startsWith("/media/tts/")) {
                send(exchange, 200, "application/zip", BuyRestHandlers.readerFile(path));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
            java.util.regex.Matcher multipart = java.util.regex.Pattern.compile("multipart/form-data;.*boundary=\"?([^\";]+)")
                    .matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
            if (multipart.find()) {
                parseMultipart(body, multipart.group(1), params);
            } else if (body.startsWith("{")) {
                JSONObject json = new JSONObject(body);
                for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    params.put(key, json.optString(key));
                }
            } else {
                parseForm(body, params);
            }
            Call call = new Call(data, path, params, "http://" + exchange.getRequestHeaders().getFirst("Host"));
            JSONObject answer;
            synchronized (data) {
                answer = Handlers.answer(call);
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | org.json.JSONException e) {
            log("failed: " + exchange.getRequestURI() + " " + e);
            JSONObject error = new JSONObject();
            try {
                error.put("errorCode", 500);
                error.put("errorMsg", String.valueOf(e.getMessage()));
            } catch (org.json.JSONException ignored) {
            }
            send(exchange, 200, "application/json; charset=utf-8", error.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The fields of a multipart form; an uploaded file stands under its part's name as its content read as text. */
    private static void parseMultipart(String body, String boundary, Map<String, String> params) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split > 0 && name.find()) {
                params.put(name.group(1), part.substring(split + 4).replaceAll("\r\n$", ""));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // a value with no name (the app's query builder writes a nameless parameter's value bare) stands under ""
            String key = eq < 0 ? "" : pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            // a value the app encodes twice (a keyword) is decoded by the handler that reads it
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
