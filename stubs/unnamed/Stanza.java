/* Stand-in for the Xiaomi push SDK's packet (not served): its element name and attributes. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Stanza {
    public final String name;
    public final Map<String, String> attributes = new HashMap<>();

    public Stanza(String name) {
        this.name = name;
    }
}
