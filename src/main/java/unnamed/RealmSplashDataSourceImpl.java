package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.rimet.realm.config.datasource.RealmSplashDataSource;
import com.alibaba.android.rimet.realm.config.model.EntRealmSplashModel;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/** The realm organisations' splash screens, kept per organisation in the preferences "realm_splash_store". */
public class RealmSplashDataSourceImpl implements RealmSplashDataSource {

    private static SharedPreferences prefs() {
        return Doraemon.getContext().getSharedPreferences("realm_splash_store", Context.MODE_PRIVATE);
    }

    @Override
    public void getAllSplash(ApiEventListener<List<EntRealmSplashModel>> listener) {
        List<EntRealmSplashModel> all = new ArrayList<>();
        for (Object splashes : prefs().getAll().values()) {
            all.addAll(JSON.parseArray(String.valueOf(splashes), EntRealmSplashModel.class));
        }
        listener.onDataReceived(all);
    }

    @Override
    public void getSplash(long orgId, ApiEventListener<List<EntRealmSplashModel>> listener) {
        listener.onDataReceived(getSplash(orgId));
    }

    @Override
    public List<EntRealmSplashModel> getSplash(long orgId) {
        return JSON.parseArray(prefs().getString(String.valueOf(orgId), "[]"), EntRealmSplashModel.class);
    }

    /** Replaces the organisation's splashes; each is marked as the organisation's. */
    @Override
    public void saveSplash(long orgId, List<EntRealmSplashModel> splashes) {
        List<EntRealmSplashModel> saved = splashes != null ? splashes : new ArrayList<>();
        for (EntRealmSplashModel splash : saved) {
            splash.orgId = orgId;
        }
        prefs().edit().putString(String.valueOf(orgId), JSON.toJSONString(saved)).commit();
    }
}
