package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * A card's stored extension attributes.
 */
public final class ExtensionJsonParser {

    private ExtensionJsonParser() {
    }

    public static Map<String, String> parse(String text) {
        try {
            return text == null ? null : JSON.parseObject(text, new TypeReference<Map<String, String>>() {
            });
        } catch (RuntimeException e) {
            return null;
        }
    }
}
