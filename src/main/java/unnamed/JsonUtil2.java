package unnamed;

import org.json.JSONObject;

public final class JsonUtil2 {

    private JsonUtil2() {
    }

    /** The member as an object, null when it is absent or not an object. */
    public static JSONObject getJsonObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }
}
