package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches a page for the diagnostics server (its self-check page), with the given headers. */
public class HttpFetcher {

    private static final OkHttpClient client = new OkHttpClient();

    public static Response fetch(String url, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return client.newCall(builder.build()).execute();
    }
}
