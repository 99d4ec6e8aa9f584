/*
 * Pairs a name with an arbitrary value and reads named properties from that value when it is a Map
 * or a JSONObject. Casts to T are unchecked, so a wrong type fails where the caller assigns it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Map;

import org.json.JSONObject;

public final class KeyValueHolder {
    public final Object value;
    public final String name;

    public KeyValueHolder(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Nullable
    public <T> T getProperty(String str) {
        Object obj = this.value;
        if (obj == null) {
            return null;
        }
        if (obj instanceof Map) {
            return (T) ((Map) obj).get(str);
        }
        if (obj instanceof JSONObject) {
            return (T) ((JSONObject) obj).opt(str);
        }
        // A null value yields null, but any other value type throws.
        throw new ClassCastException();
    }

    public <T> T getValue() {
        return (T) value;
    }
}
