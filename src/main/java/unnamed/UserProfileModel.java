/*
 * Wraps a cached search object and converts it to JSON only when it holds a UserProfileObject. The
 * converted profile is nested under the "userProfile" key.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.search.miniApp.model.JSONModelType;
import com.alibaba.fastjson.JSONObject;

public class UserProfileModel extends ScoreCache {

    public UserProfileModel(Object object) {
        super(object);
    }

    public JSONObject toJson() {
        // Any other payload type, including null, yields null instead of an empty object.
        if (! (this.data instanceof UserProfileObject)) {
            return null;
        }

        JSONObject userProfileObject = new JSONObject();
        JsonUtils.put(userProfileObject, "userProfile",
                JSONModelConverter.getInstance().convert(JSONModelType.UserProfile, this.data));

        return userProfileObject;
    }
}
