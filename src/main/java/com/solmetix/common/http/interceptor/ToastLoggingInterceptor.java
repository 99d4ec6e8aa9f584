/*
 * Logs each request and its response, and turns error responses into exceptions before callers see
 * them. The request's URL and headers are logged, along with its body when that looks like text.
 * After the call, a gzip-marked response is decompressed and rebuilt, then up to 1 MiB of its body
 * is peeked, logged and checked. A text-like or untyped body not wrapped in braces or brackets, or
 * a JSON object whose status is not 200, closes the response and throws ApiException. Anything
 * else is returned.
 */
package com.solmetix.common.http.interceptor;

import com.blankj.utilcode.util.LogUtils;
import com.solmetix.common.http.exception.ApiException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ToastLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.d(String.format("发送请求 %s %n 请求头 %s",
                request.url(), request.headers()));
        RequestBody requestBody = request.body();

        if (requestBody == null) {
            LogUtils.d("无参数 ");
        } else {
            Buffer buffer = new Buffer();
            // The body is copied into an in-memory buffer only so it can be logged; the request
            // passed on is unchanged.
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // A charset given in the Content-Type is used; otherwise UTF-8 is used.
                charset = contentType.charset(UTF8);
            }

            // A body whose leading code points include control characters other than whitespace is
            // not logged.
            if (isPlaintext(buffer)) {
                LogUtils.d(String.format("携带参数： %s ", buffer.readString(charset)));
            }
        }
        Response response = chain.proceed(request);

        // 响应头中含gzip编码时先解压
        if (isGzip(response.headers())) {
            MediaType mimeType = response.body().contentType(); // 获取返回数据类型
            byte[] data = uncompress(response.body().bytes());  // gzip解压
            // Calling bytes() consumes the compressed body, so the response is rebuilt around the
            // decompressed data with the same media type.
            response = response.newBuilder().body(ResponseBody.create(mimeType, data))
                    .build();
        }
        // 只获取响应body前面的1M的数据
        String resultJson = response.peekBody(1024L * 1024L).string().trim();
        // peekBody reads a copy, so the full body is still readable after this check.
        LogUtils.d(String.format("返回json:%s", resultJson));
        // Because the text was trimmed, leading or trailing whitespace does not defeat the brace
        // check.
        boolean jsonFormat = isJson(resultJson);
        // Only a body meant to be JSON (typed as JSON or text, or untyped, and not empty) must be
        // wrapped in braces or brackets; else it becomes an ApiException with code -1 and the body
        // as its message. Files, images and empty bodies pass as they are.
        MediaType resultType = response.body().contentType();
        boolean meantJson = !resultJson.isEmpty() && (resultType == null
                || "text".equals(resultType.type()) || resultType.subtype().contains("json"));
        // For example, a text/html body "<html></html>" is neither wrapped in braces nor empty, so
        // it becomes ApiException with code -1. An image body passes through.
        if (!jsonFormat && meantJson) {
            // 解析异常
            response.close();
            throw new ApiException(resultJson, -1);
        } else if (jsonFormat) {
            try {
                JSONObject jsonObject = new JSONObject(resultJson);
                // A body without "status" is returned as is. For example,
                // {"status":401,"message":"expired"} becomes ApiException("expired", 401).
                if (jsonObject.has("status")) {
                    int statusCode = jsonObject.getInt("status");
                    // When "message" is absent, the body itself is used as the message.
                    Object msg = jsonObject.has("message") ? jsonObject.get("message") : resultJson;
                    if (statusCode != 200) {
                        if (msg != null) {
                            response.close();
                            throw new ApiException(msg.toString(), statusCode);
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSON array, a non-numeric status, or braced text that is not valid JSON (such
                // as "{oops}") raises JSONException. That exception is only printed, and the
                // response is returned.
                e.printStackTrace();
            }


        }
        return response;
    }

    /**
     * 是否是json
     *
     * @param resultStr
     * @return
     */
    public static boolean isJson(String resultStr) {
        String checkString = resultStr;
        // Only the first and last characters are checked, so "{oops}" counts as JSON and "" does
        // not.
        if ((checkString.startsWith("{") && checkString.endsWith("}")) || (checkString.startsWith("[") && checkString.endsWith("]"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是纯文本
     *
     * @param buffer
     * @return
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            // copyTo leaves the source buffer unread, so the caller can still read the whole body
            // afterwards. At most 64 bytes are copied and at most 16 code points are checked.
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tabs and newlines are whitespace and pass; any other control character marks the
                // body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }


    private boolean isGzip(Headers headers) {
        for (String name : headers.names()) {
            // Response header names are matched case-insensitively, and either Accept-Encoding or
            // Content-Encoding containing "gzip" counts.
            if (name.equalsIgnoreCase("Accept-Encoding")
                    && headers.get(name).contains("gzip")) {
                return true;
            } else if (name.equalsIgnoreCase("Content-Encoding")
                    && headers.get(name).contains("gzip")) {
                return true;
            }
        }
        return false;
    }

    private byte[] uncompress(byte[] data) {
        // Empty or null input gives an empty array.
        if (data == null || data.length == 0) {
            return new byte[0];
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        try {
            GZIPInputStream ungzip = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[256];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = ungzip.read(buffer)) >= 0) {
                baos.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a read error, the bytes decompressed so far are returned, so the rebuilt body may
            // be shorter than the full content.
            System.out.println("gzip uncompress error.");
        }
        return baos.toByteArray();
    }
}
