/*
 * Answers local HTTP requests for client tools by exact URI: sharing logs, starting, refreshing or
 * closing the VPN, returning diagnosis output, setting a log level, and serving a diagnostic page
 * fetched from a URL. Any other non-root URI is served from the app's assets, and an empty or "/"
 * URI gets 403. Tool API replies are JSON built by withCorsHeaders, which sends status 200 with
 * CORS headers echoed from the request. The result of the operation is carried in the body's
 * rescode field.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.utils.LogType;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import com.meltera.sdpserver.httpserver.SdpHttpServerService;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolsHttpRouter extends HttpRouterBase {
    /**
     * Used for the diagnostic page and for its error text.
     */
    public String htmlContentType = "text/html";
    /**
     * Used for every tool API reply.
     */
    public String jsonContentType = "application/json";

    public ToolsHttpRouter() {
        // The value 5010 is passed to HttpRouterBase unchanged.
        super(5010);
    }

    /**
     * Echoes the headers a preflight asked for, falling back to origin,accept,content-type when
     * none are given.
     */
    private String getAllowHeaders(Map<String, String> headers) {
        String requestHeaders = headers.get("access-control-request-headers");
        if (TextUtils.isEmpty(requestHeaders)) {
            return "origin,accept,content-type";
        }
        return requestHeaders;
    }

    /**
     * Echoes the caller's Origin, or uses "*" when the header is absent or empty.
     */
    private String getAllowOrigin(Map<String, String> headers) {
        String origin = headers.get("origin");
        return TextUtils.isEmpty(origin) ? "*" : origin;
    }

    /**
     * The HTTP status is always 200, even for bodies with rescode 400, so clients must read
     * rescode. Preflight results may be cached for 151200 seconds.
     */
    public final Response withCorsHeaders(IHTTPSession iHTTPSession, String mimeType, String body) {
        Map<String, String> headers = iHTTPSession.getHeaders();
        Response response = newFixedLengthResponse(Status.OK, mimeType, body);
        response.addHeader("Access-Control-Allow-Origin", getAllowOrigin(headers));
        response.addHeader("Access-Control-Allow-Headers", getAllowHeaders(headers));
        response.addHeader("Access-Control-Allow-Credentials", "true");
        response.addHeader("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS, HEAD");
        response.addHeader("Access-Control-Max-Age", "151200");
        return response;
    }

    /**
     * Asset paths are relative, so one leading slash is dropped, for example "/js/app.js" becomes
     * "js/app.js". The opened stream becomes a chunked response. An IOException yields null, which
     * serveAsset turns into a 404.
     */
    public final Response openAssetResource(String path, String mimeType) {
        try {
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            return newChunkedResponse(Status.OK, mimeType, SdpHttpServerService.appContext.getAssets().open(path));
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("newResource faild error=");
            sb.append(e.getMessage());
            return null;
        }
    }

    /**
     * The MIME type comes from the URI via the base helper, and a 404 reuses that same type.
     */
    public final Response serveAsset(String uri) {
        String mimeType = HttpRouterBase.getMimeType(uri);
        Response openAssetResource = openAssetResource(uri, mimeType);
        if (openAssetResource == null) {
            return notFoundResponse(mimeType);
        }
        return openAssetResource;
    }

    @Override
    @RequiresApi(api = 21)
    public Response serve(Map<String, String> map, IHTTPSession iHTTPSession, String text) {
        // Only exact path matches are routed. Query values are read separately through
        // getParameters.
        String uri = iHTTPSession.getUri();
        if (!TextUtils.isEmpty(uri) && !"/".equals(uri)) {
            if (uri.equals("/api/sdp/v1.0/tools/clientLogs")) {
                Logger3.info(HttpRouterBase.TAG, "request share log");
                try {
                    // The host-app value decides between sharing trace logs and sharing the whole
                    // log directory.
                    if ("dingtalk".equals(SdpHolder.hostApp)) {
                        LogShareHelper.shareTraceLogs(SdpHolder.context);
                    } else {
                        LogShareHelper.shareLogDir(SdpHolder.hostApp, SdpHolder.context);
                    }
                    return withCorsHeaders(iHTTPSession, this.jsonContentType, "{\"rescode\":200,\"msg\":\"日志分享\"}");
                } catch (Exception e) {
                    Logger3.exception(HttpRouterBase.TAG, "shareLog error", e);
                    return withCorsHeaders(iHTTPSession, this.jsonContentType, "{\"rescode\":400,\"msg\":\"" + e.getMessage() + "\"}");
                }
            } else if (uri.equals("/api/sdp/v1.0/tools/updateRoutes")) {
                // Stores flag 1, then asks for VPN permission and restarts the VPN on success. The
                // 200 reply is built immediately and does not wait for these callbacks, so it does
                // not reflect their outcome.
                Logger3.event(HttpRouterBase.TAG, LogType.PermissionRefresh.refresh_user, "request url " + uri);
                VpnSessionManager.setStoredInt(1);
                VpnSessionManager.requestPermissions(true, new OnServiceCallback() {
                    @Override
                    public void onFail(String resultCode, String message) {
                        // A toast is shown only when the user cancelled authorization. Other
                        // failures are only logged.
                        if ("USER_CANCEL_AUTH".equals(resultCode)) {
                            ToastNotifier2.show("访问控制台内网应用需要VPN授权，取消/禁用后会影响访问内网资源,请在应用管理中允许创建VPN");
                        }
                        Logger3.error(HttpRouterBase.TAG, "获取权限失败，message:" + message);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The VPN restart runs only after permission is granted.
                        VpnSessionManager.restartVPN2(new OnServiceCallback() {
                            @Override
                            public void onFail(String resultCode, String message) {
                                if ("USER_CANCEL_AUTH".equals(resultCode)) {
                                    ToastNotifier2.show("访问控制台内网应用需要VPN授权，取消/禁用后会影响访问内网资源,请在应用管理中允许创建VPN");
                                }
                                Logger3.error(HttpRouterBase.TAG, "response resultCode:" + resultCode + " message:" + message);
                            }

                            @Override
                            public void onSuccess(String response) {
                                Logger3.info(HttpRouterBase.TAG, "response reOpenVPN success");
                            }
                        });
                    }
                });
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("rescode", 200);
                    jSONObject.put("msg", "更新路由成功");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return withCorsHeaders(iHTTPSession, this.jsonContentType, jSONObject.toString());
            } else if (uri.equals("/api/sdp/v1.0/tools/diag")) {
                // The diagnosis result is inserted as the raw value of "res", so it must already
                // be valid JSON.
                return withCorsHeaders(iHTTPSession, this.jsonContentType, "{\"rescode\": 200,\"msg\":\"ok\",\"res\":" + VpnSessionManager.diagnosis() + "}");
            } else if (uri.equals("/api/sdp/v1.0/tools/closeVPN")) {
                // Stores flag 0, the counterpart of the 1 written by the start and update routes,
                // before closing the VPN.
                VpnSessionManager.setStoredInt(0);
                VpnSessionManager.closeVPN();
                return withCorsHeaders(iHTTPSession, this.jsonContentType, "{\"rescode\": 200,\"msg\":\"ok\",\"res\":\"关闭成功\"}");
            } else if (uri.equals("/api/sdp/v1.0/tools/logLevel")) {
                // Takes the first "level" value. A missing value gives 400, and a non-numeric
                // value gives 400 with the parse message JSON-quoted. A number outside 0..4 gives
                // 400, for example level=5 gives "level=5 error". Otherwise the value goes to
                // setLogInterval.
                List list = (List) iHTTPSession.getParameters().get("level");
                if (list == null || list.size() == 0) {
                    return withCorsHeaders(iHTTPSession, this.jsonContentType, "{\"rescode\": 400,\"msg\":\"logleve is null\"}");
                }
                long parseLong;
                try {
                    parseLong = Long.parseLong((String) list.get(0));
                } catch (Exception e) {
                    return withCorsHeaders(iHTTPSession, this.jsonContentType, "{\"rescode\": 400,\"msg\":" + JSONObject.quote(e.getMessage()) + "}");
                }
                if (parseLong < 0 || parseLong > 4) {
                    return withCorsHeaders(iHTTPSession, this.jsonContentType, "{\"rescode\": 400,\"msg\":\"level=" + parseLong + " error\"}");
                }
                VpnSessionManager.setLogInterval(parseLong);
                return withCorsHeaders(iHTTPSession, this.jsonContentType, "{\"rescode\": 200,\"msg\":\"ok\"}");
            } else if (uri.equals("/diags.html")) {
                // Fetches the page from the first redirect_url value, or the built-in address when
                // none is given, and returns its body as HTML.
                List redirectList = (List) iHTTPSession.getParameters().get("redirect_url");
                String redirectUrl = "http://selfcheck.example/selfcheck/index.html";
                if (redirectList != null && redirectList.size() != 0) {
                    redirectUrl = (String) redirectList.get(0);
                }
                String page;
                try {
                    page = HttpFetcher.fetch(redirectUrl, null).body().string();
                } catch (Exception e) {
                    Log.e(HttpRouterBase.TAG, "call url error=", e);
                    // A fetch failure still returns status 200 with the HTML type; only the text
                    // body reports the error.
                    return textResponse(this.htmlContentType, "{\"rescode\": 400,\"msg\":\"error =" + e.getMessage() + " error\"}");
                }
                return textResponse(this.htmlContentType, page);
            } else if (uri.equals("/api/sdp/v1.0/tools/startVPN")) {
                // Does the same as updateRoutes, except that it logs a VPN-start event and stores
                // the flag before logging.
                VpnSessionManager.setStoredInt(1);
                Logger3.event(HttpRouterBase.TAG, LogType.OpenCloseVPN.star_vpn, "request url " + uri);
                VpnSessionManager.requestPermissions(true, new OnServiceCallback() {
                    @Override
                    public void onFail(String resultCode, String message) {
                        if ("USER_CANCEL_AUTH".equals(resultCode)) {
                            ToastNotifier2.show("访问控制台内网应用需要VPN授权，取消/禁用后会影响访问内网资源,请在应用管理中允许创建VPN");
                        }
                        Logger3.error(HttpRouterBase.TAG, "获取权限失败，message:" + message);
                    }

                    @Override
                    public void onSuccess(String result) {
                        VpnSessionManager.restartVPN2(new OnServiceCallback() {
                            @Override
                            public void onFail(String resultCode, String message) {
                                if ("USER_CANCEL_AUTH".equals(resultCode)) {
                                    ToastNotifier2.show("访问控制台内网应用需要VPN授权，取消/禁用后会影响访问内网资源,请在应用管理中允许创建VPN");
                                }
                                Logger3.error(HttpRouterBase.TAG, "response resultCode:" + resultCode + " message:" + message);
                            }

                            @Override
                            public void onSuccess(String response) {
                                Logger3.info(HttpRouterBase.TAG, "response reOpenVPN success");
                            }
                        });
                    }
                });
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("rescode", 200);
                    jSONObject.put("msg", "更新路由成功");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return withCorsHeaders(iHTTPSession, this.jsonContentType, jSONObject.toString());
            } else {
                // Any unmatched non-root URI falls through to the assets, which return 404 when
                // missing.
                return serveAsset(uri);
            }
        } else {
            // An empty URI or the bare root is refused with 403.
            return forbiddenResponse(uri);
        }
    }

    /**
     * Sends status 200 with the given type and text, and no CORS headers.
     */
    public Response textResponse(String mimeType, String text) {
        return newFixedLengthResponse(Status.OK, mimeType, text);
    }

    /**
     * Echoes the requested URI in a plain-text 403 body.
     */
    public Response forbiddenResponse(String uri) {
        StringBuilder sb = new StringBuilder();
        sb.append("FORBIDDEN: ");
        sb.append(uri);
        return newFixedLengthResponse(Status.FORBIDDEN, "text/plain", sb.toString());
    }

    /**
     * The body is always the fixed 404 text, whatever MIME type is passed in.
     */
    public Response notFoundResponse(String mimeType) {
        return newFixedLengthResponse(Status.NOT_FOUND, mimeType, "Error 404, file not found.");
    }
}
