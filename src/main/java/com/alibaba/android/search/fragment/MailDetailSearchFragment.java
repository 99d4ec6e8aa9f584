/*
 * Shows mail search results by pairing this fragment with a SearchPresenter through an inner
 * contract view. The presenter registers itself through setPresenter, and its loading and update
 * callbacks toggle the loading indicator and pass model lists to updateModels. On activity
 * creation an existing presenter's cached list is redisplayed. Otherwise a new presenter is built,
 * given query and search log models, and asked to search for the keyword.
 */
package com.alibaba.android.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.presenter.BaseSearchContract;
import com.alibaba.android.search.presenter.MailSearchContract;
import com.alibaba.android.search.presenter.SearchPresenter;
import com.alibaba.android.search.utils.log.SearchLogConsts;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.SearchLogModel;

public class MailDetailSearchFragment extends MailSearchFragment {

    public MailSearchContract.View contractView = new MailSearchContract.View() {
        @Override
        public void setPresenter(MailSearchContract.Presenter presenter) {
            MailDetailSearchFragment.this.presenter = presenter;
        }

        @Override
        public boolean isActive() {
            // Reports active only while the hosting activity is still alive.
            return ActivityUtils.isActivityAlive(getActivity());
        }

        @Override
        public void showLoading() {
            setLoadingVisibility(View.VISIBLE);
        }

        @Override
        public void dismissLoading() {
            setLoadingVisibility(View.GONE);
        }

        @Override
        public void showError(String errorCode, String errorMsg) {

        }

        @Override
        public void update(List<BaseModel> modelList) {
            updateModels(modelList);
        }
    };

    @Override
    public int getSearchType() {
        return 208;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            // Reuses the data already held by the presenter instead of searching again.
            updateModels(presenter.getDataList());
        } else {
            // 构造时通过 setPresenter 回调赋值 presenter
            new SearchPresenter((DingtalkBaseActivity) getActivity(), contractView);
            // The query log records the keyword, entry code and server source. It must be set
            // before the search log model, whose UUID is read from it on the next lines.
            presenter.setQueryLog(new SearchQueryLogModel(keyword, entryCode.getValue(),
                    SearchLogConsts.SearchSource.SOURCE_SERVER.getValue()));
            BaseSearchContract.Presenter current = presenter;
            current.setSearchLogModel(new SearchLogModel(logParams,
                    keyword, current.getQueryLog().getUUID()));
            presenter.onSearch(keyword, false);
        }
    }

    @Override
    public boolean canShowFooter() {
        // Always allows the footer, whatever the parent's rule is.
        return true;
    }
}
