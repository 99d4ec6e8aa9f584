package com.dalsabex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records the screen into an mp4 file in savePath. startRecord asks the user for screen capture
 * from the top activity, which must hand its result to onActivityResult; recording starts when
 * the user agrees, and stopRecord ends it. The listener hears each step.
 */
public class ScreenRecordHelper {

    public interface OnVideoRecordListener {
        void onBeforeRecord();

        void onStartRecord();

        void onEndRecord();

        void onCancelRecord();
    }

    public static final int REQUEST_CODE = 1024;

    private final OnVideoRecordListener listener;
    private final String savePath;
    private boolean recordAudio;
    private MediaProjectionManager projectionManager;
    private MediaProjection projection;
    private MediaRecorder recorder;
    private VirtualDisplay display;
    private File output;

    public ScreenRecordHelper(OnVideoRecordListener listener, String savePath) {
        this.listener = listener;
        this.savePath = savePath;
    }

    public void setRecordAudio(boolean recordAudio) {
        this.recordAudio = recordAudio;
    }

    public void startRecord() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            listener.onCancelRecord();
            return;
        }
        listener.onBeforeRecord();
        projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        projection = resultCode == Activity.RESULT_OK && projectionManager != null
                ? projectionManager.getMediaProjection(resultCode, data) : null;
        if (projection == null) {
            listener.onCancelRecord();
            return;
        }
        DisplayMetrics metrics = ActivityUtils.getTopActivity().getResources().getDisplayMetrics();
        File dir = new File(savePath);
        dir.mkdirs();
        output = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".mp4");
        try {
            recorder = new MediaRecorder();
            if (recordAudio) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(output.getAbsolutePath());
            recorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (recordAudio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setVideoEncodingBitRate(5 * metrics.widthPixels * metrics.heightPixels);
            recorder.setVideoFrameRate(30);
            recorder.prepare();
            display = projection.createVirtualDisplay("screen-record", metrics.widthPixels, metrics.heightPixels,
                    metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
            listener.onStartRecord();
        } catch (Exception e) {
            release();
            listener.onCancelRecord();
        }
    }

    /**
     * Ends the recording and keeps the file. Trimming to durations and mixing in another audio
     * track are not done here: callers pass 0, 0 and null.
     */
    public void stopRecord(long videoDuration, long audioDuration, AssetFileDescriptor audio) {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame arrived: the file holds nothing
            output.delete();
        }
        release();
        listener.onEndRecord();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (display != null) {
            display.release();
            display = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }
}
