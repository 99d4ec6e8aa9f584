package farmserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Stand-in for the farm platform's servers (HttpUtil's hosts, the 10.x addresses,
 * EartagServiceApi's hosts, the upload hosts), which can't be had: one small HTTP server on
 * loopback. It keeps what the app sends in its store and answers from it. Each part adds its
 * endpoints in a file of its own, listed in {@link #PARTS}. start() sets the system property
 * "farm.host", which points the code's hosts at this server.
 */
public final class FarmServer {

    /** Registers one part's endpoints. */
    public interface Part {
        void register(FarmServer server);
    }

    /** Answers one request: its data goes into the platform's envelope, a Reply goes out as it is. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Every part's endpoints. */
    private static final Part[] PARTS = {
            new StartEndpoints(),
            new EartagEndpoints(),
            new TrackEndpoints(),
            new TrackDeviceEndpoints(),
            new CleanEndpoints(),
            new WatermarkEndpoints(),
            new BScanEndpoints(),
            new CameraPluginEndpoints(),
    };

    private static FarmServer running;

    public final FarmStore store = new FarmStore();
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final HttpServer http;

    private FarmServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        for (Part part : PARTS) {
            part.register(this);
        }
        http.start();
    }

    /** Starts the server once for this class loader and points the code's hosts at it. */
    public static synchronized FarmServer start() {
        if (running == null) {
            try {
                running = new FarmServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("farm.host", running.url());
        return running;
    }

    /** "http://127.0.0.1:port", without a trailing slash. */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /**
     * Serves METHOD on every path that ends with pathEnd (hosts put their own prefixes before
     * it); a pathEnd ending in "/" serves every path below it.
     */
    public void on(String method, String pathEnd, Handler handler) {
        handlers.put(method + " " + pathEnd, handler);
    }

    /**
     * Keeps the file of a multipart upload in the store's table "files", with the other parts as
     * its record's fields, its size, and "url", where it is fetched back. An upload without a file
     * is refused (IllegalArgumentException).
     */
    public JSONObject keepUpload(Request request) throws Exception {
        JSONObject record = new JSONObject();
        byte[] content = null;
        for (Request.Part part : request.parts()) {
            if (part.fileName != null) {
                record.put("fileName", part.fileName);
                content = part.content;
            } else {
                record.put(part.name, part.text());
            }
        }
        if (content == null) {
            throw new IllegalArgumentException("no file in the upload");
        }
        store.addFile(record.put("fileSize", content.length), content);
        return record.put("url", url() + "/file/fetch/" + record.getString("id"));
    }

    /** The platform's envelope around data. */
    public static JSONObject envelope(int status, String message, Object data) {
        JSONObject body = new JSONObject();
        try {
            body.put("status", status);
            body.put("code", status);
            body.put("rel", status == 200);
            body.put("message", message);
            body.put("data", data == null ? JSONObject.NULL : data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return body;
    }

    private Handler find(String method, String path) {
        Handler best = null;
        int bestLength = -1;
        for (Map.Entry<String, Handler> entry : handlers.entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(method + " ")) {
                continue;
            }
            String end = key.substring(method.length() + 1);
            boolean match = end.endsWith("/") ? path.contains("/" + end) : path.endsWith("/" + end);
            if (match && end.length() > bestLength) {
                best = entry.getValue();
                bestLength = end.length();
            }
        }
        return best;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Handler handler = find(request.method, request.path);
            if (handler == null) {
                reply = Reply.json(404, envelope(404, "no such endpoint: " + request.path, null));
            } else {
                Object result = handler.handle(request);
                reply = result instanceof Reply ? (Reply) result : Reply.json(200, envelope(200, "success", result));
            }
        } catch (Exception e) {
            reply = Reply.json(500, envelope(500, String.valueOf(e), null));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** What the app sent. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, List<String>> headers;
        public final byte[] body;
        /** The address the request came from. */
        public final String remoteAddress;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            body = readAll(exchange.getRequestBody());
            parseForm(exchange.getRequestURI().getRawQuery(), query);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body; an empty body is an empty object. */
        public JSONObject json() throws Exception {
            return body.length == 0 ? new JSONObject() : new JSONObject(text());
        }

        /** The fields of a form body, and the query's. */
        public Map<String, String> form() {
            Map<String, String> fields = new LinkedHashMap<>(query);
            parseForm(text(), fields);
            return fields;
        }

        /** The parts of a multipart body. */
        public List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return parts;
            }
            byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int headStart = start + boundary.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                int next = indexOf(body, boundary, headStart);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                parts.add(new Part(attribute(head, "name"), attribute(head, "filename"), content));
                start = next;
            }
            return parts;
        }

        private static String attribute(String head, String name) {
            int at = head.indexOf(" " + name + "=\"");
            if (at < 0) {
                at = head.indexOf(";" + name + "=\"");
            }
            if (at < 0) {
                return null;
            }
            int from = at + name.length() + 3;
            return head.substring(from, head.indexOf('"', from));
        }

        /** One part of a multipart body: a field, or a file when it has a file name. */
        public static final class Part {
            public final String name;
            public final String fileName;
            public final byte[] content;

            Part(String name, String fileName, byte[] content) {
                this.name = name;
                this.fileName = fileName;
                this.content = content;
            }

            public String text() {
                return new String(content, StandardCharsets.UTF_8);
            }
        }
    }

    /** An answer that goes out as it is. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, JSONObject body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty() || text.startsWith("{") || text.startsWith("[")) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
