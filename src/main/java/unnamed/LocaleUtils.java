package unnamed;

import java.util.Locale;
import java.util.Map;

/** Picks the name for the device's language from names by locale ("zh_CN", "en_US", ...). */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static String getLocalizedName(Map<String, String> names) {
        if (names == null || names.isEmpty()) {
            return null;
        }
        Locale locale = Locale.getDefault();
        String name = names.get(locale.getLanguage() + "_" + locale.getCountry());
        if (name == null) {
            name = names.get(locale.getLanguage());
        }
        if (name == null) {
            name = names.get("en_US");
        }
        return name != null ? name : names.values().iterator().next();
    }
}
