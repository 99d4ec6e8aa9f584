/*
 * Stand-in for the host app's OA workbench (oa.delegate.contract), which is not rebuilt: the
 * expanding header's data callback, as the shortcut cache answers it.
 */
package com.alibaba.android.oa.delegate.contract;

import com.alibaba.android.oa.model.TeamStatModelObject;

import java.util.List;

public interface ExpandHeaderContract {
    interface GetDataCallback {
        void onDataLoaded(List<TeamStatModelObject> items);

        void onDataNotChange();

        void onException();
    }
}
