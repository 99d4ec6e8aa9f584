package farmserver;

import static farmserver.EartagEndpoints.array;
import static farmserver.EartagEndpoints.eq;
import static farmserver.EartagEndpoints.first;
import static farmserver.EartagEndpoints.merge;
import static farmserver.EartagEndpoints.now;
import static farmserver.EartagEndpoints.signedIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the farm platform's server stand-in (see FarmServer): the endpoints of clean production
 * (com/solmetix/cleanproduction). What the platform knows is put in its tables by whoever runs it
 * (the start, a test); what the app sends is kept in them too:
 * <ul>
 * <li>"cleanArea": the odour-chart area tree (regionNum, regionName, level 1 region .. 3 field,
 * parentId "-1" on level 1, isTrack, isRoad);</li>
 * <li>"cleanFieldInfo": a field's base information (fieldId, technic, dosing, weather);</li>
 * <li>"cleanLivestock": a field's stock and weather for the rose chart's watermark (fieldId,
 * pregnancyStock, reserveStock, boarStock, childStock, weather, lowerTemp, highTemp, humidity,
 * windDirection, windLevel);</li>
 * <li>"odorSource": the odour sources the user picks from (name);</li>
 * <li>"users": who is signed in with a token (token, name), which names the records' creator;</li>
 * <li>"cleanAttention", "odorChart", "outAir": the follows, odour rose charts and outside-air
 * records that the app adds, edits, audits and deletes.</li>
 * </ul>
 */
final class CleanEndpoints implements FarmServer.Part {

    @Override
    public void register(FarmServer server) {
        FarmStore store = server.store;

        // One level of the area tree, below parentId.
        server.on("POST", "odorChart/getOdorChartTree", request -> {
            JSONObject query = request.json();
            return array(store.find("cleanArea", a -> a.optString("level").equals(query.optString("level"))
                    && a.optString("parentId").equals(query.optString("parentId"))));
        });

        server.on("GET", "odorChart/getOrderSource", request -> {
            JSONArray names = new JSONArray();
            for (JSONObject source : store.list("odorSource")) {
                names.put(source.optString("name"));
            }
            return names;
        });

        // Follows: a field is followed once; its record carries the field's track and road flags.
        server.on("GET", "myAttention/select", request -> array(store.list("cleanAttention")));
        server.on("POST", "myAttention/insertByField", request -> {
            JSONObject follow = request.json();
            if (first(store.find("cleanAttention", eq("fieldId", follow.optString("fieldId")))) != null) {
                return EartagEndpoints.fail("该场区已关注");
            }
            JSONObject field = first(store.find("cleanArea", eq("regionNum", follow.optString("fieldId"))));
            follow.put("isTrack", field == null ? 0 : field.optInt("isTrack"));
            follow.put("isRoad", field == null ? 0 : field.optInt("isRoad"));
            follow.put("sign", 0);
            follow.put("crtName", user(store, request));
            follow.put("crtTime", now());
            return store.add("cleanAttention", follow);
        });
        // fieldId holds one id or several, comma-joined.
        server.on("DELETE", "myAttention/deleteByFieldIds", request -> {
            List<String> ids = ids(request.query.get("fieldId"));
            for (JSONObject follow : store.find("cleanAttention", f -> ids.contains(f.optString("fieldId")))) {
                store.remove("cleanAttention", follow);
            }
            return null;
        });

        // Odour rose charts of a field, newest first; each keeps its recorded points.
        server.on("GET", "odorChart/pageList", request -> page(store.find("odorChart",
                eq("fieldId", request.query.get("fieldId"))), request.query.get("page"), request.query.get("limit")));
        server.on("POST", "odorChart/add", request -> {
            JSONObject chart = request.json();
            JSONArray points = chart.optJSONArray("value");
            JSONArray odorCharts = new JSONArray();
            for (int i = 0; points != null && i < points.length(); i++) {
                odorCharts.put(new JSONObject(points.getJSONObject(i).toString()).put("sequence", i + 1));
            }
            chart.remove("value");
            chart.put("odorCharts", odorCharts);
            chart.put("crtName", user(store, request));
            chart.put("crtTime", now());
            return store.add("odorChart", chart);
        });
        server.on("POST", "odorChart/del", request -> {
            JSONArray ids = new JSONArray(request.text());
            for (int i = 0; i < ids.length(); i++) {
                JSONObject chart = first(store.find("odorChart", eq("id", ids.optString(i))));
                if (chart != null) {
                    store.remove("odorChart", chart);
                }
            }
            return null;
        });

        server.on("GET", "evp/epRegion/getFieldInfo", request ->
                first(store.find("cleanFieldInfo", eq("fieldId", request.query.get("fieldId")))));
        server.on("GET", "odorChart/getLivestock", request ->
                first(store.find("cleanLivestock", eq("fieldId", request.query.get("fieldId")))));

        // Outside-air records: by id, or those of a region, area and field; newest first.
        server.on("POST", "zhmy/zssj/cwkqzb/getPageList", request -> {
            JSONObject query = request.json();
            return page(store.find("outAir", r -> query.has("id") ? r.optString("id").equals(query.optString("id"))
                            : r.optString("regionId").equals(query.optString("regionId"))
                            && r.optString("areaId").equals(query.optString("areaId"))
                            && r.optString("fieldId").equals(query.optString("fieldId"))),
                    query.optString("page"), query.optString("limit"));
        });
        // A new record waits for its audit (status NORMAL).
        server.on("POST", "zhmy/zssj/cwkqzb/add", request -> {
            JSONObject record = request.json();
            record.put("smellOdourTime", record.optString("smellOdourTimeStr"));
            record.put("status", "NORMAL");
            record.put("crtName", user(store, request));
            record.put("crtTime", now());
            store.add("outAir", record);
            return EartagEndpoints.message("新增成功");
        });
        server.on("POST", "zhmy/zssj/cwkqzb/edit", request -> {
            JSONObject change = request.json();
            JSONObject record = first(store.find("outAir", eq("id", change.optString("id"))));
            if (record == null || !"NORMAL".equals(record.optString("status"))) {
                return EartagEndpoints.fail("记录不存在或已审核");
            }
            merge(record, change);
            record.put("updTime", now());
            return EartagEndpoints.message("编辑成功");
        });
        server.on("POST", "zhmy/zssj/cwkqzb/check", request -> audit(store, request, "NORMAL", "AUDITED", "审核成功"));
        server.on("POST", "zhmy/zssj/cwkqzb/uncheck", request -> audit(store, request, "AUDITED", "NORMAL", "反审核成功"));
        server.on("POST", "zhmy/zssj/cwkqzb/del", request -> {
            List<String> ids = ids(request.json().optString("ids"));
            List<JSONObject> records = store.find("outAir", r -> ids.contains(r.optString("id")) && "NORMAL".equals(r.optString("status")));
            if (records.isEmpty()) {
                return EartagEndpoints.fail("没有可删除的记录");
            }
            for (JSONObject record : records) {
                store.remove("outAir", record);
            }
            return EartagEndpoints.message("删除成功");
        });
    }

    /** Moves the records with the given ids from one status to the other. */
    private static Object audit(FarmStore store, FarmServer.Request request, String from, String to, String done) throws Exception {
        List<String> ids = ids(request.json().optString("ids"));
        List<JSONObject> records = store.find("outAir", r -> ids.contains(r.optString("id")) && from.equals(r.optString("status")));
        if (records.isEmpty()) {
            return EartagEndpoints.fail("没有可操作的记录");
        }
        for (JSONObject record : records) {
            record.put("status", to);
            record.put("checkTime", now());
        }
        return EartagEndpoints.message(done);
    }

    /** "7,9," gives 7 and 9. */
    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>(Arrays.asList((joined == null ? "" : joined).split(",")));
        ids.removeIf(String::isEmpty);
        return ids;
    }

    /** The name of the user whose token the request carries, or "". */
    private static String user(FarmStore store, FarmServer.Request request) {
        return signedIn(store, request).optString("name");
    }

    /** Newest first, in the page shape {rows, total}. */
    private static JSONObject page(List<JSONObject> records, String page, String limit) throws Exception {
        List<JSONObject> newestFirst = new ArrayList<>(records);
        Collections.reverse(newestFirst);
        int size = EartagEndpoints.parseInt(limit, 10);
        int from = Math.min(newestFirst.size(), Math.max(0, (EartagEndpoints.parseInt(page, 1) - 1) * size));
        int to = Math.min(newestFirst.size(), from + size);
        return new JSONObject().put("rows", new JSONArray(newestFirst.subList(from, to))).put("total", records.size());
    }
}
