/*
 * Debug panel that shows frame-rate, resolution and codec figures for one video stream at a time.
 * Render events arrive through the video-monitor listener and are forwarded to the active panel,
 * which is the capture panel for a local stream or the decode panel for a remote one.
 * startMonitoring switches the active panel and stopMonitoring detaches both. The client should be
 * set through create before either call, since attach and detach receive it. Static helpers toggle
 * the session's monitoring properties and place an overlay beside a render view.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.McsStream;
import com.alibaba.android.mozisdk.mozi.client.MoziLocalStream;
import com.alibaba.android.mozisdk.mozi.client.MoziRemoteStream;
import com.alibaba.android.mozisdk.mozi.client.render.McsRender;
import com.alibaba.android.mozisdk.mozi.client.render.McsRenderWrapLayout;
import com.alibaba.android.mozisdk.mozi.client.render.RtcRender;

import owt.base.OwtSessionConfig;
import owt.conference.api.VideoFrameType;

public class StreamStatsView extends LinearLayout implements McsRender.VideoMonitorListener {

    public McsClientInterface client;

    public FrameMonitor localMonitor;
    public FrameMonitor remoteMonitor;
    /**
     * Volatile so that a write in start or stop is seen by frame callbacks on any thread. While it
     * is null, events are dropped.
     */
    public volatile FrameMonitor activeMonitor;

    /**
     * 插件总开关
     */
    public static boolean pluginEnabled = false;

    public StreamStatsView(@NonNull Context context) {
        super(context);
        this.initViews();
    }

    /**
     * The plain constructor leaves client null. This factory sets it, and attach and detach later
     * receive it.
     */
    @NonNull
    public static StreamStatsView create(@NonNull Context context, McsClientInterface client) {
        StreamStatsView statsView = new StreamStatsView(context);
        statsView.client = client;
        return statsView;
    }

    public static void configureMonitoring(McsClientInterface client, boolean enable) {
        // Both gray keys get the same value, so quality monitoring and multi-process frame
        // callbacks are switched together.
        client.getClient().getOwtSessionConfig().setProperty(OwtSessionConfig.GrayKey.QUALITY_MONITOR_PROCESS, enable);
        client.getClient().getOwtSessionConfig().setProperty(OwtSessionConfig.GrayKey.MULTI_PROCESS_ALLOW_FRAME_CALLBACK, enable);
    }

    @NonNull
    public static View wrapWithOverlay(@NonNull View renderView, @NonNull View overlay) {
        McsRenderWrapLayout wrapLayout = new McsRenderWrapLayout(renderView.getContext());
        wrapLayout.setRenderView(renderView);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The overlay is pinned to the end edge and centred vertically over the render view.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        wrapLayout.addView(overlay, params);
        return wrapLayout;
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.video_conf_dev_stream_info, this, true);

        TextView captureFps = findViewById(ViewIds.capture_fps);
        TextView captureRes = findViewById(ViewIds.capture_res);
        TextView publishFps = findViewById(ViewIds.publish_fps);
        TextView publishRes = findViewById(ViewIds.publish_res);
        TextView decodeFps = findViewById(ViewIds.decode_fps);
        TextView renderFps = findViewById(ViewIds.render_fps);
        TextView renderRes = findViewById(ViewIds.render_res);
        TextView streamSource = findViewById(ViewIds.type);
        TextView frameType = findViewById(ViewIds.frame_type);
        TextView encDecType = findViewById(ViewIds.enc_dec_type);

        // both panels share the codec type view
        localMonitor = new CaptureStatsPanel(captureFps, captureRes, publishFps, publishRes, encDecType);
        remoteMonitor = new DecodeStatsPanel(decodeFps, renderFps, renderRes, streamSource, frameType, encDecType);
    }


    @Override
    public void onFrameSizeChange(McsStream stream, RtcRender.RenderType type, int width, int height) {
        if (activeMonitor != null) {
            activeMonitor.onFrameSizeChange(stream, type, width, height);
        }
    }

    @Override
    public void onNewFrame(McsStream stream, RtcRender.RenderType type, VideoFrameType videoFrameType) {
        if (activeMonitor != null) {
            activeMonitor.onNewFrame(stream, type, videoFrameType);
        }
    }

    @Override
    public void onNewFrameRendered(McsStream stream, RtcRender.RenderType type, VideoFrameType videoFrameType) {
        if (activeMonitor != null) {
            activeMonitor.onNewFrameRendered(stream, type, videoFrameType);
        }
    }

    @Override
    public void startMonitoring(@Nullable McsStream stream, RtcRender.RenderType type) {
        // The other panel is detached first, so switching between a local and a remote stream
        // never leaves both attached.
        if (stream instanceof MoziLocalStream) {
            remoteMonitor.detach(client);
            localMonitor.attach(client, stream);
            activeMonitor = localMonitor;
        } else if (stream instanceof MoziRemoteStream) {
            localMonitor.detach(client);
            remoteMonitor.attach(client, stream);
            activeMonitor = remoteMonitor;
        } else {
            // A null stream or any other stream type fails this check, and the active panel is not
            // reassigned.
            Preconditions.check(false, "Unknown error.");
        }
    }

    @Override
    public void stopMonitoring(@Nullable McsStream stream, RtcRender.RenderType type) {
        // Both panels are detached whatever stream is passed. Clearing the active panel turns
        // later frame events into no-ops.
        remoteMonitor.detach(client);
        localMonitor.detach(client);
        activeMonitor = null;
    }

    /**
     * The client argument is not consulted. The result is the global static flag.
     */
    public static boolean isPluginEnabled(McsClientInterface client) {
        return pluginEnabled;
    }

    public static void setPluginEnabled(Boolean enabled) {
        // The argument is unboxed, so a null Boolean throws NullPointerException.
        pluginEnabled = enabled;
    }

}
