/*
 * Manages per-organization splash screens: it fetches splash models from a data source, picks the
 * first one valid now, stores that choice and a has-more flag in the "PreferenceForAppStart"
 * preference file, and starts media downloads for it. selectNext is the one place that chooses a
 * splash, and it always rewrites the three preference keys (realm_splash_org,
 * realm_splash_has_more, realm_splash) through setSplashPreference. getRealmSplash reads those
 * keys at start-up and reselects from the stored org's list, while saveSplash can turn the
 * has-more flag back on. Deleting expired media runs after a full load, at most once every seven
 * days.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.splash.SplashDataObject;
import com.alibaba.android.rimet.realm.RealmInterface;
import com.alibaba.android.rimet.realm.config.datasource.RealmSplashDataSource;
import com.alibaba.android.rimet.realm.config.model.EntRealmSplashModel;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RealmSplashManager {
    /**
     * Supplies splash lists asynchronously through an ApiEventListener and synchronously through
     * getSplash(orgId), which getRealmSplash uses, and persists lists in saveSplash.
     */
    public RealmSplashDataSource dataSource;
    /**
     * Downloads splash media, reports a splash's local media path (empty when not yet downloaded)
     * and deletes media for expired splashes.
     */
    public SplashMediaDownloader splashDownloader;

    /**
     * The holder class is initialized on first access, so the instance is built lazily, and JVM
     * class initialization makes that first build happen once even under concurrent calls.
     */
    public static RealmSplashManager getInstance() {
        return RealmSplashManager.SingletonHolder.instance;
    }

    private RealmSplashManager() {
        this.dataSource = new RealmSplashDataSourceImpl();
        this.splashDownloader = new SplashMediaDownloader();
    }

    /**
     * Converts every received model and hands the list to the caller before starting the throttled
     * expired-media cleanup on that same list.
     */
    public void loadAllSplash(final Callback<List<SplashDataObject>> callback) {
        final ArrayList<SplashDataObject> result = new ArrayList<>();
        this.dataSource.getAllSplash(new ApiEventListener<List<EntRealmSplashModel>>() {
            @Override
            public void onDataReceived(List<EntRealmSplashModel> list) {
                for (EntRealmSplashModel entRealmSplashModel : list) {
                    Long orgId = entRealmSplashModel.orgId;
                    // A model without an orgId is stored under org 0 rather than failing the
                    // conversion.
                    result.add(RealmSplashManager.convertSplash(orgId != null ? orgId : 0L, entRealmSplashModel));
                }
                callback.onSuccess(result);
                RealmSplashManager.this.cleanExpiredSplash(result);
            }

            @Override
            public void onException(String errorCode, String errorMessage) {
                callback.onException(errorCode, errorMessage);
                TraceUtils.trace("splash", TextJoiner.join("splash data retrieve exception", errorMessage));
            }

            @Override
            public void onProgress(Object data, int progress) {
                // The progress payload is cast unchecked to the callback's list type, so the data
                // source must send a List of SplashDataObject here.
                callback.onProgress((List<SplashDataObject>) data, progress);
            }
        });
    }

    private static SplashDataObject convertSplash(long orgId, EntRealmSplashModel entRealmSplashModel) {
        return toSplashDataObject(orgId, entRealmSplashModel);
    }

    /**
     * Cleanup is skipped when the config switch is off, and also when under 604800000 ms (7 days)
     * have passed since the stored clean time. For example, a last clean at T and now at T+3 days
     * skips, while T+8 days cleans and stores a new time. The stored default is 0, so the first
     * run cleans.
     */
    public final void cleanExpiredSplash(List<SplashDataObject> list) {
        boolean cleanDue = false;
        if (!SplashConfig.isCleanExpiredEnabled()) {
            return;
        }
        long now = ActivityUtils.getCurrentTime();
        long lastCleanTime = PrefUtils.getLong("pref_key_splash_cache_clean_time", 0L);
        if (now - lastCleanTime >= 604800000L) {
            cleanDue = true;
        }
        if (!cleanDue) {
            TraceUtils.trace("splash", "expired exclusive splash cleaned within 7 days, skip clean process");
            return;
        }
        TraceUtils.trace("splash", "clean expired exclusive splash");
        this.splashDownloader.cleanExpired(list);
        // The stamp is written only after cleanExpired returns, so a throw there leaves the old
        // time and the next load tries again.
        PrefUtils.putLong("pref_key_splash_cache_clean_time", ActivityUtils.getCurrentTime());
    }

    /**
     * Org 0 returns without touching preferences. A non-realm org resets the stored selection. A
     * realm org fetches its list asynchronously, lets selectNext store the choice (without the
     * birthday check), and downloads media only when no local path exists yet.
     */
    public void selectRealmSplash(final long orgId) {
        if (orgId == 0) {
            return;
        }
        if (RealmInterface.getInstance().isRealmOrg(orgId)) {
            TraceUtils.trace("splash", "selectRealmSplash " + orgId);
            this.dataSource.getSplash(orgId, new ApiEventListener<List<EntRealmSplashModel>>() {
                @Override
                public void onDataReceived(List<EntRealmSplashModel> list) {
                    EntRealmSplashModel selectNext = RealmSplashManager.this.selectNext(orgId, false, list);
                    // An empty local path means this splash's main media has not been downloaded,
                    // so existing files are not fetched again.
                    if (selectNext != null && TextUtils.isEmpty(RealmSplashManager.this.splashDownloader.getLocalPath(orgId, selectNext.splashId, selectNext.mediaId))) {
                        RealmSplashManager.this.downloadSplashMedia(orgId, selectNext);
                    }
                }

                @Override
                public void onException(String errorCode, String errorMessage) {
                    TraceUtils.trace("splash", errorMessage);
                }

                @Override
                public void onProgress(Object data, int progress) {
                }
            });
            return;
        }
        TraceUtils.trace("splash", "no realm org, set null");
        setSplashPreference(0L, null, false);
    }

    /**
     * Returns null for a null model. Numeric fields go through ConfigUtils conversions, and orgId
     * comes from the parameter, not the model, so a caller can substitute 0 for a missing org.
     */
    public static SplashDataObject toSplashDataObject(long orgId, EntRealmSplashModel entRealmSplashModel) {
        if (entRealmSplashModel == null) {
            return null;
        }
        SplashDataObject splashDataObject = new SplashDataObject();
        splashDataObject.splashId = entRealmSplashModel.splashId;
        splashDataObject.type = ConfigUtils.toInt(entRealmSplashModel.type);
        splashDataObject.mediaId = entRealmSplashModel.mediaId;
        splashDataObject.jumpUrl = entRealmSplashModel.jumpUrl;
        splashDataObject.startTime = ConfigUtils.toLong(entRealmSplashModel.startTime);
        splashDataObject.endTime = ConfigUtils.toLong(entRealmSplashModel.endTime);
        splashDataObject.startLoadTime = ConfigUtils.toLong(entRealmSplashModel.startLoadTime);
        splashDataObject.duration = ConfigUtils.toInt(entRealmSplashModel.duration);
        splashDataObject.priority = ConfigUtils.toInt(entRealmSplashModel.priority);
        splashDataObject.attachmentMediaId = entRealmSplashModel.attachmentMediaId;
        splashDataObject.textColor = entRealmSplashModel.textColor;
        splashDataObject.orgId = orgId;
        return splashDataObject;
    }

    /**
     * Turns has-more back on only when the list is non-empty and belongs to the org currently
     * stored for start-up, so getRealmSplash consults the list again. It never turns the flag off.
     */
    public void saveSplash(long orgId, List<EntRealmSplashModel> list) {
        if (PrefUtils.getFileLong("PreferenceForAppStart", "realm_splash_org", 0L) == orgId && list != null && list.size() > 0) {
            PrefUtils.putFileBoolean("PreferenceForAppStart", "realm_splash_has_more", true);
        }
        this.dataSource.saveSplash(orgId, list);
    }

    /**
     * Returns null and resets preferences when the stored org is no longer a realm org. It also
     * returns null while has-more is false. Otherwise it reads the list synchronously and
     * reselects with the birthday check, which rewrites the stored preferences.
     */
    public SplashDataObject getRealmSplash() {
        long orgId = PrefUtils.getFileLong("PreferenceForAppStart", "realm_splash_org", 0L);
        if (!RealmInterface.getInstance().isRealmOrg(orgId)) {
            setSplashPreference(0L, null, false);
            return null;
        }
        if (!PrefUtils.getFileBoolean("PreferenceForAppStart", "realm_splash_has_more", false)) {
            TraceUtils.trace("splash", TextJoiner.join("no more realm splash@", String.valueOf(orgId)));
            return null;
        }
        return toSplashDataObject(orgId, selectNext(orgId, true, this.dataSource.getSplash(orgId)));
    }

    /**
     * Calling with (0, null, false) is the reset used throughout: org 0, has-more false and an
     * empty JSON string.
     */
    public final void setSplashPreference(long orgId, @Nullable EntRealmSplashModel entRealmSplashModel, boolean hasMore) {
        String splashId;
        if (entRealmSplashModel != null) {
            splashId = entRealmSplashModel.splashId;
        } else {
            splashId = null;
        }
        TraceUtils.trace("splash", TextJoiner.join("set splash to org:", String.valueOf(orgId), ", ", splashId));
        PrefUtils.putFileBoolean("PreferenceForAppStart", "realm_splash_has_more", hasMore);
        PrefUtils.putFileLong("PreferenceForAppStart", "realm_splash_org", orgId);
        PrefUtils.putFileString("PreferenceForAppStart", "realm_splash", toJsonString(orgId, entRealmSplashModel));
    }

    /**
     * Writes the model's raw field values, not the ConfigUtils-converted ones, plus the given
     * orgId and the inUse flag. Returns an empty string for a null model or on a JSONException.
     */
    public static String toJsonString(long orgId, EntRealmSplashModel entRealmSplashModel) {
        if (entRealmSplashModel == null) {
            return "";
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("splashId", entRealmSplashModel.splashId);
            jSONObject.put("type", entRealmSplashModel.type);
            jSONObject.put("mediaId", entRealmSplashModel.mediaId);
            jSONObject.put("jumpUrl", entRealmSplashModel.jumpUrl);
            jSONObject.put("startTime", entRealmSplashModel.startTime);
            jSONObject.put("startLoadTime", entRealmSplashModel.startLoadTime);
            jSONObject.put("endTime", entRealmSplashModel.endTime);
            jSONObject.put("duration", entRealmSplashModel.duration);
            jSONObject.put("priority", entRealmSplashModel.priority);
            jSONObject.put("attachmentMediaId", entRealmSplashModel.attachmentMediaId);
            jSONObject.put("textColor", entRealmSplashModel.textColor);
            jSONObject.put("orgId", orgId);
            jSONObject.put("inUse", entRealmSplashModel.inUse);
            return jSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            TraceUtils.trace("splash", TextJoiner.join("convert exception ", e.getMessage()));
            return "";
        }
    }

    /**
     * Downloads media for the first model whose splashId matches. The model's own orgId wins over
     * the argument, and no match does nothing.
     */
    public void downloadSplashById(final long orgId, final String splashId) {
        this.dataSource.getSplash(orgId, new ApiEventListener<List<EntRealmSplashModel>>() {
            @Override
            public void onDataReceived(List<EntRealmSplashModel> list) {
                for (EntRealmSplashModel entRealmSplashModel : list) {
                    if (entRealmSplashModel != null && TextUtils.equals(entRealmSplashModel.splashId, splashId)) {
                        RealmSplashManager.this.downloadSplashMedia(entRealmSplashModel.orgId != null ? entRealmSplashModel.orgId : orgId, entRealmSplashModel);
                        return;
                    }
                }
            }

            @Override
            public void onException(String errorCode, String errorMessage) {
                TraceUtils.trace("splash", errorMessage);
            }

            @Override
            public void onProgress(Object data, int progress) {
            }
        });
    }

    /**
     * Issues two independent downloads for the main media and the attachment media. A null model
     * is ignored.
     */
    public void downloadSplashMedia(long orgId, EntRealmSplashModel splashModel) {
        if (splashModel != null) {
            TraceUtils.trace("splash", TextJoiner.join("download splash res@", splashModel.splashId));
            this.splashDownloader.download(orgId, splashModel, splashModel.mediaId, null);
            this.splashDownloader.download(orgId, splashModel, splashModel.attachmentMediaId, null);
        }
    }

    /**
     * Returns 0 when no realm splash org has been stored.
     */
    public long getRealmSplashOrg() {
        return PrefUtils.getFileLong("PreferenceForAppStart", "realm_splash_org", 0L);
    }

    /**
     * Stores the chosen model with has-more true unless it is the last list element. For example,
     * in a list of 3, index 0 gives true and index 2 gives false. has-more reflects position only,
     * not whether later entries are valid. An empty list or no valid entry resets preferences and
     * returns null.
     */
    public final EntRealmSplashModel selectNext(long orgId, boolean checkBirthday, List<EntRealmSplashModel> list) {
        boolean hasMore;
        EntRealmSplashModel entRealmSplashModel = null;
        if (list != null && list.size() != 0) {
            int selectIndex = selectIndex(checkBirthday, list);
            if (selectIndex >= 0 && selectIndex < list.size()) {
                entRealmSplashModel = list.get(selectIndex);
                if (selectIndex < list.size() - 1) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                setSplashPreference(orgId, entRealmSplashModel, hasMore);
            } else {
                TraceUtils.trace("splash", TextJoiner.concat("no valid splash @", orgId));
                setSplashPreference(0L, null, false);
            }
            return entRealmSplashModel;
        }
        TraceUtils.trace("splash", TextJoiner.concat("selectNext: splash list empty @", orgId));
        setSplashPreference(0L, null, false);
        return null;
    }

    /**
     * Returns the index of the first entry whose time window holds now (both ends inclusive) and
     * whose mediaId is non-empty. With checkBirthday set, an entry of type 2 also needs the org's
     * birthday time. Returns -1 when none qualifies. For example, [expired, valid, valid] gives 1.
     */
    public final int selectIndex(boolean checkBirthday, List<EntRealmSplashModel> list) {
        boolean found = false;
        if (list == null || list.size() == 0) {
            return -1;
        }
        long now = ActivityUtils.getCurrentTime();
        Iterator<EntRealmSplashModel> it = list.iterator();
        int index = -1;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // The index advances before the null check, so null entries still count and the result
            // matches the list position.
            index++;
            EntRealmSplashModel next = it.next();
            if (next != null) {
                long startTime = next.startTime;
                if (now >= startTime && now <= next.endTime) {
                    if (TextUtils.isEmpty(next.mediaId)) {
                        TraceUtils.trace("splash", TextJoiner.concat("splash no mediaId:", next.splashId, " @", next.orgId));
                    } else if (checkBirthday && ConfigUtils.toIntWithDefault(next.type, Integer.MAX_VALUE) == 2 && !BirthdayUtils.isBirthdayTime(ConfigUtils.toLong(next.orgId), now)) {
                        // type 2 splashes are only shown on the birthday
                        TraceUtils.trace("splash", TextJoiner.concat("splash no birthday time:", next.splashId, ", time:", now, " @", next.orgId));
                    } else {
                        // Stops at the first qualifying entry, so list order decides priority.
                        found = true;
                        break;
                    }
                } else {
                    TraceUtils.trace("splash", TextJoiner.concat("splash not in time:", next.splashId, ", time:", now, " @", next.orgId));
                }
            }
        }
        if (found) {
            return index;
        }
        return -1;
    }

    /**
     * Holds the lazily created singleton; its private constructor prevents other instances of the
     * holder.
     */
    public static class SingletonHolder {
        public static RealmSplashManager instance = new RealmSplashManager();

        private SingletonHolder() {
        }
    }
}
