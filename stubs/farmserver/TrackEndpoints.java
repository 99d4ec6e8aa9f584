package farmserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the farm platform's server stand-in (see FarmServer): the endpoints of patrol, devices
 * and maintenance (com/solmetix/track). What the platform knows is put in its tables by whoever
 * runs it (the start, a test); what the app sends is kept in them too:
 * <ul>
 * <li>"trackArea": the area tree (regionNum, regionName, level 1 region .. 3 field, parentId, and
 * for fields isTrack, isRoad, fieldDeviceType);</li>
 * <li>"trackUnit": the pens of the fields with their patrol devices (fieldId, unitId, unit,
 * roomTypeId, roomTypeName, statusOnline, inspectStatus, isEmptyUnit, barDeviceType, ...);</li>
 * <li>"trackAttention": the follows that the app adds, pins and removes;</li>
 * <li>"trackUsageLog", "trackVisit": the usage and visit logs that the app writes.</li>
 * </ul>
 */
final class TrackEndpoints implements FarmServer.Part {

    @Override
    public void register(FarmServer server) {
        FarmStore store = server.store;

        // The patrol area tree, one level below parentId.
        server.on("POST", "myBaseInfo/getListDataForTreeGroundAndTrack", request -> {
            JSONObject query = request.json();
            return array(store.find("trackArea", a -> a.optString("level").equals(query.optString("level"))
                    && a.optString("parentId").equals(query.optString("parentId"))));
        });

        // Patrol devices below a region, area or field: the pens with a track car, and how many
        // of them are online.
        server.on("GET", "myAppBaseDeviceController/getDeviceCountRoadAndTrack", request -> {
            List<JSONObject> units = store.find("trackUnit", under(store, request.query));
            int online = count(units, u -> u.optInt("statusOnline") == 1);
            JSONObject counts = new JSONObject();
            counts.put("deviceTotal", units.size());
            counts.put("onLineCount", online);
            counts.put("offLineCount", units.size() - online);
            counts.put("deviceTotalTrack", units.size());
            counts.put("onLineCountTrack", online);
            counts.put("offLineCountTrack", units.size() - online);
            return counts;
        });

        // Follows, grouped by level (1 region, 2 area, 3 field, 4 segment, 5 unit).
        server.on("GET", "bar_patrol/api/attention/getList", request -> {
            JSONObject groups = new JSONObject();
            String[] names = {"region", "area", "field", "segment", "unit"};
            for (int lev = 1; lev <= names.length; lev++) {
                String level = String.valueOf(lev);
                groups.put(names[lev - 1], array(store.find("trackAttention",
                        a -> !a.optBoolean("removed") && a.optString("lev").equals(level))));
            }
            return groups;
        });

        // A new follow; a field's follow carries whether the field has a track or a road.
        server.on("PUT", "bar_patrol/api/attention/add", request -> {
            JSONObject follow = request.json();
            follow.put("lev", String.valueOf(follow.optInt("lev")));
            JSONObject field = first(store.find("trackArea", a -> a.optString("regionNum").equals(follow.optString("fieldId"))));
            if (field != null) {
                follow.put("isTrack", field.optInt("isTrack"));
                follow.put("isRoad", field.optInt("isRoad"));
            }
            return store.add("trackAttention", follow);
        });

        server.on("DELETE", "api/attention/removeId/", request -> {
            String id = request.path.substring(request.path.lastIndexOf('/') + 1);
            JSONObject follow = first(store.find("trackAttention", a -> a.optString("id").equals(id) && !a.optBoolean("removed")));
            if (follow != null) {
                follow.put("removed", true);
            }
            return follow != null;
        });

        // Pins (sign 1) or unpins a follow.
        server.on("POST", "myBpUserFocusField/update", request -> {
            JSONObject change = request.json();
            JSONObject follow = first(store.find("trackAttention", a -> a.optString("id").equals(change.optString("id"))));
            if (follow == null) {
                throw new IllegalArgumentException("no such follow: " + change.optString("id"));
            }
            follow.put("sign", change.optInt("sign"));
            return follow;
        });

        // The usage log: opening the unit list adds an entry, leaving it ends that entry.
        server.on("POST", "myBpUserUsageLog/add", request -> store.add("trackUsageLog", request.json()));
        server.on("POST", "myBpUserUsageLog/update", request -> {
            JSONObject end = request.json();
            JSONObject entry = first(store.find("trackUsageLog", e -> e.optString("id").equals(end.optString("id"))));
            if (entry == null) {
                throw new IllegalArgumentException("no such usage log: " + end.optString("id"));
            }
            for (java.util.Iterator<String> keys = end.keys(); keys.hasNext(); ) {
                String key = keys.next();
                entry.put(key, end.get(key));
            }
            return entry;
        });
        server.on("POST", "myBpUserUsageLog/addVisitUnit", request -> store.add("trackVisit", request.json()));
        server.on("PUT", "myBpUserUsageLog/updateEndVistTime", request -> {
            JSONObject visit = first(store.find("trackVisit", v -> v.optString("id").equals(request.query.get("id"))));
            if (visit == null) {
                throw new IllegalArgumentException("no such visit: " + request.query.get("id"));
            }
            visit.put("endTime", System.currentTimeMillis());
            return visit;
        });
    }

    /** The pens below the region, area or field that the query names (empty ids don't narrow). */
    static Predicate<JSONObject> under(FarmStore store, Map<String, String> query) {
        return unit -> matches(unit, "regionId", query.get("regionId")) && matches(unit, "areaId", query.get("areaId"))
                && matches(unit, "fieldId", query.get("fieldId")) && matches(unit, "segmentId", query.get("segmentId"));
    }

    static boolean matches(JSONObject record, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(record.optString(key));
    }

    static int count(List<JSONObject> records, Predicate<JSONObject> match) {
        int n = 0;
        for (JSONObject record : records) {
            if (match.test(record)) {
                n++;
            }
        }
        return n;
    }

    static JSONObject first(List<JSONObject> records) {
        return records.isEmpty() ? null : records.get(0);
    }

    static JSONArray array(List<JSONObject> records) {
        return new JSONArray(records);
    }

    /** One page of records: {rows, total}; page counts from 1. */
    static JSONObject page(List<JSONObject> records, String page, String limit) throws JSONException {
        int size = parse(limit, records.size());
        int from = Math.min(records.size(), (Math.max(1, parse(page, 1)) - 1) * Math.max(size, 1));
        JSONObject paged = new JSONObject();
        paged.put("rows", new JSONArray(new ArrayList<>(records.subList(from, Math.min(records.size(), from + size)))));
        paged.put("total", records.size());
        return paged;
    }

    static int parse(String number, int otherwise) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
