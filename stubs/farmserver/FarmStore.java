package farmserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the farm platform's server stand-in (see FarmServer): what the app sent, table by
 * table, in the order it came. Each record gets an "id" when it has none.
 */
public final class FarmStore {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1;

    public synchronized JSONObject add(String table, JSONObject record) {
        try {
            if (!record.has("id")) {
                record.put("id", String.valueOf(nextId++));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        tables.computeIfAbsent(table, t -> new ArrayList<>()).add(record);
        return record;
    }

    public synchronized List<JSONObject> list(String table) {
        return new ArrayList<>(tables.getOrDefault(table, new ArrayList<>()));
    }

    public synchronized List<JSONObject> find(String table, Predicate<JSONObject> match) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : tables.getOrDefault(table, new ArrayList<>())) {
            if (match.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    public synchronized boolean remove(String table, JSONObject record) {
        return tables.getOrDefault(table, new ArrayList<>()).remove(record);
    }

    /** Keeps a file's bytes under the id of its record in the table "files". */
    public synchronized JSONObject addFile(JSONObject record, byte[] content) {
        add("files", record);
        files.put(record.optString("id"), content);
        return record;
    }

    public synchronized byte[] file(String id) {
        return files.get(id);
    }
}
