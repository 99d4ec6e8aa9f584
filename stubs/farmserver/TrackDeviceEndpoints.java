package farmserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the farm platform's server stand-in (see FarmServer): the endpoints of device
 * operations and maintenance, and of the B-scan device binding (com/solmetix/track). What the
 * platform knows is put in its tables by whoever runs it (the start, a test); what the app sends
 * is kept in them too:
 * <ul>
 * <li>"trackDevice": the devices of the pens with their state (fieldId, deviceId, unit,
 * segmentName, equiptypeName V1 or V2, statusOnline, updateStatus, emptyUnit, deviceStatus: the line
 * state and its cause, such as "在线-正常", "在线-定位问题", "离线-未知", "离线-空圈", "离线-刷圈",
 * "未部署-未知"); a device lies in its field and in the areas and region above it in "trackArea",
 * which name its places in the device list;</li>
 * <li>"trackSymptomType": the offline-fault tree (symptomCode, symptomType, children);</li>
 * <li>"trackNotPloyedStatus": the undeployed causes (id, name);</li>
 * <li>"trackSegmentIp": the device console address of a house (segmentName, ip);</li>
 * <li>"trackDeviceProblem": the problems that the app reports; a report marks its device as
 * maintained (updateStatus "1");</li>
 * <li>"trackMaintenancePerson": the maintenance owners that the app adds, each for a region, area
 * or field; the area tree is the patrol's "trackArea" (see TrackEndpoints);</li>
 * <li>"trackModelUser": the users allowed to bind B-scan devices (jobNo, post: the device type
 * they bind); "trackBaseInfo": the location tree of the binding (value, title, parentId);
 * "trackModelDevice": the devices that the app binds;</li>
 * <li>"trackHandWeight": the 3D-weight result of each pen and day (dt, regionId, regionName,
 * areaId, areaName, fieldId, fieldName, segmentId, segmentName, unitName, pigSysestimateWeight, feedWeightDiff,
 * envcWeightDiff, and envcWarning / feedWarning where the weight is out of line);</li>
 * <li>"trackSoundDevice": the sound devices of the pens (regionId, areaId, fieldId, unitId,
 * unitName, deviceId, statusOnline 1 online, emptyUnit, status, deviceLocation, bindImgUrl, ...),
 * bound by the app, and answered with the names of their places from the place tree;
 * "trackSoundUnbind": the unbind requests that the app sends; "trackSoundSample": the sample photo
 * of an installed device (url).</li>
 * </ul>
 */
final class TrackDeviceEndpoints implements FarmServer.Part {

    @Override
    public void register(FarmServer server) {
        FarmStore store = server.store;

        // The devices of a field, or the one device that equipId names, of the entry picked in the
        // device list's pop-ups (problemType, see ofProblem).
        server.on("GET", "getOperationDevice/detailByFieldId", request -> {
            String fieldId = request.query.getOrDefault("fieldId", "");
            String equipId = request.query.getOrDefault("equipId", "");
            String problem = request.query.getOrDefault("problemType", "");
            List<JSONObject> rows = store.find("trackDevice", d -> d.optString("fieldId").equals(fieldId)
                    && (equipId.isEmpty() || d.optString("deviceId").equals(equipId))
                    && (problem.isEmpty() || ofProblem(d.optString("deviceStatus"), problem)));
            return new JSONObject().put("total", rows.size()).put("rows", placed(store, rows));
        });

        // A reported problem; its device counts as maintained from then on.
        server.on("POST", "getOperationDevice/addVo", request -> {
            JSONObject report = store.add("trackDeviceProblem", request.json());
            JSONObject problem = report.optJSONObject("deviceProblem");
            if (problem != null) {
                for (JSONObject device : store.find("trackDevice", d -> d.optString("deviceId").equals(problem.optString("deviceId")))) {
                    device.put("updateStatus", "1");
                }
            }
            return new JSONObject().put("id", report.optString("id"));
        });

        server.on("GET", "api/symptomType/tree", request -> new JSONArray(store.list("trackSymptomType")));

        server.on("GET", "getOperationDevice/getNotPloyedStatus", request -> new JSONArray(store.list("trackNotPloyedStatus")));

        // "ip:port" of the console of a house, or no data when the house has none.
        server.on("GET", "getOperationDevice/getIpBySegmentId", request -> {
            String segment = request.query.getOrDefault("segmentName", "");
            for (JSONObject row : store.find("trackSegmentIp", s -> s.optString("segmentName").equals(segment))) {
                return row.optString("ip");
            }
            return null;
        });

        server.on("POST", "myBpMaintenancePerson/add", request -> {
            store.add("trackMaintenancePerson", request.json());
            return null;
        });

        // The owner added last for the region, area or field of the level (1, 2, 3).
        server.on("GET", "myBpMaintenancePerson/getManitenancePerson", request -> {
            String key = new String[]{"regionId", "areaId", "fieldId"}[Math.max(1, Math.min(3, TrackEndpoints.parse(request.query.get("level"), 3))) - 1];
            List<JSONObject> owners = store.find("trackMaintenancePerson", p -> p.optString(key).equals(request.query.get(key)));
            return EartagEndpoints.last(owners);
        });

        // The area tree of device operations and of the sound devices, one level below parentId
        // ("trackArea", as the patrol's), each place with the counts of its devices.
        server.on("POST", "myBaseInfo/getListDataTree", request -> {
            JSONObject query = request.json();
            JSONArray areas = new JSONArray();
            for (JSONObject area : store.find("trackArea", a -> a.optString("level").equals(query.optString("level"))
                    && a.optString("parentId").equals(query.optString("parentId")))) {
                JSONObject row = new JSONObject(area.toString()).put("areaCode", area.optString("regionNum")).put("areaName", area.optString("regionName"));
                areas.put(counts(row, devices(store, query.optString("deviceType"), query.optString("equipType"), area.optString("regionNum"))));
            }
            return areas;
        });

        // The counts of the devices below a region, area or field.
        server.on("GET", "myBaseInfo/getDeviceNum", request -> {
            Map<String, String> q = request.query;
            return counts(new JSONObject(), devices(store, q.get("deviceType"), q.get("equipType"), q.get("regionId"), q.get("areaId"), q.get("fieldId")));
        });

        // The online devices with a fault below a region, area or field, by fault; the undeployed
        // ones of a field by known cause; the offline ones by known cause, the pens found empty or
        // being washed last, in one row "空圈".
        server.on("GET", "getOperationDevice/getFaultDeviceNum", request -> {
            Map<String, String> q = request.query;
            return byCause(devices(store, "0", "", q.get("regionId"), q.get("areaId"), q.get("fieldId")), "在线-", "正常");
        });
        server.on("GET", "getOperationDevice/getDeviceNum", request -> byCause(devices(store, "0", "", request.query.get("fieldId")), "未部署-", "未知"));
        server.on("GET", "getOperationDevice/getOfflineDeviceNum", request -> {
            Map<String, String> q = request.query;
            List<JSONObject> devices = devices(store, "0", "", q.get("regionId"), q.get("areaId"), q.get("fieldId"));
            JSONArray causes = byCause(devices, "离线-", "未知", "空圈", "刷圈");
            int empty = TrackEndpoints.count(devices, d -> d.optString("deviceStatus").equals("离线-空圈"));
            int brush = TrackEndpoints.count(devices, d -> d.optString("deviceStatus").equals("离线-刷圈"));
            if (empty + brush > 0) {
                causes.put(new JSONObject().put("name", "空圈").put("num", empty + brush).put("empty", empty).put("brush", brush));
            }
            return causes;
        });

        // The device type that the user may bind, -1 when the user may bind none.
        server.on("GET", "myBpModelDevice/getUserPost", request -> {
            String jobNo = request.query.getOrDefault("jobNo", "");
            for (JSONObject user : store.find("trackModelUser", u -> u.optString("jobNo").equals(jobNo))) {
                return user.optInt("post");
            }
            // no message of the platform's own: the menu shows its prompt
            return FarmServer.Reply.json(200, FarmServer.envelope(200, null, -1));
        });

        // One level of the location tree, below parentId (the regions when it is absent).
        server.on("POST", "api/bar_patrol/myBaseInfo/getListDataForTree", request -> {
            String parent = request.json().optString("parentId", "");
            return new JSONArray(store.find("trackBaseInfo", f -> f.optString("parentId").equals(parent)));
        });

        server.on("POST", "myBpModelDevice/addModelDevice", request -> {
            JSONObject device = request.json();
            if (!store.find("trackModelDevice", d -> d.optString("deviceId").equals(device.optString("deviceId"))).isEmpty()) {
                return FarmServer.Reply.json(200, FarmServer.envelope(500, "设备已绑定", null));
            }
            store.add("trackModelDevice", device);
            return null;
        });

        // The day's weight warnings below the chosen regions, areas or fields: per region the
        // pens, the warned pens and their rate, and the warned pens themselves.
        server.on("POST", "myHandHeldWeight/getHandWeightDataWarning", request -> {
            JSONObject query = request.json();
            List<JSONObject> pens = store.find("trackHandWeight", p -> p.optString("dt").equals(query.optString("dt"))
                    && within(query.optJSONArray("regionIds"), p.optString("regionId"))
                    && within(query.optJSONArray("areaIds"), p.optString("areaId"))
                    && within(query.optJSONArray("fieldIds"), p.optString("fieldId")));
            Map<String, JSONObject> regions = new LinkedHashMap<>();
            JSONArray warned = new JSONArray();
            for (JSONObject pen : pens) {
                JSONObject region = regions.computeIfAbsent(pen.optString("regionId"), id -> new JSONObject());
                region.put("id", pen.optString("regionId")).put("name", pen.optString("regionName"))
                        .put("tatolUnitAmount", region.optInt("tatolUnitAmount") + 1);
                boolean envc = pen.optBoolean("envcWarning");
                boolean feed = pen.optBoolean("feedWarning");
                region.put("envcWarningAmount", region.optInt("envcWarningAmount") + (envc ? 1 : 0))
                        .put("feedWarningAmount", region.optInt("feedWarningAmount") + (feed ? 1 : 0))
                        .put("warningAmount", region.optInt("warningAmount") + (envc || feed ? 1 : 0));
                region.put("warningRto", region.getInt("warningAmount") * 100 / region.getInt("tatolUnitAmount"));
                if (envc || feed) {
                    warned.put(pen);
                }
            }
            return new JSONObject().put("regionVos", new JSONArray(regions.values())).put("unitVos", warned);
        });

        // The ranking of the places one level below the most precise place filter (regions, their
        // areas, fields, then houses) by their warned pens of the day: all warnings (rankType 0),
        // environment (1) or feeding (2) ones, by count (dataType 0) or by ratio in % (1).
        server.on("POST", "myHandHeldWeight/getHandWeightWarningTopRank", request -> {
            JSONObject query = request.json();
            String level = query.has("fieldIds") ? "segment" : query.has("areaIds") ? "field" : query.has("regionIds") ? "area" : "region";
            int rankType = query.optInt("rankType");
            Map<String, JSONObject> places = new LinkedHashMap<>();
            for (JSONObject pen : store.find("trackHandWeight", p -> p.optString("dt").equals(query.optString("dt"))
                    && within(query.optJSONArray("regionIds"), p.optString("regionId"))
                    && within(query.optJSONArray("areaIds"), p.optString("areaId"))
                    && within(query.optJSONArray("fieldIds"), p.optString("fieldId")))) {
                boolean warned = rankType == 1 ? pen.optBoolean("envcWarning") : rankType == 2 ? pen.optBoolean("feedWarning")
                        : pen.optBoolean("envcWarning") || pen.optBoolean("feedWarning");
                JSONObject place = places.computeIfAbsent(pen.optString(level + "Id") + "|" + pen.optString(level + "Name"),
                        key -> new JSONObject());
                place.put("id", pen.optString(level + "Id")).put("name", pen.optString(level + "Name"))
                        .put("total", place.optInt("total") + 1).put("warningAmount", place.optInt("warningAmount") + (warned ? 1 : 0));
                place.put("warningRto", String.valueOf(place.getInt("warningAmount") * 100 / place.getInt("total")));
            }
            List<JSONObject> rank = new ArrayList<>(places.values());
            String by = query.optInt("dataType") == 1 ? "warningRto" : "warningAmount";
            rank.sort((a, b) -> Integer.compare(b.optInt(by), a.optInt(by)));
            return new JSONArray(rank);
        });

        // The sound devices below a region, area or field, by online state: their counts, and a page of them.
        server.on("POST", "myBpSoundDevice/getDeviceNum", request -> {
            List<JSONObject> devices = soundDevices(store, request.json(), false);
            int online = TrackEndpoints.count(devices, d -> d.optInt("statusOnline") == 1);
            return new JSONObject().put("totalCount", devices.size()).put("onlineNum", online).put("offlineNum", devices.size() - online)
                    .put("emptyNum", TrackEndpoints.count(devices, d -> d.optBoolean("emptyUnit")))
                    .put("unitNum", devices.stream().map(d -> d.optString("unitId")).distinct().count());
        });
        server.on("POST", "myBpSoundDevice/getSoundDeviceByState", request -> {
            JSONObject query = request.json();
            List<JSONObject> devices = soundDevices(store, query, true);
            int limit = Math.max(1, query.optInt("limit", 10));
            int from = Math.min(devices.size(), (Math.max(1, query.optInt("page", 1)) - 1) * limit);
            return new JSONObject().put("total", devices.size()).put("lists", placed(store, devices.subList(from, Math.min(devices.size(), from + limit))))
                    .put("unitNum", devices.stream().map(d -> d.optString("unitId")).distinct().count());
        });
        server.on("POST", "mySoundDevice/subBindDevice", request -> store.add("trackSoundUnbind", request.json()));

        // The registered sound devices of a device id; binding one puts it in the pen, at the
        // place and with the install photos that the app sends; a change of binding moves the
        // binding of one record to the device now named, or to another pen.
        server.on("POST", "myBpSoundDevice/list", request -> {
            String deviceId = request.json().optString("deviceId");
            return new JSONObject().put("rows", placed(store, store.find("trackSoundDevice", d -> d.optString("deviceId").equals(deviceId))));
        });
        server.on("PUT", "myBpSoundDevice/mobileBindUnit", request -> bind(store, request.json(), request.json().optString("id")));
        server.on("POST", "myBpSoundDevice/changeMobileBindUnit", request -> {
            JSONObject change = request.json();
            return bind(store, new JSONObject().put("deviceId", change.optString("currentDeviceId")).put("unitId", change.optString("unitId"))
                    .put("deviceLocation", change.optString("deviceLocation")).put("bindImgUrl", change.optString("bindImgUrl")), change.optString("id"));
        });
        // The install photos of a bound device as the review left them (bindImgStatus 1 awaiting
        // review, 3 rejected, 4 awaiting upload; problemType, advice); new photos go back to review.
        server.on("POST", "myBpSoundDevice/getSoundBindImgInfo", request -> {
            String id = request.json().optString("id");
            JSONArray infos = new JSONArray();
            for (JSONObject device : store.find("trackSoundDevice", d -> d.optString("id").equals(id))) {
                JSONArray urls = new JSONArray();
                for (String url : device.optString("bindImgUrl").split(",")) {
                    if (!url.isEmpty()) {
                        urls.put(url);
                    }
                }
                infos.put(new JSONObject().put("bindImgStatus", device.optString("bindImgStatus")).put("problemType", device.optString("problemType"))
                        .put("advice", device.optString("advice")).put("imgUrlList", urls));
            }
            return infos;
        });
        server.on("POST", "myBpSoundDevice/updateBindImageUrl", request -> {
            JSONObject update = request.json();
            return bind(store, new JSONObject().put("bindImgUrl", update.optString("bindImgUrl")).put("bindImgStatus", "1"), update.optString("id"));
        });
        // Whether the pen (a level-5 "trackArea" record) is a big one, with four places for devices.
        server.on("POST", "myBpSoundDevice/getBigRoomUnit", request -> {
            String unitId = request.json().optString("unitId");
            return !store.find("trackArea", a -> a.optString("regionNum").equals(unitId) && a.optBoolean("bigRoom")).isEmpty();
        });
        // The sample photo of an installed device ("trackSoundSample": url), "" when there is none.
        server.on("GET", "myBpSoundDevice/getBindImgUrl", request -> {
            List<JSONObject> samples = store.list("trackSoundSample");
            return samples.isEmpty() ? "" : samples.get(0).optString("url");
        });
    }

    /** The devices (the sound devices for deviceType 4) of the equipment type (V1, V2; empty for all) in every place named. */
    private static List<JSONObject> devices(FarmStore store, String deviceType, String equipType, String... places) {
        return store.find("4".equals(deviceType) ? "trackSoundDevice" : "trackDevice", d -> TrackEndpoints.matches(d, "equiptypeName", equipType)
                && Arrays.stream(places).allMatch(place -> within(store, d, place)));
    }

    /** Whether the device is in the place: its own region, area or field, or a place above its field in "trackArea". */
    private static boolean within(FarmStore store, JSONObject device, String place) {
        if (place == null || place.isEmpty() || place.equals(device.optString("regionId")) || place.equals(device.optString("areaId"))) {
            return true;
        }
        for (String id = device.optString("fieldId"); !id.isEmpty(); ) {
            if (id.equals(place)) {
                return true;
            }
            String child = id;
            JSONObject area = TrackEndpoints.first(store.find("trackArea", a -> a.optString("regionNum").equals(child)));
            id = area == null ? "" : area.optString("parentId");
        }
        return false;
    }

    /** The counts that the pickers and the device list show of the devices, put in the record. */
    private static JSONObject counts(JSONObject record, List<JSONObject> devices) throws Exception {
        int online = TrackEndpoints.count(devices, d -> d.optInt("statusOnline") == 1);
        int undeployed = TrackEndpoints.count(devices, d -> d.optString("deviceStatus").startsWith("未部署"));
        int empty = TrackEndpoints.count(devices, d -> d.optBoolean("emptyUnit"));
        return record.put("totalNum", devices.size()).put("bindedNum", devices.size() - undeployed).put("notBindedNum", undeployed)
                .put("onlineNum", online).put("offlineNum", devices.size() - online - undeployed)
                .put("onlineTroubleNum", TrackEndpoints.count(devices, d -> d.optString("deviceStatus").startsWith("在线-")
                        && !d.optString("deviceStatus").equals("在线-正常")))
                .put("offlineKnowNum", TrackEndpoints.count(devices, d -> d.optString("deviceStatus").equals("离线-未知")))
                .put("notDeployKnowNum", TrackEndpoints.count(devices, d -> d.optString("deviceStatus").equals("未部署-未知")))
                .put("emptyStyNum", empty).put("productionNum", devices.size() - empty)
                .put("onlineRate", devices.isEmpty() ? "0" : String.valueOf(online * 100 / devices.size()));
    }

    /** The devices whose state begins with the line state, counted by the cause after it, but for the causes left out. */
    private static JSONArray byCause(List<JSONObject> devices, String line, String... leftOut) throws Exception {
        Map<String, Integer> causes = new LinkedHashMap<>();
        for (JSONObject device : devices) {
            String status = device.optString("deviceStatus");
            if (status.startsWith(line) && !Arrays.asList(leftOut).contains(status.substring(line.length()))) {
                causes.merge(status.substring(line.length()), 1, Integer::sum);
            }
        }
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, Integer> cause : causes.entrySet()) {
            rows.put(new JSONObject().put("id", cause.getKey()).put("name", cause.getKey()).put("num", cause.getValue()));
        }
        return rows;
    }

    /**
     * Whether the state ("在线-定位问题") is of the pop-up's entry: its cause ("定位问题"), its line and
     * cause ("离线未知", "未部署未知"), any online fault ("在线故障"), or an empty or washed pen ("空圈").
     */
    private static boolean ofProblem(String status, String problem) {
        return status.endsWith("-" + problem) || status.replace("-", "").equals(problem) || problem.equals("空圈") && status.equals("离线-刷圈")
                || problem.equals("在线故障") && status.startsWith("在线-") && !status.equals("在线-正常");
    }

    /** The sound-device record of the id takes the binding's fields; "未找到设备" when there is none. */
    private static Object bind(FarmStore store, JSONObject binding, String id) throws Exception {
        List<JSONObject> records = store.find("trackSoundDevice", d -> d.optString("id").equals(id));
        if (records.isEmpty()) {
            return FarmServer.Reply.json(200, FarmServer.envelope(500, "未找到设备", null));
        }
        for (java.util.Iterator<String> keys = binding.keys(); keys.hasNext(); ) {
            String key = keys.next();
            records.get(0).put(key, binding.get(key));
        }
        return null;
    }

    /** The sound devices that the query's place (and, when asked, online state) names. */
    private static List<JSONObject> soundDevices(FarmStore store, JSONObject query, boolean byState) {
        return store.find("trackSoundDevice", d -> TrackEndpoints.matches(d, "regionId", query.optString("regionId"))
                && TrackEndpoints.matches(d, "areaId", query.optString("areaId")) && TrackEndpoints.matches(d, "fieldId", query.optString("fieldId"))
                && (!byState || !query.has("statusOnline") || d.optInt("statusOnline") == query.optInt("statusOnline")));
    }

    /** The devices, each with the names of the places that it lies in (its house is its roomType). */
    private static JSONArray placed(FarmStore store, List<JSONObject> devices) throws Exception {
        JSONArray placed = new JSONArray();
        for (JSONObject device : devices) {
            placed.put(TrackEndpoints.placed(store, device, "roomType"));
        }
        return placed;
    }

    /** Whether the id is one of the filter's ids; no filter lets every id through. */
    private static boolean within(JSONArray ids, String id) {
        if (ids == null) {
            return true;
        }
        for (int i = 0; i < ids.length(); i++) {
            if (ids.optString(i).equals(id)) {
                return true;
            }
        }
        return false;
    }
}
