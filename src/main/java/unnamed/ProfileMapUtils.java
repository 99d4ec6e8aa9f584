package unnamed;

import com.alibaba.android.dingtalk.userbase.model.LocalContactObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProfileMapUtils {
    private ProfileMapUtils() {
    }

    /** The app users among the contacts whose profile is not known yet, each once. */
    public static List<Long> collectUidsToFetch(List<LocalContactObject> contacts, Map<Long, ContactProfile> profiles) {
        Set<Long> uids = new LinkedHashSet<>();
        if (contacts != null) {
            for (LocalContactObject contact : contacts) {
                if (contact != null && contact.uid > 0 && (profiles == null || !profiles.containsKey(contact.uid))) {
                    uids.add(contact.uid);
                }
            }
        }
        return new ArrayList<>(uids);
    }

    public static void mergeProfiles(List<UserProfileObject> fetched, Map<Long, ContactProfile> profiles) {
        for (UserProfileObject object : fetched) {
            if (object != null) {
                ContactProfile profile = new ContactProfile(object);
                profiles.put(profile.uid, profile);
                ContactProfileLoader.save(profile);
            }
        }
    }
}
