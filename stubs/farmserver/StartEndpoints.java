package farmserver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the farm platform's server stand-in (see FarmServer): the endpoints on the start's
 * path. The plug-in versions that the platform offers are records of the table "appVersion"
 * (appCode, appType, appVersion, appUpdateFile, ..., isForceUpgrade), put there by whoever runs
 * the platform (the start, a test); uploads go to the table "files" and are fetched back.
 */
final class StartEndpoints implements FarmServer.Part {

    @Override
    public void register(FarmServer server) {
        FarmStore store = server.store;

        // The versions of a plug-in, the newest offered first.
        server.on("POST", "appVersion/getNewInstall", request -> {
            JSONObject query = request.json();
            List<JSONObject> versions = store.find("appVersion", v ->
                    v.optString("appCode").equals(query.optString("appCode"))
                            && v.optString("appType", "1").equals(query.optString("appType", "1")));
            JSONArray newestFirst = new JSONArray();
            for (int i = versions.size() - 1; i >= 0; i--) {
                newestFirst.put(versions.get(i));
            }
            return newestFirst;
        });

        // A file with its fields (appCode, lifecycle, ...); the answer says where it is kept.
        server.on("POST", "file/oss/object/upload", request -> {
            JSONObject record = server.keepUpload(request);
            return record.put("path", "file/fetch/" + record.getString("id"));
        });

        server.on("GET", "file/fetch/", request -> {
            byte[] content = store.file(request.path.substring(request.path.lastIndexOf('/') + 1));
            return content == null
                    ? FarmServer.Reply.json(404, FarmServer.envelope(404, "no such file", null))
                    : new FarmServer.Reply(200, "application/octet-stream", content);
        });
    }
}
