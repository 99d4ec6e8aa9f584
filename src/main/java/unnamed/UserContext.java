package unnamed;

/** The signed-in user of the host (0 when none). */
public final class UserContext {
    private UserContext() {
    }

    public static long currentUid() {
        return com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getCurrentUid();
    }
}
