/*
 * Stand-in for the host app's splash module (not rebuilt): the store of each organisation's
 * splash screens.
 */
package com.alibaba.android.rimet.biz.splash;

import com.alibaba.android.dingtalkbase.splash.SplashDataObject;

import java.util.List;

public interface SplashDataSource {
    List<SplashDataObject> queryBySize(long orgId, int size);

    void deleteOrgSplashData(long orgId);

    void bulkMerge(List<SplashDataObject> splashes);
}
