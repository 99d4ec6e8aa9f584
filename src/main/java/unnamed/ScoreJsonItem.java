/*
 * Adds a user's cached score to the base item's JSON. It looks up a map in ScoreCache keyed by
 * uniqueObject, takes the superclass's JSON object, and puts the parsed score and modification
 * time into it. If either the cache entry or the base JSON is missing, it returns null instead of
 * a partial object.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

public class ScoreJsonItem extends BaseScoreItem {
    // patch hook; when a patch supports a method, the call is redirected to it
    private static transient IpChange $ipChange;

    public ScoreJsonItem(Object uniqueObject) {
        super(uniqueObject);
    }

    @Override
    public JSONObject buildJsonObject() {
        if (AndroidInstantRuntime.support($ipChange, "-1483728153")) {
            return (JSONObject) $ipChange.ipc$dispatch("-1483728153", new Object[]{this});
        }

        // The cached value is cast unchecked to a string map; its raw entries are parsed below,
        // not copied.
        Map<String, String> userScore = (Map<String, String>) ScoreCache.get(uniqueObject);
        JSONObject jsonObject = super.buildJsonObject();
        if (jsonObject == null || userScore == null) {
            return null;
        }
        JsonUtils.put(jsonObject, "score", ConfigUtils.parseNumber(userScore.get("score")));
        // The cache key "modifyTime" is written out under the JSON key "modifiedTime".
        JsonUtils.put(jsonObject, "modifiedTime", ConfigUtils.parseTime(userScore.get("modifyTime")));
        return jsonObject;
    }
}
