// Stand-in for the host's mtop file upload (mtopsdk.mtop.upload): how an upload task reports.
package mtopsdk.mtop.upload;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

public interface FileUploadBaseListener {
    void onProgress(int progress);

    void onFinish(UploadFileInfo info, String url);

    void onError(String code, String message);
}
