package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A field of a JSON object given as text.
 */
public final class JsonParser {

    private JsonParser() {
    }

    /** The field's text; "" when the text is no JSON object or the field is absent. */
    public static String getString(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }
}
