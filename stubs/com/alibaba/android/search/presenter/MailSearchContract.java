/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * the mail search's presenter and view.
 */
package com.alibaba.android.search.presenter;

import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;

import java.util.List;

public interface MailSearchContract {

    interface View {
        void setPresenter(Presenter presenter);

        boolean isActive();

        void showLoading();

        void dismissLoading();

        void showError(String errorCode, String errorMsg);

        void update(List<BaseModel> modelList);
    }

    interface Presenter extends BaseSearchContract.Presenter {
        List<BaseModel> getDataList();

        void setQueryLog(SearchQueryLogModel queryLog);

        void onSearch(String keyword, boolean loadMore);
    }
}
