/*
 * Stand-in for the host app's contacts (not rebuilt): the host's own pass over fetched user
 * profiles before they are shown, which is not rebuilt here; the profiles go on as fetched.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.List;

public final class UserProfileProcessor {

    private static final UserProfileProcessor INSTANCE = new UserProfileProcessor();

    public static UserProfileProcessor getInstance() {
        return INSTANCE;
    }

    public void process(List<UserProfileObject> profiles, ApiEventListener<List<UserProfileObject>> listener) {
        listener.onDataReceived(profiles);
    }
}
