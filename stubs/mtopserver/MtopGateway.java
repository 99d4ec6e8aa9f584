/*
 * Stand-in for the mtop gateway and the app-update (MUDP) service behind it, which can't be had.
 * The update service keeps the patch configurations published for each app version, and the
 * requests that reach it; a client asking for its version gets that version's configuration
 * ("{}" when none).
 */
package mtopserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public final class MtopGateway {

    public static final String MUDP_UPDATE = "mtop.client.mudp.update";

    public static final Map<String, String> PATCHES = new HashMap<>();
    public static final List<JSONObject> RECEIVED = new ArrayList<>();

    private MtopGateway() {
    }

    public static synchronized void publishPatch(String appVersion, String patchConfig) {
        PATCHES.put(appVersion, patchConfig);
    }

    public static synchronized MtopResponse call(String appKey, String api, String method, JSONObject params) {
        if (!MUDP_UPDATE.equals(api)) {
            return new MtopResponse(api, "FAIL_SYS_API_NOT_FOUNDED", null);
        }
        RECEIVED.add(params);
        if (params.getString("identifier") == null) {
            return new MtopResponse(api, "FAIL_BIZ_PARAM_MISS", null);
        }
        String config = PATCHES.get(params.getString("appVersion"));
        return new MtopResponse(api, "SUCCESS", (config == null ? "{}" : config).getBytes(StandardCharsets.UTF_8));
    }
}
