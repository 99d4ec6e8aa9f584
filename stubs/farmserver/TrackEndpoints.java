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
 * <li>"trackArea": the area tree (regionNum, regionName, level 1 region .. 3 field, 4 house, 5 pen,
 * parentId, and for fields isTrack, isRoad, fieldDeviceType);</li>
 * <li>"trackUnit": the pens of the fields with their patrol devices (fieldId, unitId, unit,
 * roomTypeId, roomTypeName, statusOnline, inspectStatus, isEmptyUnit, barDeviceType, ...);</li>
 * <li>"trackAttention": the follows that the app adds, pins and removes;</li>
 * <li>"trackUsageLog", "trackVisit": the usage and visit logs that the app writes;</li>
 * <li>"trackSignalPeer": the peers signed in at the voice intercom's signalling server;</li>
 * <li>"trackTask": the maintenance tasks (id, jobNo of the one who handles it, deviceId,
 * deviceVersion V2 or S, lineStatus, troubleType, smallProblemCode, warnGrade, where the device is:
 * the ids or names of its places, handleStatus 0 pending, 1 handled); they are answered named by
 * their places (see named); handling one keeps what the app sends on it;
 * "trackTroubleType", "trackSoundSymptomType", "trackCarParts": the kinds of problem, the sound
 * devices' fault tree and the car parts that the task screens offer;</li>
 * <li>"trackSymptomCode": the symptom tree of patrol records; "trackRecord": the records that
 * the app saves.</li>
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

        // Fields whose name contains the searched text, with their area and region.
        server.on("POST", "api/myBpFieldUnit/getFieldDataAuthList", request -> {
            String text = request.json().optString("fieldName");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject field : store.find("trackArea", a -> a.optString("level").equals("3")
                    && a.optString("regionName").contains(text))) {
                JSONObject area = first(store.find("trackArea", a -> a.optString("regionNum").equals(field.optString("parentId"))));
                JSONObject region = area == null ? null
                        : first(store.find("trackArea", a -> a.optString("regionNum").equals(area.optString("parentId"))));
                JSONObject row = new JSONObject().put("fieldId", field.optString("regionNum"))
                        .put("fieldName", field.optString("regionName")).put("isTrack", field.optInt("isTrack"))
                        .put("isRoad", field.optInt("isRoad"));
                if (area != null) {
                    row.put("areaId", area.optString("regionNum")).put("areaName", area.optString("regionName"));
                }
                if (region != null) {
                    row.put("regionId", region.optString("regionNum")).put("regionName", region.optString("regionName"));
                }
                rows.add(row);
            }
            return page(rows, "1", String.valueOf(rows.size()));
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

        // Removes the follows whose ids the path gives, comma-joined; true when each was there.
        server.on("DELETE", "api/attention/removeId/", request -> {
            boolean all = true;
            for (String id : request.path.substring(request.path.lastIndexOf('/') + 1).split(",")) {
                JSONObject follow = first(store.find("trackAttention", a -> a.optString("id").equals(id) && !a.optBoolean("removed")));
                if (follow != null) {
                    follow.put("removed", true);
                }
                all &= follow != null;
            }
            return all;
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

        // The pens of a field, filtered by what the unit list's filter chose, one page at a time;
        // a followed pen carries the id of its follow.
        server.on("POST", "api/app/barPatrol/detailByField", request -> {
            Map<String, String> form = request.form();
            int from = parse(form.get("SUnit"), Integer.MIN_VALUE);
            int to = parse(form.get("EUnit"), Integer.MAX_VALUE);
            List<JSONObject> units = store.find("trackUnit", u -> matches(u, "fieldId", form.get("fieldId"))
                    && oneOf(u, "roomTypeId", form.get("roomTypeId")) && oneOf(u, "statusOnline", form.get("statusOnline"))
                    && oneOf(u, "statusTrouble", form.get("statusTrouble")) && oneOf(u, "barDeviceType", form.get("barDeviceType"))
                    && oneOf(u, "normalCameralStatus", form.get("normalCameralStatus"))
                    && oneOf(u, "inspectStatus", form.get("inspectStatus")) && oneOf(u, "coughDevStatus", form.get("coughDevStatus"))
                    && oneOf(u, "irDevStatus", form.get("irDevStatus")) && oneOf(u, "weightDevStatus", form.get("weightDevStatus"))
                    && oneOf(u, "fisheyeDevStatus", form.get("fisheyeDevStatus"))
                    && parse(u.optString("unit"), 0) >= from && parse(u.optString("unit"), 0) <= to);
            for (JSONObject unit : units) {
                JSONObject follow = first(store.find("trackAttention", a -> !a.optBoolean("removed")
                        && a.optString("lev").equals("5") && a.optString("unitId").equals(unit.optString("unitId"))));
                unit.put("attentionId", follow == null ? "" : follow.optString("id"));
            }
            return page(units, form.get("page"), form.get("limit"));
        });

        // Pen and device figures below a region, area or field.
        server.on("GET", "api/app/barPatrol/getDevicesStats", request -> {
            List<JSONObject> units = store.find("trackUnit", under(store, request.query));
            int online = count(units, u -> u.optInt("statusOnline") == 1);
            int empty = count(units, u -> u.optInt("isEmptyUnit") == 1);
            JSONObject stats = new JSONObject();
            stats.put("totalNum", units.size());
            stats.put("bindedNum", units.size());
            stats.put("onlineNum", online);
            stats.put("offlineNum", units.size() - online);
            stats.put("inspectNum", count(units, u -> u.optInt("inspectStatus") == 1));
            stats.put("noInspectNum", count(units, u -> u.optInt("inspectStatus") != 1));
            stats.put("emptyStyNum", empty);
            stats.put("productionNum", units.size() - empty);
            stats.put("troubleNum", count(units, u -> u.optInt("statusTrouble") == 1));
            stats.put("warnNum", count(units, u -> u.optInt("statusWarning") == 1));
            stats.put("onlineRate", units.isEmpty() ? "0" : String.valueOf(online * 100.0 / units.size()));
            return stats;
        });

        // What the unit list can filter a field by: its pen types with their unit numbers, and
        // the device states and patrol generations (barDeviceType 1, 2) that its pens are in.
        server.on("POST", "api/app/barPatrol/detailByFieldForAppFilterCondition", request -> {
            String fieldId = request.json().optString("fieldId");
            List<JSONObject> units = store.find("trackUnit", u -> matches(u, "fieldId", fieldId));
            Map<String, JSONObject> types = new java.util.LinkedHashMap<>();
            for (JSONObject unit : units) {
                int number = parse(unit.optString("unit"), 0);
                JSONObject type = types.get(unit.optString("roomTypeId"));
                if (type == null) {
                    type = new JSONObject().put("roomTypeId", unit.optString("roomTypeId"))
                            .put("roomTypeName", unit.optString("roomTypeName")).put("minUnit", number).put("maxUnit", number);
                    types.put(unit.optString("roomTypeId"), type);
                }
                type.put("minUnit", Math.min(type.getInt("minUnit"), number));
                type.put("maxUnit", Math.max(type.getInt("maxUnit"), number));
            }
            JSONObject states = new JSONObject();
            states.put("carOnlineStatus", states(units, "statusOnline", "在线小车", "离线小车"));
            states.put("normalCameralStatus", states(units, "normalCameralStatus", "球机在线", "球机离线"));
            states.put("inspectStatus", states(units, "inspectStatus", "巡栏中", "未巡栏"));
            states.put("coughDevStatus", states(units, "coughDevStatus", "声音在线", "声音离线"));
            states.put("irDevStatus", states(units, "irDevStatus", "红外在线", "红外离线"));
            states.put("weightDevStatus", states(units, "weightDevStatus", "估重在线", "估重离线"));
            states.put("fisheyeDevStatus", states(units, "fisheyeDevStatus", "鱼眼在线", "鱼眼离线"));
            states.put("showerStatus", states(units, "showerStatus1", "喷淋开启", "喷淋关闭"));
            JSONArray generations = new JSONArray();
            for (String[] generation : new String[][]{{"1", "一代"}, {"2", "二代"}}) {
                if (count(units, u -> u.optString("barDeviceType").equals(generation[0])) > 0) {
                    generations.put(new JSONObject().put("statusName", generation[1]).put("statusParamId", "barDeviceType")
                            .put("statusValue", Integer.parseInt(generation[0])));
                }
            }
            states.put("barDeviceType", generations);
            return new JSONObject().put("pigRoomTypeList", new JSONArray(types.values())).put("equipStatus", states);
        });

        // The carrier look-up (myip.ipip.net): the caller's address and its carrier, from the
        // table "trackCarrier" (ip, carrier) that whoever runs the platform fills.
        server.on("GET", "", request -> {
            String ip = request.remoteAddress;
            JSONObject known = first(store.find("trackCarrier", c -> c.optString("ip").equals(ip)));
            String text = "当前 IP：" + ip + "  来自于：" + (known == null ? "未知" : known.optString("carrier"));
            return new FarmServer.Reply(200, "text/plain; charset=utf-8", text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        // The voice intercom's signalling server (signal.example): a peer signs in under the name
        // that the query gives ("trackSignalPeer": name, id, signedOut) and is answered with its
        // id, then the ids of the peers signed in before it, one a line; it signs out by its id.
        server.on("GET", "sign_in", request -> {
            String name = request.query.isEmpty() ? "" : request.query.keySet().iterator().next();
            JSONObject self = store.add("trackSignalPeer", new JSONObject().put("name", name));
            StringBuilder ids = new StringBuilder(self.getString("id"));
            for (JSONObject peer : store.find("trackSignalPeer", p -> p != self && !p.optBoolean("signedOut"))) {
                ids.append('\n').append(peer.getString("id"));
            }
            return new FarmServer.Reply(200, "text/plain", ids.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        server.on("GET", "sign_out", request -> {
            for (JSONObject peer : store.find("trackSignalPeer", p -> p.optString("id").equals(request.query.get("peer_id")))) {
                peer.put("signedOut", true);
            }
            return new FarmServer.Reply(200, "text/plain", new byte[0]);
        });

        // A pen's cameras and patrol car (the record of the table "trackCamera" for the unitId).
        server.on("POST", "api/myBpFieldVideo/getVideoVoIpByUnitId", request -> {
            String unitId = request.json().optString("unitId");
            return first(store.find("trackCamera", c -> c.optString("unitId").equals(unitId)));
        });

        // The readings of a car, or of a pen ("trackEnv"), the newest first.
        server.on("GET", "api/myBaseInfo/getEnvironmentData", request -> {
            Map<String, String> q = request.query;
            List<JSONObject> readings = store.find("trackEnv", r -> matches(r, "car_number", q.get("carNumber"))
                    && matches(r, "fieldId", q.get("fieldId")) && matches(r, "segmentId", q.get("segmentId"))
                    && matches(r, "unit", q.get("unit")));
            return EartagEndpoints.last(readings);
        });

        server.on("GET", "fieldStock/list", request -> {
            List<JSONObject> rows = store.find("trackStock", r -> matches(r, "fieldId", request.query.get("fieldId"))
                    && matches(r, "unitId", request.query.get("unitID")));
            return page(rows, "1", String.valueOf(rows.size()));
        });

        server.on("GET", "fieldStock/getBreederNumbers", request -> {
            Map<String, String> q = request.query;
            return first(store.find("trackStock", r -> matches(r, "fieldId", q.get("fieldId"))
                    && matches(r, "segmentId", q.get("segmentId")) && matches(r, "unit", q.get("unit"))));
        });

        // A pen's warning grade ("trackWarningGrade"); a pen with none has no grade.
        server.on("GET", "barPatrol/getEarlyWarningGrade", request -> {
            JSONObject grade = first(store.find("trackWarningGrade", g -> g.optString("unitId").equals(request.query.get("unitId"))));
            return grade != null ? grade : new JSONObject().put("unitId", request.query.get("unitId"));
        });

        // The links from a pen into the climate-control and feeding mini-apps ("trackAppletSkip").
        server.on("GET", "myAppletSkip/getAllSkipParam", request ->
                first(store.find("trackAppletSkip", a -> a.optString("unitId").equals(request.query.get("unitId")))));

        // A camera's stream addresses on the platform's video service ("trackIsc" by camera code).
        server.on("POST", "isc/camera/previewUrl", request -> {
            String camera = request.json().optString("cameraIndexCode");
            return first(store.find("trackIsc", c -> c.optString("cameraIndexCode").equals(camera)));
        });

        // The firmware of a patrol car ("trackCar"): "new" firmware has presets.
        server.on("GET", "myBarPatrolCar/getCarVersion", request -> carField(store, request, "carVersion"));
        server.on("GET", "myBarPatrolCar/getPreSetCarVersion", request -> carField(store, request, "preSetCarVersion"));

        // Commands to cars, cameras and lamps are kept in the table "trackCommand", in order, with
        // the endpoint as "command" (a camera's own command code is kept as "code").
        String[] commands = {"POST isc/camera/control", "POST infraredCamera/cameraMove", "POST infraredCamera/moveToPreSet",
                "POST infraredCamera/setCurrentAnglePreSet", "POST myBarPatrolCar/control", "POST myBarPatrolCar/moveToSpecifiedRFID",
                "POST myBarPatrolCar/skipCameraPreset", "POST myBarPatrolCar/setCurrentAngleCameraPreset",
                "POST myBarPatrolCar/setSpeed", "GET myBaseInfo/control/lamp", "PUT update/cameralStatus",
                "POST barPatrol/updateRealTime", "GET myBpWaterAndTroughLinkage/sendWarnRecord"};
        for (String command : commands) {
            String[] parts = command.split(" ");
            server.on(parts[0], parts[1], request -> {
                JSONObject sent = request.method.equals("GET") ? new JSONObject(request.query) : request.json();
                sent.putOpt("code", sent.opt("command")).put("command", parts[1]);
                return store.add("trackCommand", sent);
            });
        }

        // The maintenance tasks of the signed-in user (jobNo), filtered as the task list chose,
        // one page at a time.
        server.on("POST", "deviceOpsWarnRecord/getMyTaskOpsWarnList", request -> {
            JSONObject query = request.json();
            List<JSONObject> tasks = store.find("trackTask", t -> {
                for (String key : new String[]{"jobNo", "regionId", "areaId", "fieldId", "segmentId", "unitId", "handleStatus",
                        "deviceVersion", "warnGrade", "lineStatus", "troubleType", "smallProblemCode"}) {
                    if (!matches(t, key, query.isNull(key) ? null : query.optString(key))) {
                        return false;
                    }
                }
                return true;
            });
            List<JSONObject> named = new ArrayList<>();
            for (JSONObject task : tasks) {
                named.add(named(store, task));
            }
            return page(named, query.optString("page"), query.optString("limit"));
        });

        server.on("GET", "deviceOpsWarnRecord/getMyTaskDeviceDetailById", request -> {
            JSONObject task = first(store.find("trackTask", t -> t.optString("id").equals(request.query.get("id"))));
            return task == null ? null : named(store, task);
        });

        // A task handled: what the app sends is kept on the task, which moves to the handled tab.
        server.on("POST", "deviceOpsWarnRecord/handleMyTasksById", request -> {
            JSONObject handled = request.json();
            JSONObject task = first(store.find("trackTask", t -> t.optString("id").equals(handled.optString("id"))));
            if (task == null) {
                throw new IllegalArgumentException("no such task: " + handled.optString("id"));
            }
            for (java.util.Iterator<String> keys = handled.keys(); keys.hasNext(); ) {
                String key = keys.next();
                task.put(key, handled.get(key));
            }
            task.put("handleStatus", 1).put("handleStatusStr", "已处理")
                    .put("handleTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
            return null;
        });

        // A device's open problems, and the ones handled.
        server.on("GET", "deviceOpsWarnRecord/getDeviceTrobuleList", request -> array(store.find("trackTask",
                t -> t.optString("deviceId").equals(request.query.get("deviceId")) && t.optInt("handleStatus") != 1)));
        server.on("GET", "deviceOpsWarnRecord/getDeviceHandRecordList", request -> array(store.find("trackTask",
                t -> t.optString("deviceId").equals(request.query.get("deviceId")) && t.optInt("handleStatus") == 1)));

        // The kinds of problem the task list filters by ("trackTroubleType": lineStatus 1 online
        // with troubleType; lineStatus 0 offline, kind "car" or "sound", with smallProblemCode).
        server.on("GET", "deviceOpsWarnRecord/getLineTrobuleEnum", request -> {
            JSONObject online = new JSONObject();
            JSONObject car = new JSONObject();
            JSONObject sound = new JSONObject();
            for (JSONObject type : store.list("trackTroubleType")) {
                if (type.optInt("lineStatus") == 1) {
                    online.put(type.optString("troubleType"), type.optString("name"));
                } else {
                    (type.optString("kind").equals("sound") ? sound : car).put(type.optString("smallProblemCode"), type.optString("name"));
                }
            }
            return new JSONObject().put("onLineMap", online)
                    .put("offLineMap", new JSONObject().put("carOffLineMap", car).put("soundOffLineMap", sound));
        });

        // The fault trees of the task screens and the car parts that can be replaced ("trackCarParts": key, name).
        server.on("GET", "api/symptomType/newTree", request -> {
            JSONObject parts = new JSONObject();
            for (JSONObject part : store.list("trackCarParts")) {
                parts.put(part.optString("key"), part.optString("name"));
            }
            return new JSONObject().put("myBpSymptomType", array(store.list("trackSymptomType")))
                    .put("mySoundSymptomType", array(store.list("trackSoundSymptomType"))).put("barpCarPartsMap", parts);
        });

        // Patrol records: the symptom tree ("trackSymptomCode": symptomCode, symptomType, children),
        // the records that the app saves ("trackRecord"), their alerts, and the record list.
        server.on("GET", "symptomCode/tree", request -> array(store.list("trackSymptomCode")));
        server.on("GET", "myBpSymptomMarkers/getSymptomTypes", request -> {
            JSONArray codes = new JSONArray();
            JSONArray types = new JSONArray();
            for (JSONObject code : store.list("trackSymptomCode")) {
                codes.put(code.optString("symptomCode"));
                types.put(code.optString("symptomType"));
            }
            return new JSONObject().put("symptomCodes", codes).put("symptomTypes", types);
        });
        server.on("POST", "myBpSymptomMarkers/addVo", request -> {
            // A record is its markers, as the record list reads them, with the symptoms marked.
            JSONObject sent = request.json();
            JSONObject record = new JSONObject(sent.getJSONObject("symptomMarkers").toString()).put("symptomTypes", sent.opt("symptomTypes"));
            record.put("crtTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
            return store.add("trackRecord", record);
        });
        server.on("GET", "myBpSymptomMarkers/sendAlertSymptomMarkersById", request -> {
            JSONObject record = first(store.find("trackRecord", r -> r.optString("id").equals(request.query.get("id"))));
            if (record == null) {
                throw new IllegalArgumentException("no such record: " + request.query.get("id"));
            }
            record.put("alerted", true);
            return null;
        });
        server.on("GET", "myBpSymptomMarkers/getList", request -> {
            Map<String, String> q = request.query;
            String from = q.getOrDefault("startCrtTime", "");
            String to = q.getOrDefault("endCrtTime", "");
            List<JSONObject> rows = store.find("trackRecord", r -> matches(r, "unitId", q.get("unitId"))
                    && matches(r, "fieldId", q.get("fieldId")) && matches(r, "correct", q.get("correct"))
                    && (q.getOrDefault("symptomCodes", "").isEmpty() || r.toString().contains(q.get("symptomCodes")))
                    && (from.isEmpty() || r.optString("crtTime").compareTo(from) >= 0)
                    && (to.isEmpty() || r.optString("crtTime").substring(0, Math.min(10, r.optString("crtTime").length())).compareTo(to) <= 0));
            return page(rows, q.get("page"), q.get("limit"));
        });
        server.on("GET", "myBpSymptomMarkers/getOneVo", request ->
                first(store.find("trackRecord", r -> r.optString("id").equals(request.query.get("id")))));
        // The stall where a car read its last RFID ("trackCar": carNumber, sty).
        server.on("GET", "myBpCarRFID/getLatestRFID", request -> {
            Object sty = carField(store, request, "sty");
            return sty == null ? null : new JSONObject().put("sty", sty);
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

    /**
     * A task as the task screens show it: named (localName) by the places that it lies in, region to
     * pen, and with the name of its device version (deviceVersionStr; "S" is a sound device), where
     * it has none of its own.
     */
    static JSONObject named(FarmStore store, JSONObject task) throws JSONException {
        JSONObject named = placed(store, task, "segment");
        List<String> names = new ArrayList<>();
        for (String level : new String[]{"region", "area", "field", "segment", "unit"}) {
            if (!named.optString(level + "Name").isEmpty()) {
                names.add(named.optString(level + "Name"));
            }
        }
        String version = task.optString("deviceVersion");
        return named.put("localName", named.optString("localName", String.join("/", names)))
                .put("deviceVersionStr", named.optString("deviceVersionStr", "S".equals(version) ? "声音设备" : version));
    }

    /**
     * A copy of the record with the names of the places that it lies in: from its deepest place id
     * (unitId, the house's, fieldId, areaId, regionId), that place in "trackArea" and those above it
     * name the levels (1 region, 2 area, 3 field, 4 house, whose keys begin with house, 5 pen) that
     * the record leaves unnamed.
     */
    static JSONObject placed(FarmStore store, JSONObject record, String house) throws JSONException {
        String[] levels = {"region", "area", "field", house, "unit"};
        JSONObject placed = new JSONObject(record.toString());
        String id = "";
        for (int i = levels.length - 1; i >= 0 && id.isEmpty(); i--) {
            id = placed.optString(levels[i] + "Id");
        }
        for (JSONObject place = area(store, id); place != null; place = area(store, place.optString("parentId"))) {
            int level = place.optInt("level");
            if (level >= 1 && level <= levels.length && placed.optString(levels[level - 1] + "Name").isEmpty()) {
                placed.put(levels[level - 1] + "Name", place.optString("regionName"));
            }
        }
        return placed;
    }

    /** The place of "trackArea" with the id, or null. */
    static JSONObject area(FarmStore store, String id) {
        return id.isEmpty() ? null : first(store.find("trackArea", a -> a.optString("regionNum").equals(id)));
    }

    /** The pens below the region, area or field that the query names (empty ids don't narrow). */
    static Predicate<JSONObject> under(FarmStore store, Map<String, String> query) {
        return unit -> matches(unit, "regionId", query.get("regionId")) && matches(unit, "areaId", query.get("areaId"))
                && matches(unit, "fieldId", query.get("fieldId")) && matches(unit, "segmentId", query.get("segmentId"));
    }

    /** A field of the patrol car that the query's carNumber names; null for an unknown car. */
    static Object carField(FarmStore store, FarmServer.Request request, String key) {
        JSONObject car = first(store.find("trackCar", c -> c.optString("carNumber").equals(request.query.get("carNumber"))));
        return car == null ? null : car.opt(key);
    }

    /** A filter value that may list several choices ("1,0"); empty means any. */
    static boolean oneOf(JSONObject record, String key, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        for (String choice : wanted.split(",")) {
            if (choice.trim().equals(record.optString(key))) {
                return true;
            }
        }
        return false;
    }

    /** The named states (value 1, value 0) that some of the pens are in. */
    static JSONArray states(List<JSONObject> units, String key, String onName, String offName) throws JSONException {
        JSONArray states = new JSONArray();
        if (count(units, u -> u.optInt(key) == 1) > 0) {
            states.put(new JSONObject().put("statusName", onName).put("statusParamId", key).put("statusValue", 1));
        }
        if (count(units, u -> u.has(key) && u.optInt(key) != 1) > 0) {
            states.put(new JSONObject().put("statusName", offName).put("statusParamId", key).put("statusValue", 0));
        }
        return states;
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
