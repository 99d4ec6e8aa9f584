package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONObject;

/**
 * JSON text of stored objects and back; null stays null, and text that does not parse gives null.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static String toJsonString(Object value) {
        return value == null ? null : JSON.toJSONString(value);
    }

    public static String toJson(Object value) {
        return toJsonString(value);
    }

    public static <T> List<T> parseList(String text, Class<T> type) {
        try {
            return text == null ? null : JSON.parseArray(text, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T parseObject(String text, Class<T> type) {
        try {
            return text == null ? null : JSON.parseObject(text, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** As parseObject, but with raise set a text that does not parse throws instead of giving null. */
    public static <T> T parseObject(String text, Class<T> type, boolean raise) {
        if (!raise) {
            return parseObject(text, type);
        }
        return text == null ? null : JSON.parseObject(text, type);
    }

    /** The JSON array of the text, or null when it is none. */
    public static com.alibaba.fastjson.JSONArray parseArray(String text) {
        try {
            return com.alibaba.fastjson.JSON.parseArray(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The member as an object, null when it is absent or not an object. */
    public static JSONObject getJsonObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }
}
