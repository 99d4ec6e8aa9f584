/*
 * Applies an org configuration payload pushed for a topic. The root JSON's "org_screen_sub" object
 * maps keys to per-org objects; each one has its splash list versioned and merged into the splash
 * store, its theme loaded or cleared, and its extraConfig saved. Every org extraConfig, plus the
 * root's own extraConfig under "global", is gathered into one JSON object that is written to
 * preferences as a single string. Contacts are then told the config changed, and a sync is
 * rescheduled. Steps within one org are guarded separately, so a failing theme does not stop the
 * extraConfig from being saved.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalkbase.splash.SplashDataObject;
import com.alibaba.android.rimet.biz.enterprise.config.ConfigTopicHandler;
import com.alibaba.android.rimet.biz.enterprise.service.CustomThemeLoadManager;
import com.alibaba.android.rimet.biz.splash.SplashDataSource;
import com.alibaba.android.rimet.realm.RealmInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrgConfigTopicHandler implements ConfigTopicHandler {
    @Override
    public boolean compile() {
        return true;
    }

    @Override
    public void handle(String payload) {
        applyConfigJson(payload);
    }

    @Override
    public void start() {
    }

    /**
     * An empty payload, or one that does not parse as JSON, returns before anything is stored,
     * notified or scheduled.
     */
    public final void applyConfigJson(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        JSONObject root = null;
        try {
            root = new JSONObject(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (root == null) {
            return;
        }
        // Collects extraConfig objects keyed by org key, plus "global"; it is written out even
        // when empty, so a payload with none replaces earlier stored data with an empty object.
        JSONObject topObject = new JSONObject();
        final JSONObject subObject = root.optJSONObject("org_screen_sub");
        if (subObject != null) {
            Iterator<String> iterator = subObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject value = subObject.optJSONObject(key);
                if (value != null) {
                    // The object's own orgId wins when positive: orgId 88 under key "123" gives
                    // 88, while a missing or zero orgId under key "123" gives 123.
                    final long orgId = value.optLong("orgId") > 0 ? value.optLong("orgId") : IntegerUtils.parseLong(key);
                    ImLogger.info("splash", "splash", StringUtils.concat("receive:", orgId, value.toString()));
                    // Splash parsing gets the raw key and repeats the same orgId fallback on its
                    // own.
                    parseSplashConfig(value, key);
                    try {
                        // The theme uses the key itself, not the resolved orgId. A non-numeric key
                        // makes Long.valueOf throw, and the catch lets the rest of this org's
                        // handling go on.
                        applyThemeConfig(Long.valueOf(key), value);
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    JSONObject extraConfigJson = JsonUtil.getJsonObject(value, "extraConfig");
                    // Called for every org object, including when extraConfig is absent.
                    RealmInterface.getInstance().saveOrgExtraConfig(orgId, extraConfigJson);

                    // 这里需要把组织级的 extraConfig 数据一起保存到 sp
                    if (extraConfigJson != null) {
                        try {
                            topObject.put(key, extraConfigJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // 保存全局级的字段
        JSONObject globalExtraConfig = JsonUtil.getJsonObject(root, "extraConfig");
        if (globalExtraConfig != null) {
            try {
                topObject.put("global", globalExtraConfig);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        PrefUtil.putString("pref_key_org_config_data", topObject.toString());

        ContactInterface contactInterface = ContactInterface.getInstance();
        if (contactInterface != null) {
            contactInterface.onOrgConfigChanged();
        }
        // Only reached when the payload parsed; every applied payload resets the scheduler, then
        // asks for a sync with 5000.
        ConfigSyncScheduler.getInstance().reset();
        ConfigSyncScheduler.getInstance().scheduleSync(5000);
    }

    /**
     * Returns without touching stored splashes when splashConfig or its "list" array is missing.
     * Having a list is not enough to write anything: the version must also be newer.
     */
    public final void parseSplashConfig(JSONObject orgDetailObj, String orgKey) {
        JSONObject splashConfig = JsonUtil.getJsonObject(orgDetailObj, "splashConfig");
        if (splashConfig == null) {
            return;
        }
        // A missing version reads as 0.
        long version = splashConfig.optLong("version");
        long orgId = orgDetailObj.optLong("orgId");
        if (orgId <= 0 && !TextUtils.isEmpty(orgKey)) {
            orgId = IntegerUtils.parseLong(orgKey);
        }

        JSONArray splashArray = splashConfig.optJSONArray("list");
        if (splashArray == null) {
            return;
        }
        List<SplashDataObject> splashList = new ArrayList<>();
        int length = splashArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = splashArray.optJSONObject(i);
            if(jsonObject == null) {
                continue;
            }

            SplashDataObject item = new SplashDataObject();
            item.splashId = jsonObject.optString("splashId");
            item.type = jsonObject.optInt("type");
            item.mediaId = jsonObject.optString("mediaId");
            item.jumpUrl = jsonObject.optString("jumpUrl");
            item.startTime = jsonObject.optLong("startTime");
            item.endTime = jsonObject.optLong("endTime");
            item.startLoadTime = jsonObject.optLong("startLoadTime");
            item.duration = jsonObject.optLong("duration");
            item.priority = jsonObject.optInt("priority");
            item.attachmentMediaId = jsonObject.optString("attachmentMediaId");
            item.textColor = jsonObject.optString("textColor");
            item.orgId = orgId;
            if(orgId <= 0 && !TextUtils.isEmpty(orgKey)) {
                item.orgId = IntegerUtils.parseLong(orgKey);
            }

            // Entries without a splashId or mediaId are dropped, so a list of only such entries
            // saved under a newer version empties the org's splashes.
            if(TextUtils.isEmpty(item.splashId) || TextUtils.isEmpty(item.mediaId)) {
                continue;
            }
            splashList.add(item);
        }

        //save splashs
        long curVersion = PrefUtil.getLong(
                StringUtils.concat(
                        "pref_key_org_splash_version", orgId
                )
        );
        // Only a strictly newer version replaces stored splashes. The version key uses the
        // object's orgId, or the fallback parsed from the key when it is missing. An empty list with
        // a newer version still clears the org's splashes.
        if (version > curVersion) {
            PrefUtil.putLong(
                    StringUtils.concat(
                            "pref_key_org_splash_version", orgId
                    ),
                    version
            );
            mergeSplashData(orgId, splashList);
        }
    }

    /**
     * themeConfig holds URL-encoded JSON with url, md5 and optional priority. The theme is cleared
     * if the text is empty, cannot be decoded, is not JSON, or lacks md5 or url. For example, the
     * encoded form of {"url":"u","md5":"m"} loads with priority 0.
     */
    public final void applyThemeConfig(final long cid, JSONObject object) {
        if (object == null) {
            return;
        }
        String themeConfigString = null;
        JSONObject jsonObject = null;
        try {
            String themeConfig = object.optString("themeConfig");
            if(TextUtils.isEmpty(themeConfig)) {
                CustomThemeLoadManager.getInstance().clearTheme(cid);
                return;
            }
            // Malformed percent sequences make decode throw IllegalArgumentException. This is not
            // caught here; it reaches the catch around the call in applyConfigJson.
            themeConfigString = URLDecoder.decode(themeConfig, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(themeConfigString)) {
            CustomThemeLoadManager.getInstance().clearTheme(cid);
            return;
        }
        try {
            jsonObject = new JSONObject(themeConfigString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            CustomThemeLoadManager.getInstance().clearTheme(cid);
            return;
        }
        String md5 = jsonObject.optString("md5");
        String url = jsonObject.optString("url");
        long priority = jsonObject.optLong("priority", 0);
        if(TextUtils.isEmpty(md5) || TextUtils.isEmpty(url)) {
            CustomThemeLoadManager.getInstance().clearTheme(cid);
        } else {
            CustomThemeLoadManager.getInstance().loadTheme(cid, url, md5, priority);
        }
    }

    /**
     * Replaces the org's stored splashes with the new list. Any stored entry that has the same
     * splashId, orgId and mediaId hands its status to the new item. For example, stored {A, m1,
     * status s} and new {A, m1} gives s, while new {A, m2} keeps the new item's own status.
     */
    public final void mergeSplashData(long orgId, List<SplashDataObject> splashList) {
        SplashDataSource splashStore = new SplashDataStore();
        // Only up to 1000 stored entries are read, so the status of entries past that count is not
        // carried over.
        List<SplashDataObject> dbSplashs = splashStore.queryBySize(orgId, 1000);
        if(dbSplashs == null || dbSplashs.size() <=0 ) {
            splashStore.deleteOrgSplashData(orgId);
            splashStore.bulkMerge(splashList);
            SplashCacheNotifier.notifyChanged();
            return;
        } else {
            Map<String, SplashDataObject> dbMap = new HashMap<String, SplashDataObject>();
            for(SplashDataObject item:dbSplashs){
                // Stored entries without a splashId cannot be matched. If two entries share an id,
                // the later one overwrites the earlier in the map.
                if(item == null || TextUtils.isEmpty(item.splashId)){
                    continue;
                }
                dbMap.put(item.splashId, item);
            }
            // keep the stored status of splashes that did not change
            for(SplashDataObject item:splashList){
                if(item == null){
                    continue;
                }
                SplashDataObject dbObject = dbMap.get(item.splashId);
                if(dbObject != null && item.orgId == dbObject.orgId
                        && TextUtils.equals(item.mediaId, dbObject.mediaId)) {
                    item.status = dbObject.status;
                }
            }
            // Deleting before bulkMerge makes the org's stored set exactly the new list, and the
            // notifier runs only after the write.
            splashStore.deleteOrgSplashData(orgId);
            splashStore.bulkMerge(splashList);
            SplashCacheNotifier.notifyChanged();
        }
    }
}
