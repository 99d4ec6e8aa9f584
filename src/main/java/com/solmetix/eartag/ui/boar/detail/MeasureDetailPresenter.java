/*
 * Loads a start-test or end-test detail record for one boar and hands it to whichever activity is
 * attached as the view. getDetailData passes the type and id to getInEndEvalData and, on success,
 * gives the unwrapped bean to updateDetailData, where both views ignore a null bean.
 */
package com.solmetix.eartag.ui.boar.detail;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.InEndEvalDetailBean;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class MeasureDetailPresenter extends BaseMvpPresenter<InMeasureDetailContract.View> implements InMeasureDetailContract.Presenter {
    @Override
    public void getDetailData(int type, String boarId) {
        // type is passed through unchanged: 1 for the end test and 0 for the start test, as the
        // two activities send it.
        addSubscribe(getApiService().getInEndEvalData(boarId, type, 1), new ApiObserver<BaseBean<InEndEvalDetailBean>>(this) {
            @Override
            public void onSuccess(BaseBean<InEndEvalDetailBean> baseBean) {
                super.onSuccess(baseBean);
                InEndEvalDetailBean data = baseBean.getData();
                MeasureDetailPresenter.this.getView().updateDetailData(data);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base ApiObserver handling, so the screen is not updated.
                super.onError(e);
            }
        });

    }
}
