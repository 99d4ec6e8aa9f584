package unnamed;

import android.content.Context;
import android.content.Intent;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.sdpserver.callback.SdpServerCallback;
import com.meltera.sdpserver.httpserver.SdpHttpServerService;

/**
 * What the local diagnostics server (SdpHttpServerService, ToolsHttpRouter) works with: the
 * contexts, the log folder that it shares (hostApp), the host's way to start the share screen, and
 * the callback that hears whether the server started.
 */
public class SdpHolder {

    public static volatile Context context;
    public static volatile Context appContext;
    /** The log folder to share; "dingtalk" shares the host's trace logs instead. */
    public static volatile String hostApp;
    public static volatile SdpServerCallback sdpServerCallback;
    public static volatile OnServiceCallback callback;

    /**
     * Starts the server (a second start of a running server changes nothing but what it shares). A
     * null sdpServerCallback keeps the one given before.
     */
    public static void startHttpServer(Context ctx, String logDir, SdpServerCallback serverCallback, OnServiceCallback serviceCallback) {
        context = ctx;
        appContext = ctx.getApplicationContext();
        hostApp = logDir;
        if (serverCallback != null) {
            sdpServerCallback = serverCallback;
        }
        callback = serviceCallback;
        ctx.startService(new Intent(ctx, SdpHttpServerService.class));
    }
}
