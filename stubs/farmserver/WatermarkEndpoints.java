package farmserver;

import static farmserver.EartagEndpoints.eq;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the farm platform's server stand-in (see FarmServer): the endpoints of the watermark
 * cameras' herd reports (com/solmetix/watermark). What the platform knows is put in its tables by
 * whoever runs it (the start, a test):
 * <ul>
 * <li>"comfortPig": the herd-comfort reports (regionId, areaId, fieldId, unitId, status, jobNo,
 * crtTime "yyyy-MM-dd HH:mm:ss", the figures and image urls).</li>
 * </ul>
 */
final class WatermarkEndpoints implements FarmServer.Part {

    /** The filters that the report list takes from its query. */
    private static final String[] FILTERS = {"regionId", "areaId", "fieldId", "unitId", "status"};

    @Override
    public void register(FarmServer server) {
        FarmStore store = server.store;

        // A page of the reports that match the query's filters, newest first.
        server.on("GET", "comfortPig/getList", request -> rows(store, request.query, null));

        // The same, of the signed-in user's own reports (by job number).
        server.on("GET", "comfortPig/getCurrentLoginList",
                request -> rows(store, request.query, eq("jobNo", request.query.getOrDefault("jobNo", ""))));

        // How many reports there are, and how many of them came today.
        server.on("GET", "comfortPig/getCount", request -> {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            List<JSONObject> all = store.list("comfortPig");
            long current = all.stream().filter(r -> r.optString("crtTime").startsWith(today)).count();
            return new JSONObject().put("totalCount", all.size()).put("currentCount", current);
        });
    }

    private static JSONObject rows(FarmStore store, java.util.Map<String, String> query, Predicate<JSONObject> own)
            throws Exception {
        Predicate<JSONObject> match = own != null ? own : r -> true;
        for (String filter : FILTERS) {
            String value = query.get(filter);
            if (value != null && !value.isEmpty()) {
                match = match.and(eq(filter, value));
            }
        }
        List<JSONObject> found = store.find("comfortPig", match);
        found.sort((a, b) -> b.optString("crtTime").compareTo(a.optString("crtTime")));
        int page = Math.max(1, EartagEndpoints.parseInt(query.get("page"), 1));
        int limit = Math.max(1, EartagEndpoints.parseInt(query.get("limit"), 10));
        int from = Math.min(found.size(), (page - 1) * limit);
        return new JSONObject().put("total", found.size())
                .put("rows", new JSONArray(found.subList(from, Math.min(found.size(), from + limit))));
    }
}
