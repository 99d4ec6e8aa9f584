/*
 * Immutable name/value pair exposed through bh, where a() gives the name and b() the value.
 */
package unnamed;

public class NamedValue implements com.xiaomi.push.bh {

    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        super();
        // Only the name is checked; value may be null.
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }

    @Override
    public String a() {
        return this.name;
    }

    @Override
    public String b() {
        return this.value;
    }
}
