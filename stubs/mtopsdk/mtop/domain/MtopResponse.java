/*
 * Stand-in for the host app's mtop gateway client (mtopsdk), which no registry serves: a
 * gateway answer, its return code and body; the checks read the code as the gateway sets it.
 */
package mtopsdk.mtop.domain;

public class MtopResponse {
    public final String api;
    public final String retCode;
    public final byte[] bytedata;

    public MtopResponse(String api, String retCode, byte[] bytedata) {
        this.api = api;
        this.retCode = retCode;
        this.bytedata = bytedata;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    public boolean isApiSuccess() {
        return "SUCCESS".equals(retCode);
    }

    public boolean isSessionInvalid() {
        return "FAIL_SYS_SESSION_EXPIRED".equals(retCode);
    }

    public boolean isSystemError() {
        return retCode != null && retCode.startsWith("FAIL_SYS_");
    }

    public boolean isNetworkError() {
        return "ANDROID_SYS_NETWORK_ERROR".equals(retCode);
    }

    public boolean isExpiredRequest() {
        return "FAIL_SYS_REQUEST_EXPIRED".equals(retCode);
    }

    public boolean is41XResult() {
        return "FAIL_SYS_41X".equals(retCode);
    }

    public boolean isApiLockedResult() {
        return "FAIL_SYS_API_LOCKED".equals(retCode);
    }
}
