package farmserver;

import static farmserver.EartagEndpoints.eq;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the farm platform's server stand-in (see FarmServer): the endpoints of the watermark
 * cameras' records (com/solmetix/watermark). What the platform knows is put in its tables by
 * whoever runs it (the start, a test):
 * <ul>
 * <li>"comfortPig": the herd-comfort reports (regionId, areaId, fieldId, unitId, status, jobNo,
 * crtTime "yyyy-MM-dd HH:mm:ss", the figures and image urls); a report that the app sends waits
 * for review (status "INIT") until it is passed ("AUDITED") or not ("NORMAL");</li>
 * <li>"sprayCleaning", "unitTempWatch": the shower-head cleaning and disinfection feedback records
 * (the same place fields, jobNo, crtTime, imageUrl);</li>
 * <li>"algorithmUrl": where the recognition model lies (url);</li>
 * <li>"evcIntegral": the points that people earned (jobNo, partyName, number, crtTime); the
 * signed-in user is found in "users" (token, jobNo, name);</li>
 * <li>"placeTree": the farm's places, region down to unit (key, value, title, nodeClazz,
 * children); "affairsTree": the work-affairs factory tree (value, title, parentId, children);</li>
 * <li>"airFilterLocation": the air filters' photo positions (number, code, location);
 * "sprayHeadType": the spray-head types that a room type offers (roomTypeId, name, value);</li>
 * <li>"unitEnvironment": a unit's latest readings (fieldId, roomTypeId, unit, blockName, and the
 * readings: pigType, pigCount, time "yyyy-MM-dd HH:mm:ss", ...); "weather": a field's weather of
 * a day (fieldId, day "yyyy-MM-dd", weather, hightemp, lowertemp).</li>
 * </ul>
 * The air-filter and work-affairs reports that the app sends are kept in "airFilterCamera" and
 * "myWaterCamera"; a work-affairs report waits for review (status "1") until it is passed or
 * rejected (status "2", isPass 1 or 0, reason). A shower-head cleaning is kept as the app sends it
 * (its units in unitList) and listed with the place and the names of its units.
 */
final class WatermarkEndpoints implements FarmServer.Part {

    /** The filters that the record lists take from their query or body. */
    private static final String[] FILTERS = {"regionId", "areaId", "fieldId", "roomTypeId", "unitId", "status", "jobNo", "gh"};

    @Override
    public void register(FarmServer server) {
        FarmStore store = server.store;

        // A page of the reports that match the query's filters, newest first; status "0" asks for
        // those that wait for review.
        server.on("GET", "comfortPig/getList", request -> {
            if ("0".equals(request.query.get("status"))) {
                request.query.put("status", "INIT");
            }
            return rows(store.list("comfortPig"), request.query, r -> true);
        });

        // A report passed (AUDITED, a point to its reporter) or not passed (NORMAL), with the
        // reviewer's remark.
        for (String[] review : new String[][]{{"comfortPig/review", "AUDITED"}, {"comfortPig/unReview", "NORMAL"}}) {
            server.on("GET", review[0], request -> {
                Map<String, String> query = request.query;
                JSONObject record = EartagEndpoints.first(store.find("comfortPig", eq("id", query.getOrDefault("id", ""))));
                if (record == null) {
                    throw new IllegalArgumentException("no such report: " + query.get("id"));
                }
                record.put("status", review[1]).put("checkRemark", query.getOrDefault("checkRemark", ""));
                if (review[1].equals("AUDITED")) {
                    store.add("evcIntegral", new JSONObject().put("jobNo", query.getOrDefault("jobNo", ""))
                            .put("partyName", query.getOrDefault("partyName", "")).put("number", 1)
                            .put("crtTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())));
                }
                return "ok";
            });
        }

        // The same, of the signed-in user's own reports (by job number).
        server.on("GET", "comfortPig/getCurrentLoginList", request -> rows(store.list("comfortPig"), request.query,
                eq("jobNo", request.query.getOrDefault("jobNo", ""))));

        // How many reports there are, and how many of them came today.
        for (String table : new String[]{"comfortPig", "myWaterCamera"}) {
            server.on("GET", table + "/getCount", request -> {
                List<JSONObject> all = store.list(table);
                long current = all.stream().filter(today()).count();
                return new JSONObject().put("totalCount", all.size()).put("currentCount", current);
            });
        }

        // The points ranking, overall and of today: one row a person, most points first.
        server.on("GET", "evcIntegral/getOrders", request -> ranking(store.list("evcIntegral")));
        server.on("GET", "evcIntegral/getNews", request -> ranking(store.find("evcIntegral", today())));

        // The signed-in user's points, overall (status 1) or of today.
        server.on("GET", "evcIntegral/getCurrentIntegral", request -> {
            Predicate<JSONObject> mine = eq("jobNo", EartagEndpoints.signedIn(store, request).optString("jobNo"));
            List<JSONObject> earned = store.find("evcIntegral",
                    "1".equals(request.query.get("status")) ? mine : mine.and(today()));
            return String.valueOf(earned.stream().mapToInt(r -> r.optInt("number")).sum());
        });

        // A page of the shower-head cleanings, the disinfection feedbacks and the work-affairs reports,
        // by the body's filters.
        for (String list : new String[]{"sprayCleaning/getList", "unitTempWatch/getList", "myWaterCamera/getPageList"}) {
            String table = list.substring(0, list.indexOf('/'));
            server.on("POST", list, request -> {
                JSONObject body = request.json();
                Map<String, String> fields = new HashMap<>();
                for (String key : body.keySet()) {
                    fields.put(key, body.optString(key));
                }
                List<JSONObject> records = new ArrayList<>();
                for (JSONObject report : store.list(table)) {
                    records.add(table.equals("sprayCleaning") ? showerRecord(store, report) : report);
                }
                return rows(records, fields, r -> true);
            });
        }

        // A work-affairs report passed (isPass 1) or rejected (isPass 0) with its reason.
        server.on("POST", "myWaterCamera/reviewPassFor", request -> {
            JSONObject review = request.json();
            JSONObject record = EartagEndpoints.first(store.find("myWaterCamera", eq("id", review.optString("id"))));
            if (record == null) {
                throw new IllegalArgumentException("no such report: " + review.optString("id"));
            }
            record.put("status", "2").put("isPass", review.optString("isPass")).put("reason", review.optString("reason"));
            return "ok";
        });

        // The place trees: the farm's places, one field's room types and units, the factories.
        server.on("GET", "evcBaseFieldUnit/getRegionAreaFieldTree", request -> new JSONArray(store.list("placeTree")));
        server.on("GET", "hkq/getRegionAreaFieldTree", request -> new JSONArray(store.list("placeTree")));
        server.on("GET", "evcBaseFieldUnit/getRoomTypeUnitTreeByField/", request -> {
            JSONObject field = node(new JSONArray(store.list("placeTree")), request.path.replaceAll(".*/", ""));
            return field == null ? new JSONArray() : field.optJSONArray("children");
        });
        server.on("GET", "myWaterCamera/treeForField", request -> new JSONArray(store.list("affairsTree")));

        // One field's room types and units, a unit marked "own" when the signed-in user reported it
        // today (a shower-head cleaning names it in its unitList, a disinfection feedback as its unitId).
        for (String table : new String[]{"sprayCleaning", "unitTempWatch"}) {
            server.on("GET", table + "/getRoomTypeUnitTreeByFieldOwn", request -> {
                JSONObject field = node(new JSONArray(store.list("placeTree")), request.query.getOrDefault("fieldId", ""));
                JSONArray children = new JSONArray(field == null ? "[]" : field.optJSONArray("children").toString());
                List<JSONObject> mine = store.find(table, eq("jobNo", EartagEndpoints.signedIn(store, request).optString("jobNo")).and(today()));
                markOwn(children, mine);
                return children;
            });
        }

        // A named picture of the platform's (table "baseFileInfo": fileName, url), such as the edit
        // screens' samples, or none.
        server.on("GET", "myBaseFileInfo/getByFileName", request -> EartagEndpoints.first(store.find("baseFileInfo",
                eq("fileName", request.query.getOrDefault("fileName", "")))));

        // The spray-head types that a room type offers (table "sprayHeadType": roomTypeId, name, value).
        server.on("GET", "sprayCleaning/getSprayType", request -> new JSONArray(store.find("sprayHeadType",
                eq("roomTypeId", request.query.getOrDefault("roomTypeId", "")))));

        // The air filters' photo positions; a unit's last report, or none; the user's own reports.
        server.on("GET", "airFilterCamera/getLocationList", request -> new JSONArray(store.list("airFilterLocation")));
        server.on("GET", "airFilterCamera/getUnitInfo", request -> {
            Predicate<JSONObject> unit = eq("fieldId", request.query.getOrDefault("fieldId", ""))
                    .and(eq("roomTypeId", request.query.getOrDefault("roomTypeId", "")))
                    .and(eq("unitName", request.query.getOrDefault("unitName", "")));
            List<JSONObject> reports = store.find("airFilterCamera", unit);
            return EartagEndpoints.last(reports);
        });
        server.on("GET", "airFilterCamera/getMyList", request -> {
            return new JSONArray(store.find("airFilterCamera", eq("jobNo", EartagEndpoints.signedIn(store, request).optString("jobNo"))));
        });

        // A unit's latest readings, by the place that the query names (the work-affairs edit calls
        // the room type segmentId, and names no block), or none.
        server.on("GET", "comfortPig/getUnitEnvironmentDataV2", request -> {
            Map<String, String> query = request.query;
            List<JSONObject> readings = store.find("unitEnvironment", eq("fieldId", query.getOrDefault("fieldId", ""))
                    .and(eq("roomTypeId", query.getOrDefault("roomTypeId", query.getOrDefault("segmentId", ""))))
                    .and(eq("unit", query.getOrDefault("unit", "")))
                    .and(eq("blockName", query.getOrDefault("blockName", ""))));
            return EartagEndpoints.last(readings);
        });

        // A field's weather of the days from startDay to endDay.
        server.on("POST", "evcBaseInfo/listWeather", request -> {
            JSONObject body = request.json();
            List<JSONObject> days = store.find("weather", eq("fieldId", body.optString("fieldId"))
                    .and(r -> r.optString("day").compareTo(body.optString("startDay")) >= 0
                            && r.optString("day").compareTo(body.optString("endDay")) <= 0));
            return new JSONObject().put("total", days.size()).put("rows", new JSONArray(days));
        });

        // Where the shower-head check's recognition model lies: the latest row of "algorithmUrl"
        // (url), or none.
        server.on("GET", "sprayCleaning/getAlgorithmUrl", request -> {
            List<JSONObject> urls = store.list("algorithmUrl");
            return urls.isEmpty() ? null : urls.get(urls.size() - 1).optString("url");
        });

        // The reports of the watermark cameras: herd comfort, air filters, shower-head cleaning,
        // disinfection feedback and work affairs, each kept in its table.
        String[][] reports = {{"comfortPig/add", "comfortPig"}, {"myComfortCameraInformation", "myComfortCameraInformation"},
                {"airFilterCamera/add", "airFilterCamera"},
                {"sprayCleaning/add", "sprayCleaning"}, {"unitTempWatch/add", "unitTempWatch"},
                {"myWaterCamera/add", "myWaterCamera"}};
        for (String[] r : reports) {
            server.on("POST", r[0], request -> report(store, r[1], request));
        }
    }

    /**
     * A report as the app sends it, kept with its time of arrival, the signed-in user's name
     * (crtName) and, when the app leaves it out, the user's job number.
     */
    private static JSONObject report(FarmStore store, String table, FarmServer.Request request) throws Exception {
        JSONObject record = request.json();
        if (!record.has("crtTime")) {
            record.put("crtTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        }
        JSONObject user = EartagEndpoints.signedIn(store, request);
        if (!record.has("jobNo")) {
            record.put("jobNo", user.optString("jobNo"));
        }
        record.put("crtName", user.optString("name"));
        if (table.equals("comfortPig")) {
            record.put("status", "INIT");
        }
        if (table.equals("myWaterCamera")) {
            record.put("gh", record.optString("jobNo")).put("status", "1");
        }
        return store.add(table, record);
    }

    /**
     * A shower-head cleaning as its record list reads it: the place of its units (region, area,
     * field, room type and block), the units' ids and names, its time. Names are the place tree's,
     * or as the app sent them where the tree lacks the place.
     */
    private static JSONObject showerRecord(FarmStore store, JSONObject report) throws Exception {
        JSONArray tree = new JSONArray(store.list("placeTree"));
        JSONObject record = EartagEndpoints.copy(report);
        JSONArray units = report.optJSONArray("unitList");
        JSONArray ids = new JSONArray();
        JSONArray names = new JSONArray();
        for (int i = 0; units != null && i < units.length(); i++) {
            JSONObject unit = units.getJSONObject(i);
            for (String level : new String[]{"region", "area", "field", "roomType"}) {
                String id = unit.optString(level + "Id");
                record.put(level + "Id", id).put(level + "Name", title(tree, id, unit.optString(level + "Name")));
            }
            ids.put(unit.optString("unitId"));
            names.put(title(tree, unit.optString("unitId"), unit.optString("unitName")));
            record.put("block", unit.optString("block"));
        }
        return record.put("unitIdList", ids).put("unitNameList", names).put("cleaningTime", report.optString("crtTime"));
    }

    /** The title of the tree's node whose value is this id, or the name sent where the tree has no such node. */
    private static String title(JSONArray tree, String id, String sent) {
        JSONObject node = id.isEmpty() ? null : node(tree, id);
        return node == null ? sent : node.optString("title");
    }

    /** The node of the tree whose value is this, at any depth, or null. */
    private static JSONObject node(JSONArray tree, String value) {
        for (int i = 0; tree != null && i < tree.length(); i++) {
            JSONObject found = value.equals(tree.optJSONObject(i).optString("value"))
                    ? tree.optJSONObject(i) : node(tree.optJSONObject(i).optJSONArray("children"), value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Marks each unit (a node without children) of the tree that one of the reports names as unitId. */
    private static void markOwn(JSONArray tree, List<JSONObject> reports) throws Exception {
        for (int i = 0; i < tree.length(); i++) {
            JSONObject node = tree.getJSONObject(i);
            if (node.optJSONArray("children") != null && node.optJSONArray("children").length() > 0) {
                markOwn(node.getJSONArray("children"), reports);
                continue;
            }
            String unit = node.optString("value");
            node.put("own", reports.stream().anyMatch(r -> r.toString().contains("\"unitId\":" + JSONObject.quote(unit))));
        }
    }

    private static Predicate<JSONObject> today() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return r -> r.optString("crtTime").startsWith(today);
    }

    private static JSONObject ranking(List<JSONObject> earned) throws Exception {
        Map<String, JSONObject> people = new java.util.LinkedHashMap<>();
        for (JSONObject r : earned) {
            JSONObject person = people.computeIfAbsent(r.optString("jobNo"), jobNo -> new JSONObject());
            person.put("jobNo", r.optString("jobNo")).put("partyName", r.optString("partyName"))
                    .put("number", person.optInt("number") + r.optInt("number"));
        }
        List<JSONObject> rows = new ArrayList<>(people.values());
        rows.sort((a, b) -> b.optInt("number") - a.optInt("number"));
        return new JSONObject().put("total", rows.size()).put("rows", new JSONArray(rows));
    }

    private static JSONObject rows(List<JSONObject> records, Map<String, String> query,
                                   Predicate<JSONObject> own) throws Exception {
        Predicate<JSONObject> match = own;
        for (String filter : FILTERS) {
            String value = query.get(filter);
            if (value != null && !value.isEmpty()) {
                // A shower-head cleaning covers several units: a unit finds it by its unitIdList too.
                match = match.and(eq(filter, value).or(r -> filter.equals("unitId")
                        && String.valueOf(r.optJSONArray("unitIdList")).contains(JSONObject.quote(value))));
            }
        }
        List<JSONObject> found = new ArrayList<>(records);
        found.removeIf(match.negate());
        found.sort((a, b) -> b.optString("crtTime").compareTo(a.optString("crtTime")));
        int page = Math.max(1, EartagEndpoints.parseInt(query.get("page"), 1));
        int limit = Math.max(1, EartagEndpoints.parseInt(query.get("limit"), 10));
        int from = Math.min(found.size(), (page - 1) * limit);
        return new JSONObject().put("total", found.size())
                .put("rows", new JSONArray(found.subList(from, Math.min(found.size(), from + limit))));
    }
}
