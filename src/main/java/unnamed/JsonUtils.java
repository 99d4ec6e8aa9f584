package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** The text as a JSON object; null for none or for text that is not one. */
    public static JSONObject parseObject(String text) {
        try {
            return text == null ? null : JSON.parseObject(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Puts the value unless the object or the value is missing. */
    public static void put(JSONObject object, String key, Object value) {
        if (object != null && key != null && value != null) {
            object.put(key, value);
        }
    }

    /** A field of a JSON object handed over as text (the pages' unitData); "" when it is absent. */
    public static String getString(String json, String key) {
        JSONObject object = parseObject(json);
        String value = object == null ? null : object.getString(key);
        return value == null ? "" : value;
    }

    /** A number field of a JSON object handed over as text; -1 when it is absent. */
    public static int getInt(String json, String key) {
        JSONObject object = parseObject(json);
        Integer value = object == null ? null : object.getInteger(key);
        return value == null ? -1 : value;
    }
}
