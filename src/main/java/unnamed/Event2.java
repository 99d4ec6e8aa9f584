/*
 * Records a named event with an optional parameter map. The map constructor stamps the current
 * wall-clock time in milliseconds, while the other takes the timestamp from the caller and leaves
 * params null.
 */
package unnamed;

import java.util.Map;

/**
 * 事件
 */
public class Event2 {

    public final String name;
    public Map<String, Object> params;
    public final long timestamp;

    public Event2(String name, Map<String, Object> params) {
        this(name, System.currentTimeMillis());
        this.params = params;
    }

    public Event2(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Params are left out of this string; only name and timestamp are printed.
        return "Event{" +
                "name='" + name + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
