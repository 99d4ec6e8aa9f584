package unnamed;

import com.im.av.common.IUploadListener;
import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * Uploads a short video through the mtop file upload: first its cover picture, then, once the
 * cover is up, the video. A failed cover stops the upload.
 */
public class UploadManager {
    public static final String BIZ_CODE = "im_short_video";
    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void upload(final String videoPath, String coverPath, final IUploadListener listener) {
        listener.onCoverUploadStart();
        FileUploadMgr.getInstance().addTask(new UploadFileInfo(coverPath, BIZ_CODE), new FileUploadBaseListener() {
            @Override
            public void onProgress(int progress) {
                listener.onCoverUploadProgress(progress);
            }

            @Override
            public void onFinish(UploadFileInfo info, String url) {
                listener.onCoverUploadSuccess(info, url);
                uploadVideo(videoPath, listener);
            }

            @Override
            public void onError(String code, String message) {
                listener.onCoverUploadError(coverPath, code, message);
            }
        });
    }

    private void uploadVideo(final String videoPath, final IUploadListener listener) {
        listener.onVideoUploadStart();
        FileUploadMgr.getInstance().addTask(new UploadFileInfo(videoPath, BIZ_CODE), new FileUploadBaseListener() {
            @Override
            public void onProgress(int progress) {
                listener.onVideoUploadProgress(progress);
            }

            @Override
            public void onFinish(UploadFileInfo info, String url) {
                listener.onVideoUploadSuccess(info, url);
            }

            @Override
            public void onError(String code, String message) {
                listener.onVideoUploadError(videoPath, code, message);
            }
        });
    }
}
