package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The local HTTP server of the diagnostics API, on this device's loopback address: each request
 * goes to serve() with its uploaded files (a POST body under "postData") and its body text.
 */
public abstract class HttpRouterBase extends NanoHTTPD {
    public static final String TAG = "sdp_http";

    public HttpRouterBase(int port) {
        super("127.0.0.1", port);
    }

    public static String getMimeType(String uri) {
        return NanoHTTPD.getMimeTypeForFile(uri);
    }

    public String getAddress() {
        return "http://" + getHostname() + ":" + getListeningPort();
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", String.valueOf(e.getMessage()));
        }
        return serve(files, session, files.get("postData"));
    }

    public abstract Response serve(Map<String, String> files, IHTTPSession session, String body);
}
