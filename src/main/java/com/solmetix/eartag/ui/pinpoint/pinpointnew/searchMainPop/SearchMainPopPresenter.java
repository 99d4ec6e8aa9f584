/*
 * Presenter for the ear-tag search popup that forwards two API calls to its view. Each request is
 * registered through addSubscribe with an ApiObserver bound to this presenter. On success the
 * whole BaseBean goes to the matching view method without any status check, and on error the base
 * handling runs before the view's showError.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnew.searchMainPop;

import androidx.annotation.NonNull;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.SearchEartagListBean;
import com.solmetix.entity.SearchMainBody;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class SearchMainPopPresenter extends BaseMvpPresenter<SearchMainPopContract.View> implements SearchMainPopContract.Presenter {

    @Override
    public void getSearchEartagList(String firstType, String searchKey, String isProject, String isService) {

        // The four strings reach the API in the order they arrive; the view alone decides what an
        // unsuccessful or empty response means.
        addSubscribe(getApiService().getSearchEartagList(firstType, searchKey, isProject, isService),
                new ApiObserver<BaseBean<List<SearchEartagListBean>>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseBean<List<SearchEartagListBean>> listBaseBean) {
                        super.onSuccess(listBaseBean);
                        getView().getSearchEartagList(listBaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Called after the base error handling, so the view learns of the failure
                        // last.
                        getView().showError();
                    }
                });
    }

    @Override
    public void getSearchEartagMainList(SearchMainBody listDTOBaseBean) {

        addSubscribe(getApiService().getSearchEartagMainList(listDTOBaseBean),
                new ApiObserver<BaseBean<PinpointListDataBean.RecordsDTO>>(this) {
                    @Override
                    public void onSuccess(BaseBean<PinpointListDataBean.RecordsDTO> listBaseBean) {
                        super.onSuccess(listBaseBean);
                        // The record is forwarded even when its status marks a failure; the view
                        // reads the message from it in that case.
                        getView().getSearchEartagMainList(listBaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showError();
                    }
                });
    }
}
