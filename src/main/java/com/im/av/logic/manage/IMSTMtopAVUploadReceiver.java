/*
 * Listens for a broadcast that carries local paths to a recorded video and its cover frame. It
 * checks that both are existing local files and hands them to the upload manager together with a
 * listener. Each listener callback writes progress, remote paths or error text into the received
 * intent, and sendUploadStatus then clones that intent and rebroadcasts it in-process with a
 * status code. Because every callback edits the same intent, extras set by earlier callbacks carry
 * into later broadcasts.
 */
package com.im.av.logic.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.im.av.common.IUploadListener;

import java.io.File;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

import unnamed.LogSwitch;
import unnamed.UploadManager;

public class IMSTMtopAVUploadReceiver extends BroadcastReceiver {
    public String logTag = "UploadReceiver";

    /**
     * Clones the intent so that each broadcast holds a snapshot of the extras at this moment,
     * since the listener keeps editing the original afterwards. The clone keeps every incoming
     * extra and only gains the result action and the status code.
     */
    public final void sendUploadStatus(Context context, Intent intent, int uploadStatus) {
        Intent notifyIntent = (Intent) intent.clone();
        notifyIntent.setAction("com.alibaba.mobileim.uploadvideoresult");
        notifyIntent.putExtra("uploadStatus", uploadStatus);

        if (LogSwitch.isEnabled()) {
            new StringBuilder().append(logTag).append("@sv");
            new StringBuilder().append("send ST_UPLOAD_RESULT_ACTION Broadcast").append(notifyIntent.getExtras() != null ? notifyIntent.getExtras().toString() : "extras null");
        }
        // LocalBroadcastManager delivers only to receivers registered in this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(notifyIntent);
    }



    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String videoPath = intent.getStringExtra("videoPath");
        final String framePicPath = intent.getStringExtra("framePicPath");
        intent.getStringExtra("uploadID");

        // A missing path ends handling without any broadcast, so the sender gets no status for a
        // rejected request.
        if(TextUtils.isEmpty(videoPath)||TextUtils.isEmpty(framePicPath)){
            // ignore
            if (LogSwitch.isEnabled()) {
                new StringBuilder().append(logTag).append("@sv");
            }
            return;
        }

        // A path that already starts with http is skipped, again with no status broadcast.
        if(videoPath.startsWith("http")||framePicPath.startsWith("http")){
            // ignore
            if (LogSwitch.isEnabled()) {
                new StringBuilder().append(logTag).append("@sv");
            }
            return;
        }

        File videoFile = new File(videoPath);
        File imageFile = new File(framePicPath);

        // Both paths must be existing regular files; directories and missing paths are dropped
        // here.
        if(!videoFile.isFile()||!imageFile.isFile()){
            // ignore
            if (LogSwitch.isEnabled()) {
                new StringBuilder().append(logTag).append("@sv");
            }
            return;
        }

        final long videoSize = videoFile.length();
        if (LogSwitch.isEnabled()) {
            new StringBuilder().append(logTag).append("@sv");
            new StringBuilder().append("videoSize =").append(videoSize);
        }
        final long imgSize = imageFile.length();
        if (LogSwitch.isEnabled()) {
            new StringBuilder().append(logTag).append("@sv");
            new StringBuilder().append("imgSize =").append(imgSize);
        }
        // Progress is split by byte size: the cover fills the first imgSize/totalSize of the bar
        // and the video fills the rest.
        final long totalSize = videoSize + imgSize;
        // This is the percent of the bar reached once the cover is done. For example, a 100 KB
        // cover with a 900 KB video gives 10. Because the division is in float, two empty files
        // give NaN, which casts to 0 instead of throwing.
        final int progress = (int) (imgSize * 100f / totalSize);

        // 上传状态：11 上传中，12 视频上传成功，13 上传失败
        IUploadListener listener = new IUploadListener() {
            @Override
            public void onCoverUploadProgress(int progress1) {
                if (LogSwitch.isEnabled()) {
                    new StringBuilder().append(logTag).append("@sv");
                    new StringBuilder().append("onCoverUploadProgress = ").append(progress1);
                }
                // Scales cover progress into the cover's share. With the sizes above, progress1 =
                // 50 gives 100*50/1000 = 5.
                int uploadRate = (int) (imgSize * progress1 * 1.0f / totalSize);

                intent.putExtra("uploadProgress", uploadRate);
                sendUploadStatus(context, intent, 11);
            }

            @Override
            public void onVideoUploadProgress(int progress) {
                if (LogSwitch.isEnabled()) {
                    new StringBuilder().append(logTag).append("@sv");
                    new StringBuilder().append("onVideoUploadProgress = ").append(progress);
                }
                // Starts from the full cover share and adds the video's weighted part. With the
                // sizes above, progress = 50 gives (10000 + 45000)/1000 = 55, and 100 gives 100.
                int uploadRate = (int) ((100f * imgSize + progress * videoSize) * 1.0f / totalSize);
                intent.putExtra("uploadProgress", uploadRate);
                sendUploadStatus(context, intent, 11);
            }

            @Override
            public void onCoverUploadSuccess(UploadFileInfo uploadFileInfo, String cover) {
                if (LogSwitch.isEnabled()) {
                    new StringBuilder().append(logTag).append("@sv");
                    new StringBuilder().append("onCoverUploadSuccess").append(uploadFileInfo.getFilePath());
                }

                // Replaces the local cover path with the value returned for the uploaded cover, so
                // later broadcasts carry it too.
                intent.putExtra("framePicPath",cover);
                // Reports exactly the cover share computed before the upload started.
                intent.putExtra("uploadProgress",progress);
                sendUploadStatus(context, intent, 11);
            }

            @Override
            public void onVideoUploadSuccess(UploadFileInfo uploadFileInfo, String URL) {
                if (LogSwitch.isEnabled()) {
                    new StringBuilder().append(logTag).append("@sv");
                    new StringBuilder().append("onVideoUploadSuccess").append(uploadFileInfo.getFilePath());
                }

                // The local video path is swapped for the returned URL, so this broadcast carries
                // both the cover value set earlier and the video URL.
                intent.putExtra("videoPath",URL);
                intent.putExtra("uploadProgress",100);
                intent.putExtra("uploadResult",true);

                sendUploadStatus(context, intent, 12);
            }

            @Override
            public void onCoverUploadError(String filePath, String error, String detail) {
                if (LogSwitch.isEnabled()) {
                    new StringBuilder().append(logTag).append("@sv");
                    new StringBuilder().append("onCoverUploadError").append(filePath).append("\n").append(error).append("\n").append(detail);
                }
                // Error broadcasts also report progress 100, with uploadResult false and the
                // combined path, error and detail text in uploadErroMsg.
                intent.putExtra("uploadProgress",100);
                intent.putExtra("uploadErroMsg","onCoverUploadError"+ filePath + "; " + error + "; " + detail);
                intent.putExtra("uploadResult",false);

                sendUploadStatus(context, intent, 13);
            }

            @Override
            public void onVideoUploadError(String filePath, String error, String detail) {
                if (LogSwitch.isEnabled()) {
                    new StringBuilder().append(logTag).append("@sv");
                    new StringBuilder().append("onVideoUploadError").append(filePath).append("\n").append(error).append("\n").append(detail);
                }

                // Same error payload as the cover case, prefixed with onVideoUploadError so the
                // message names which file failed.
                intent.putExtra("uploadProgress",100);
                intent.putExtra("uploadErroMsg","onVideoUploadError"+filePath + "; " + error + "; " + detail);
                intent.putExtra("uploadResult",false);

                sendUploadStatus(context, intent, 13);
            }

            // Start callbacks only log; no broadcast is sent until progress or a result arrives.
            @Override
            public void onCoverUploadStart() {
                if (LogSwitch.isEnabled()) {
                    new StringBuilder().append(logTag).append("@sv");
                }
            }

            @Override
            public void onVideoUploadStart() {
                if (LogSwitch.isEnabled()) {
                    new StringBuilder().append(logTag).append("@sv");
                }
            }

        };

        if (LogSwitch.isEnabled()) {
            new StringBuilder().append(logTag).append("@sv");
            new StringBuilder().append("start upload ").append(intent.getExtras() != null ? intent.getExtras().toString() : "extras null");
        }
        // From here on only the listener callbacks broadcast, and onReceive returns right after
        // handing off the paths.
        UploadManager.getInstance().upload(videoPath, framePicPath, listener);
    }
}
