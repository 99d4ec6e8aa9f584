package com.im.av.logic.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A short video and its cover are uploaded in turn; the result is broadcast with the new URLs. */
@RunWith(RobolectricTestRunner.class)
public class IMSTMtopAVUploadReceiverTest {

    @Test
    public void uploadsCoverThenVideoAndBroadcastsTheResult() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File video = File.createTempFile("clip", ".mp4");
        File cover = File.createTempFile("clip", ".jpg");
        Files.write(video.toPath(), new byte[3000]);
        Files.write(cover.toPath(), new byte[1000]);
        List<Intent> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter("com.alibaba.mobileim.uploadvideoresult"));

        Intent intent = new Intent().putExtra("videoPath", video.getPath()).putExtra("framePicPath", cover.getPath());
        new IMSTMtopAVUploadReceiver().onReceive(context, intent);
        for (int i = 0; i < 3000 && (results.isEmpty() || results.get(results.size() - 1).getIntExtra("uploadStatus", 0) == 11); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Intent last = results.get(results.size() - 1);
        assertEquals(12, last.getIntExtra("uploadStatus", 0));
        assertTrue(last.getBooleanExtra("uploadResult", false));
        assertEquals(3000, new File(java.net.URI.create(last.getStringExtra("videoPath"))).length());
        assertTrue(last.getStringExtra("framePicPath").startsWith("file:"));
    }

    @Test
    public void remoteOrMissingFilesAreNotUploaded() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter("com.alibaba.mobileim.uploadvideoresult"));
        new IMSTMtopAVUploadReceiver().onReceive(context,
                new Intent().putExtra("videoPath", "http://x/v.mp4").putExtra("framePicPath", "/nope.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
    }
}
