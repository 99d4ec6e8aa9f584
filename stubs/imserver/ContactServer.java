/*
 * Stand-in for the host's contact server, which is not rebuilt: user profiles by uid, and the
 * organisations' staff (a corp's org id, a staff member's uid by the user id), in memory.
 */
package imserver;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContactServer {
    private static final Map<Long, UserProfileObject> PROFILES = new HashMap<>();
    private static final Map<String, Long> ORGS = new HashMap<>();
    private static final Map<String, Long> STAFF = new HashMap<>();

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

    /** A staff member of the corp's organisation, known by the user id and the uid. */
    public static synchronized void putStaff(String corpId, long orgId, String userId, long uid) {
        ORGS.put(corpId, orgId);
        STAFF.put(corpId + "/" + userId, uid);
    }

    /** The org id of the corp, or null when it has no organisation here. */
    public static synchronized Long orgId(String corpId) {
        return ORGS.get(corpId);
    }

    public static synchronized boolean hasOrg(Long orgId) {
        return ORGS.containsValue(orgId);
    }

    /** The uids of the corp's staff among the user ids, in the order asked. */
    public static synchronized List<Long> uids(String corpId, List<String> userIds) {
        List<Long> found = new ArrayList<>();
        for (String userId : userIds) {
            Long uid = STAFF.get(corpId + "/" + userId);
            if (uid != null) {
                found.add(uid);
            }
        }
        return found;
    }
}
