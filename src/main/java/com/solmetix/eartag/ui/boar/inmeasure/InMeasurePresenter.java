/*
 * Sends the start-measurement screen's add, load and update requests and passes each successful
 * reply to the matching view callback without inspecting it. Whether a save succeeded is left for
 * the view to decide.
 */
package com.solmetix.eartag.ui.boar.inmeasure;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.InEndEvalDetailBean;
import com.solmetix.entity.InEndEvalResultBean;

import java.util.Map;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class InMeasurePresenter extends BaseMvpPresenter<InMeasureContract.View> implements InMeasureContract.Presenter {
    @Override
    public void addInMeasureData(Map<String,String> map) {
        addSubscribe(getApiService().addInEvalData(map), new ApiObserver<BaseBean<InEndEvalResultBean>>(this) {
            @Override
            public void onSuccess(BaseBean<InEndEvalResultBean> baseBean) {
                super.onSuccess(baseBean);
                // The whole BaseBean, message included, is forwarded, because the activity toasts
                // its message.
                getView().addInMeasureData(baseBean);
            }
        });
    }

    @Override
    public void getDetailData(String boarId) {
        // Calls the same detail endpoint as EndMeasurePresenter, with 0 instead of 1 as the second
        // argument; boarId serves as the record id.
        addSubscribe(getApiService().getInEndEvalData(boarId, 0, 1), new ApiObserver<BaseBean<InEndEvalDetailBean>>(this) {
            @Override
            public void onSuccess(BaseBean<InEndEvalDetailBean> listBaseBean) {
                super.onSuccess(listBaseBean);
                getView().updateDetailData(listBaseBean.getData());
            }

            // This override only calls the superclass, so a failure gets ApiObserver's default
            // handling and nothing more here.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override
    public void updateInMeasureData(Map<String,String> map) {
        addSubscribe(getApiService().updInEvalData(map), new ApiObserver<BaseBean<InEndEvalResultBean>>(this) {
            @Override
            public void onSuccess(BaseBean<InEndEvalResultBean> baseBean) {
                super.onSuccess(baseBean);
                getView().updateInMeasureData(baseBean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }
}
