package unnamed;

import java.util.Map;

/**
 * A card's stored mapping of @-mention ids.
 */
public final class AtIdMappingParser {

    private AtIdMappingParser() {
    }

    public static Map<String, String> parse(String text) {
        return ExtensionJsonParser.parse(text);
    }
}
