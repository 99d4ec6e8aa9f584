package unnamed;

import com.alibaba.doraemon.request.Response;

/**
 * A response read from its JSON body: the error code, the error message and whether it succeeded.
 */
public class ApiResponse2 implements Response {
    public final int errcode;
    public final String errmsg;
    public final boolean success;

    public ApiResponse2(int errcode, String errmsg, boolean success) {
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.success = success;
    }

    @Override
    public Body getResponseBody() {
        return null;
    }
}
