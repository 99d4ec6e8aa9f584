package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Huawei ScanKit's camera scanning view (HMS is not served by any registry, and the
 * camera is a device): a plain view that lets the code run. No camera feeds it; what the camera
 * would see is set with present(code), and every started view reports it as one scan result. The
 * torch button is offered as soon as the view starts; the torch only keeps its on/off state.
 */
public class RemoteView extends FrameLayout {

    private static final List<RemoteView> STARTED = new ArrayList<>();
    private static String inView;

    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightCallback;
    private boolean light;

    private RemoteView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /** Puts a code in front of the camera; started views scan it. */
    public static void present(String code) {
        inView = code;
        for (RemoteView view : new ArrayList<>(STARTED)) {
            view.scan();
        }
    }

    private void scan() {
        if (inView != null && resultCallback != null) {
            resultCallback.onResult(new HmsScan[]{new HmsScan(inView)});
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightCallback = callback;
    }

    public boolean getLightStatus() {
        return light;
    }

    public void switchLight() {
        light = !light;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        STARTED.add(this);
        if (lightCallback != null) {
            lightCallback.onVisibleChanged(true);
        }
        scan();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        STARTED.remove(this);
    }

    public void onDestroy() {
        STARTED.remove(this);
    }

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** The frame of the scanning box; the stand-in scans the whole view. */
        public Builder setBoundingBox(Rect box) {
            return this;
        }

        /** The code formats to look for; the stand-in reports any code. */
        public Builder setFormat(int format, int... more) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
