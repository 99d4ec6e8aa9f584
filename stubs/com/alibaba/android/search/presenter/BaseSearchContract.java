/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * what every search presenter keeps, its query log and search log.
 */
package com.alibaba.android.search.presenter;

import com.alibaba.android.search.model.SearchQueryLogModel;

import unnamed.SearchLogModel;

public interface BaseSearchContract {

    interface Presenter {
        SearchQueryLogModel getQueryLog();

        void setSearchLogModel(SearchLogModel searchLogModel);
    }
}
