package farmserver;

import static farmserver.EartagEndpoints.eq;
import static farmserver.EartagEndpoints.first;
import static farmserver.EartagEndpoints.now;

import org.json.JSONObject;

/**
 * The ultrasound part's endpoints (b_scan): the probe's binding check, the measure and model-use
 * logs, the kept and checked scan images, and the field at a place. A probe is bound when the
 * table "bpDevice" holds its deviceId; the platform's administrators bind probes, so this stand-in
 * has none of its own. Fields with their place are the table "fieldLocation" (longitude,
 * latitude, fieldId, fieldName, companyId, companyName).
 */
final class BScanEndpoints implements FarmServer.Part {

    /** A field is found when the place is within this many degrees of its recorded place. */
    private static final double FIELD_RADIUS = 0.05;

    @Override
    public void register(FarmServer server) {
        FarmStore store = server.store;
        server.on("GET", "myBpMeasureDetail/checkIsBind", request -> {
            String deviceId = request.query.get("deviceId");
            if (first(store.find("bpDevice", eq("deviceId", deviceId))) == null) {
                return FarmServer.Reply.json(200, FarmServer.envelope(300,
                        "设备未绑定\n探头" + deviceId + "未绑定，请联系管理员绑定后使用", null));
            }
            return true;
        });
        server.on("GET", "myBpMeasureDetail/addMeasureDetail", request -> {
            String deviceId = request.query.get("deviceId");
            store.add("bpMeasureDetail", new JSONObject().put("deviceId", deviceId).put("createTime", now()));
            return EartagEndpoints.message("新增成功");
        });
        server.on("POST", "myBpModelLog/addModelLog", request -> {
            store.add("bpModelLog", request.json().put("createTime", now()));
            return EartagEndpoints.message("新增成功");
        });
        server.on("POST", "infer_yolo_v6/image/upload", request -> {
            JSONObject image = request.json();
            store.add("bpImage", image.put("createTime", now()));
            return image.getString("id");
        });
        server.on("POST", "infer_yolo_v6/check_result", request -> {
            JSONObject check = request.json();
            JSONObject result = first(store.find("bpInfer", eq("data_uuid", check.optString("data_uuid"))));
            if (result == null) {
                return EartagEndpoints.fail("记录不存在");
            }
            result.put("check_result", check.opt("check_result"));
            return EartagEndpoints.message("提交成功");
        });
        server.on("GET", "longitudeAndDimension/getField", request -> {
            double longitude = Double.parseDouble(request.query.get("longitude"));
            double latitude = Double.parseDouble(request.query.get("latitude"));
            JSONObject nearest = null;
            double best = FIELD_RADIUS;
            for (JSONObject field : store.list("fieldLocation")) {
                double d = Math.hypot(field.getDouble("longitude") - longitude, field.getDouble("latitude") - latitude);
                if (d <= best) {
                    best = d;
                    nearest = field;
                }
            }
            if (nearest == null) {
                return EartagEndpoints.fail("未查询到所在场");
            }
            return nearest;
        });
    }
}
