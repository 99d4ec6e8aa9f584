package com.im.av.common;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * Progress of a short-video upload: the cover picture goes first, then the video.
 */
public interface IUploadListener {
    void onCoverUploadStart();

    void onCoverUploadProgress(int progress);

    void onCoverUploadSuccess(UploadFileInfo uploadFileInfo, String url);

    void onCoverUploadError(String filePath, String error, String detail);

    void onVideoUploadStart();

    void onVideoUploadProgress(int progress);

    void onVideoUploadSuccess(UploadFileInfo uploadFileInfo, String url);

    void onVideoUploadError(String filePath, String error, String detail);
}
