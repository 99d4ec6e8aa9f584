/*
 * Stand-in for the host app's exclusive-realm module (not rebuilt): where the realm
 * organisations' splash screens are kept.
 */
package com.alibaba.android.rimet.realm.config.datasource;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.rimet.realm.config.model.EntRealmSplashModel;

import java.util.List;

public interface RealmSplashDataSource {
    void getAllSplash(ApiEventListener<List<EntRealmSplashModel>> listener);

    void getSplash(long orgId, ApiEventListener<List<EntRealmSplashModel>> listener);

    List<EntRealmSplashModel> getSplash(long orgId);

    void saveSplash(long orgId, List<EntRealmSplashModel> splashes);
}
