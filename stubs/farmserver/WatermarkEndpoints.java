package farmserver;

import static farmserver.EartagEndpoints.eq;

import java.text.SimpleDateFormat;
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
 * crtTime "yyyy-MM-dd HH:mm:ss", the figures and image urls);</li>
 * <li>"sprayCleaning", "unitTempWatch": the shower-head cleaning and disinfection feedback records
 * (the same place fields, jobNo, crtTime, imageUrl);</li>
 * <li>"algorithmUrl": where the recognition model lies (url);</li>
 * <li>"evcIntegral": the points that people earned (jobNo, partyName, number, crtTime); the
 * signed-in user is found in "users" (token, jobNo).</li>
 * </ul>
 */
final class WatermarkEndpoints implements FarmServer.Part {

    /** The filters that the record lists take from their query or body. */
    private static final String[] FILTERS = {"regionId", "areaId", "fieldId", "roomTypeId", "unitId", "status", "jobNo"};

    @Override
    public void register(FarmServer server) {
        FarmStore store = server.store;

        // A page of the reports that match the query's filters, newest first.
        server.on("GET", "comfortPig/getList", request -> rows(store, "comfortPig", request.query, r -> true));

        // The same, of the signed-in user's own reports (by job number).
        server.on("GET", "comfortPig/getCurrentLoginList", request -> rows(store, "comfortPig", request.query,
                eq("jobNo", request.query.getOrDefault("jobNo", ""))));

        // How many reports there are, and how many of them came today.
        server.on("GET", "comfortPig/getCount", request -> {
            List<JSONObject> all = store.list("comfortPig");
            long current = all.stream().filter(today()).count();
            return new JSONObject().put("totalCount", all.size()).put("currentCount", current);
        });

        // The points ranking, overall and of today: one row a person, most points first.
        server.on("GET", "evcIntegral/getOrders", request -> ranking(store.list("evcIntegral")));
        server.on("GET", "evcIntegral/getNews", request -> ranking(store.find("evcIntegral", today())));

        // The signed-in user's points, overall (status 1) or of today.
        server.on("GET", "evcIntegral/getCurrentIntegral", request -> {
            JSONObject user = EartagEndpoints.first(store.find("users", eq("token", request.header("Solmetix-Auth"))));
            Predicate<JSONObject> mine = eq("jobNo", user == null ? "" : user.optString("jobNo"));
            List<JSONObject> earned = store.find("evcIntegral",
                    "1".equals(request.query.get("status")) ? mine : mine.and(today()));
            return String.valueOf(earned.stream().mapToInt(r -> r.optInt("number")).sum());
        });

        // A page of the shower-head cleanings and of the disinfection feedbacks, by the body's filters.
        for (String table : new String[]{"sprayCleaning", "unitTempWatch"}) {
            server.on("POST", table + "/getList", request -> {
                JSONObject body = request.json();
                Map<String, String> fields = new HashMap<>();
                for (String key : body.keySet()) {
                    fields.put(key, body.optString(key));
                }
                return rows(store, table, fields, r -> true);
            });
        }

        // Where the shower-head check's recognition model lies: the latest row of "algorithmUrl"
        // (url), or none.
        server.on("GET", "sprayCleaning/getAlgorithmUrl", request -> {
            List<JSONObject> urls = store.list("algorithmUrl");
            return urls.isEmpty() ? null : urls.get(urls.size() - 1).optString("url");
        });

        // The reports of the watermark cameras: herd comfort, air filters, shower-head cleaning,
        // disinfection feedback and work affairs, each kept in its table.
        String[][] reports = {{"comfortPig/add", "comfortPig"}, {"airFilterCamera/add", "airFilterCamera"},
                {"sprayCleaning/add", "sprayCleaning"}, {"unitTempWatch/add", "unitTempWatch"},
                {"myWaterCamera/add", "myWaterCamera"}};
        for (String[] r : reports) {
            server.on("POST", r[0], request -> report(store, r[1], request));
        }
    }

    /**
     * A report as the app sends it, kept with its time of arrival and, when the app leaves it
     * out, the signed-in user's job number.
     */
    private static JSONObject report(FarmStore store, String table, FarmServer.Request request) throws Exception {
        JSONObject record = request.json();
        if (!record.has("crtTime")) {
            record.put("crtTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        }
        if (!record.has("jobNo")) {
            JSONObject user = EartagEndpoints.first(store.find("users", eq("token", request.header("Solmetix-Auth"))));
            record.put("jobNo", user == null ? "" : user.optString("jobNo"));
        }
        return store.add(table, record);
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
        List<JSONObject> rows = new java.util.ArrayList<>(people.values());
        rows.sort((a, b) -> b.optInt("number") - a.optInt("number"));
        return new JSONObject().put("total", rows.size()).put("rows", new JSONArray(rows));
    }

    private static JSONObject rows(FarmStore store, String table, Map<String, String> query,
                                   Predicate<JSONObject> own) throws Exception {
        Predicate<JSONObject> match = own;
        for (String filter : FILTERS) {
            String value = query.get(filter);
            if (value != null && !value.isEmpty()) {
                match = match.and(eq(filter, value));
            }
        }
        List<JSONObject> found = store.find(table, match);
        found.sort((a, b) -> b.optString("crtTime").compareTo(a.optString("crtTime")));
        int page = Math.max(1, EartagEndpoints.parseInt(query.get("page"), 1));
        int limit = Math.max(1, EartagEndpoints.parseInt(query.get("limit"), 10));
        int from = Math.min(found.size(), (page - 1) * limit);
        return new JSONObject().put("total", found.size())
                .put("rows", new JSONArray(found.subList(from, Math.min(found.size(), from + limit))));
    }
}
