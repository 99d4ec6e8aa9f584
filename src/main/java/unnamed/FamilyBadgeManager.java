package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.task.base.interfaces.data.FamilyUnReadCountObject;
import com.alibaba.wukong.auth.AuthService;

import imserver.TeachServer;

/** Fetches the signed-in user's family unread badge from the teaching server. */
public class FamilyBadgeManager {
    private static final FamilyBadgeManager INSTANCE = new FamilyBadgeManager();

    public static FamilyBadgeManager getInstance() {
        return INSTANCE;
    }

    public void fetchUnreadCount(ApiEventListener<FamilyUnReadCountObject> listener) {
        int count;
        try {
            count = TeachServer.unread(AuthService.getInstance().getOpenId());
        } catch (RuntimeException e) {
            listener.onException("400", e.getMessage());
            return;
        }
        FamilyUnReadCountObject object = new FamilyUnReadCountObject();
        object.count = count;
        object.mShow = count > 0;
        listener.onDataReceived(object);
    }
}
