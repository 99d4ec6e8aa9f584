package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The host's HTTP client for its reports: a request goes to the given URL or, with none, to the
 * host's report address (the setting host.reportUrl). The answer is the body, or null when the
 * request fails or no address is set.
 */
public final class HttpRequestClient {
    private static final String TAG = "HttpRequestClient";
    private static HttpRequestClient instance;

    private HttpRequestClient() {
    }

    public static synchronized HttpRequestClient getInstance(Context context) {
        if (instance == null) {
            instance = new HttpRequestClient();
        }
        return instance;
    }

    public String request(String method, String url, String body) {
        String address = url != null ? url : System.getProperty("host.reportUrl");
        if (address == null) {
            Log.w(TAG, "no report address");
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() / 100 != 2) {
                Log.w(TAG, method + " " + address + ": " + connection.getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
                return answer.toString("UTF-8");
            }
        } catch (java.io.IOException e) {
            Log.w(TAG, method + " " + address, e);
            return null;
        }
    }
}
