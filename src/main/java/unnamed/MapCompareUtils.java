package unnamed;

import java.util.Map;

/** Compares the app address maps of two id tokens: the same apps with the same addresses. */
public class MapCompareUtils {

    public static boolean isEqual(Map<String, ?> a, Map<String, ?> b) {
        return a == null ? b == null : a.equals(b);
    }
}
