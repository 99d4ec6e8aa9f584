package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.dingtalkbase.splash.SplashDataObject;
import com.alibaba.android.rimet.biz.splash.SplashDataSource;
import com.alibaba.doraemon.Doraemon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The organisations' splash screens, kept per organisation in the preferences "splash_store", in
 * the order merged; a merge replaces a splash of the same id.
 */
public class SplashDataStore implements SplashDataSource {

    private static SharedPreferences prefs() {
        return Doraemon.getContext().getSharedPreferences("splash_store", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized List<SplashDataObject> queryBySize(long orgId, int size) {
        List<SplashDataObject> splashes = new ArrayList<>();
        JSONArray stored = read(orgId);
        for (int i = 0; i < stored.length() && splashes.size() < size; i++) {
            splashes.add(fromJson(stored.optJSONObject(i)));
        }
        return splashes;
    }

    @Override
    public synchronized void deleteOrgSplashData(long orgId) {
        prefs().edit().remove(String.valueOf(orgId)).commit();
    }

    @Override
    public synchronized void bulkMerge(List<SplashDataObject> splashes) {
        Map<Long, Map<String, SplashDataObject>> byOrg = new LinkedHashMap<>();
        for (SplashDataObject splash : splashes) {
            Map<String, SplashDataObject> merged = byOrg.get(splash.orgId);
            if (merged == null) {
                merged = new LinkedHashMap<>();
                for (SplashDataObject stored : queryBySize(splash.orgId, Integer.MAX_VALUE)) {
                    merged.put(stored.splashId, stored);
                }
                byOrg.put(splash.orgId, merged);
            }
            merged.put(splash.splashId, splash);
        }
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<Long, Map<String, SplashDataObject>> org : byOrg.entrySet()) {
            JSONArray array = new JSONArray();
            for (SplashDataObject splash : org.getValue().values()) {
                array.put(toJson(splash));
            }
            editor.putString(String.valueOf(org.getKey()), array.toString());
        }
        editor.commit();
    }

    private static JSONArray read(long orgId) {
        try {
            return new JSONArray(prefs().getString(String.valueOf(orgId), "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static JSONObject toJson(SplashDataObject splash) {
        try {
            return new JSONObject().put("splashId", splash.splashId).put("type", splash.type).put("mediaId", splash.mediaId)
                    .put("jumpUrl", splash.jumpUrl).put("startTime", splash.startTime).put("endTime", splash.endTime)
                    .put("startLoadTime", splash.startLoadTime).put("duration", splash.duration)
                    .put("priority", splash.priority).put("attachmentMediaId", splash.attachmentMediaId)
                    .put("textColor", splash.textColor).put("orgId", splash.orgId).put("status", splash.status);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SplashDataObject fromJson(JSONObject json) {
        SplashDataObject splash = new SplashDataObject();
        splash.splashId = json.optString("splashId");
        splash.type = json.optInt("type");
        splash.mediaId = json.optString("mediaId");
        splash.jumpUrl = json.optString("jumpUrl");
        splash.startTime = json.optLong("startTime");
        splash.endTime = json.optLong("endTime");
        splash.startLoadTime = json.optLong("startLoadTime");
        splash.duration = json.optLong("duration");
        splash.priority = json.optInt("priority");
        splash.attachmentMediaId = json.optString("attachmentMediaId");
        splash.textColor = json.optString("textColor");
        splash.orgId = json.optLong("orgId");
        splash.status = json.optInt("status");
        return splash;
    }
}
