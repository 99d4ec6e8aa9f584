/*
 * Maps a domain and code pair to an integer error code through a static lookup table keyed by
 * strings, which is filled with defaults on first use. A lookup with no match falls back to the
 * "default" entry, and then to -75 when that entry is missing too.
 */
package unnamed;

import com.alibaba.doraemon.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodeMap {
    public static Map<String, Integer> codeMap = null;

    public ErrorCodeMap() {
    }

    private static Map<String, Integer> createDefaultCodeMap() {
        Map<String, Integer> m = new HashMap<String, Integer>();
        m.put(buildCodeKey(196, 1), -75);
        m.put(buildCodeKey(196, 0), -76);
        m.put("default", -75);
        return m;
    }

    public static int getErrorCode(int domain, int code) {
        if (codeMap == null || codeMap.isEmpty()) {
            codeMap = createDefaultCodeMap();
        }

        // The key puts code before domain, so getErrorCode(1, 196) looks up buildCodeKey(196, 1)
        // and returns -75 from the defaults.
        String key = buildCodeKey(code, domain);
        Integer ret = codeMap.get(key);
        if (ret == null) {
            ret = codeMap.get("default");
        }

        if (ret == null) {
            ret = -75;
        }

        return ret;
    }

    public static void setCodeMap(Map<String, Integer> codeMapValue) {
        // The given map is stored as the same reference. A null or empty map restores the
        // defaults.
        codeMap = codeMapValue;
        if (codeMap == null || codeMap.isEmpty()) {
            codeMap = createDefaultCodeMap();
        }

    }

    public static String buildCodeKey(int code, int domain) {
        return CommonUtils.getAppendString(new Object[]{code, "_", domain});
    }
}
