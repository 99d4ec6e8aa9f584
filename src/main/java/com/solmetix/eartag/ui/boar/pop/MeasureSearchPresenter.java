/*
 * Runs the two network requests of the ear tag search popup and reports to its view. The boar
 * lookup turns an empty result into showError plus the server message, while the ear tag list
 * hands the whole response to the view to judge. Network errors from either request go to
 * showError, so the view can clear its progress state.
 */
package com.solmetix.eartag.ui.boar.pop;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.MeasureSearchItemBean;
import com.solmetix.entity.SearchEartagListBean;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class MeasureSearchPresenter extends BaseMvpPresenter<MeasureSearchPopSearchPopContract.View> implements MeasureSearchPopSearchPopContract.Presenter {

    @Override
    public void getEarCardInfoList(String earCard, String farmID, boolean showLoading) {
        beforeRequest();
        addSubscribe(getApiService().getBoarBaseInfo(earCard, farmID), new ApiObserver<BaseBean<List<MeasureSearchItemBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<MeasureSearchItemBean>> baseBean) {
                super.onSuccess(baseBean);
                // Missing and empty data both count as failure, so the view never gets an empty
                // list here.
                if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                    getView().getEarCardInfoList(baseBean.getData(), showLoading);
                } else {
                    getView().showError();
                    showMessage(baseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showError();
            }

            @Override
            public boolean isShowLoading() {
                // The loading indicator follows the caller's flag: shown for button presses,
                // hidden for typing.
                return showLoading;
            }
        });
    }

    @Override
    public void getSearchEartagList(String pageNo, String enpriseId, String farmId) {
        // The page argument is passed through as given, and the third argument is always empty
        // here.
        addSubscribe(getApiService().getSearchEartagList(pageNo, enpriseId, "", farmId), new ApiObserver<BaseBean<List<SearchEartagListBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<SearchEartagListBean>> baseBean) {
                super.onSuccess(baseBean);
                // The success flag is not checked here; the view checks isRel and the data itself.
                getView().getSearchEartagList(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showError();
            }
        });
    }
}
