/*
 * Stand-in for the host's contact server, which is not rebuilt: user profiles by uid, in memory.
 */
package imserver;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContactServer {
    private static final Map<Long, UserProfileObject> PROFILES = new HashMap<>();

    private ContactServer() {
    }

    public static synchronized void putProfile(UserProfileObject profile) {
        PROFILES.put(profile.uid, profile);
    }

    /** The profiles of the users that exist, in the order asked. */
    public static synchronized List<UserProfileObject> profiles(List<Long> uids) {
        List<UserProfileObject> found = new ArrayList<>();
        for (Long uid : uids) {
            UserProfileObject profile = PROFILES.get(uid);
            if (profile != null) {
                found.add(profile);
            }
        }
        return found;
    }
}
