package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads one field of a JSON object handed over as text (the pages' unitData). */
public final class JsonUtils {

    private JsonUtils() {
    }

    /** The field as text; "" when it is absent or the text is no JSON object. */
    public static String getString(String json, String key) {
        try {
            return new JSONObject(json).optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }

    /** The field as a number; -1 when it is absent or the text is no JSON object. */
    public static int getInt(String json, String key) {
        try {
            return new JSONObject(json).optInt(key, -1);
        } catch (JSONException e) {
            return -1;
        }
    }
}
