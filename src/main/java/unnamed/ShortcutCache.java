/*
 * Process-wide singleton that loads an organisation's shortcut list from SWCommonIService and
 * reports it to a GetDataCallback. fetchShortcuts sends the etag kept from the last load, and the
 * response compares the returned etag against it to choose between unchanged and new data. The
 * etag is updated and a tracking event is logged only for new data. The orgId, etag and
 * requestCount fields are shared, and each call overwrites or increments them without locking.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.utils.RequestCallback;
import com.alibaba.android.oa.delegate.contract.ExpandHeaderContract;
import com.alibaba.android.oa.idl.model.SWShortcutContextModel;
import com.alibaba.android.oa.idl.model.SWShortcutModel;
import com.alibaba.android.oa.idl.service.SWCommonIService;
import com.alibaba.android.oa.model.TeamStatModelObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortcutCache {
    public long etag = 0;
    public long orgId;
    public int requestCount = 0;

    public static volatile ShortcutCache instance;

    /**
     * The volatile field lets the unlocked first check see a fully built instance, and the second
     * check inside the lock stops two threads from each creating one.
     */
    public static ShortcutCache getInstance() {
        if (instance == null) {
            synchronized (ShortcutCache.class) {
                if (instance == null) {
                    instance = new ShortcutCache();
                }
            }
        }
        return instance;
    }

    public void fetchShortcuts(@NonNull long orgId, final @NonNull ExpandHeaderContract.GetDataCallback callback) {
        this.orgId = orgId;
        final long requestOrgId = orgId;
        requestCount++;
        IdlServiceFactory.getService(SWCommonIService.class).getShortcut(this.orgId, this.etag, new RequestCallback<SWShortcutContextModel>() {
            @Override
            public void onLoadSuccess(SWShortcutContextModel data) {
                // A null response reports null data and leaves etag unchanged, so the next request
                // resends the old etag.
                if (data == null) {
                    callback.onDataLoaded(null);
                } else if (data.etag != null && etag == data.etag.longValue()) {
                    // same etag as the last load: the shortcut list has not changed
                    callback.onDataNotChange();
                } else {
                    // A missing etag is stored as 0. For example, with 5 stored, a response of 7
                    // stores 7 and loads, and a later response of 7 then takes the unchanged
                    // branch.
                    etag = data.etag != null ? data.etag.longValue() : 0;
                    if (callback != null) {
                        callback.onDataLoaded(toTeamStats(data.getShortcutList()));
                    }
                    // For example, 3 shortcuts log count 3 and is_return 1, while a null or empty
                    // list logs 0 and 0.
                    int result = data.getShortcutList() != null ? data.getShortcutList().size() : 0;
                    int i = result > 0 ? 1 : 0;
                    Map<String, String> map = new HashMap<>();
                    // Logs the orgId this request was sent for, even if another fetch started in
                    // between.
                    map.put("org_id", Long.toString(requestOrgId));
                    map.put("count", Long.toString(result));
                    map.put("is_return", Integer.toString(i));
                    EventTracker.getInstance().ctrlClicked("oa_corp_data_return", map);
                }
            }

            @Override
            public void onException(String code, String reason, Throwable exception) {
                if (callback != null) {
                    callback.onException();
                }
            }
        });
    }

    /**
     * Null input gives null, not an empty list; otherwise there is one TeamStatModelObject per
     * model, in the same order.
     */
    public List<TeamStatModelObject> toTeamStats(List<SWShortcutModel> swShortcutModels) {
        List<TeamStatModelObject> list = null;
        if (swShortcutModels != null) {
            list = new ArrayList<>();
            for (SWShortcutModel ss: swShortcutModels) {
                list.add(new TeamStatModelObject(ss));
            }
        }
        return list;
    }

    public void refreshShortcuts(@NonNull long orgId, final @NonNull ExpandHeaderContract.GetDataCallback callback) {
        fetchShortcuts(orgId, callback);
    }
}
