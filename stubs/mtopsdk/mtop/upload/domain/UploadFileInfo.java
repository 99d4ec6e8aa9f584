// Stand-in for the host's mtop file upload (mtopsdk.mtop.upload): the file to upload and the
// business code that it is filed under.
package mtopsdk.mtop.upload.domain;

public class UploadFileInfo {
    private final String filePath;
    private final String bizCode;

    public UploadFileInfo(String filePath, String bizCode) {
        this.filePath = filePath;
        this.bizCode = bizCode;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getBizCode() {
        return bizCode;
    }
}
