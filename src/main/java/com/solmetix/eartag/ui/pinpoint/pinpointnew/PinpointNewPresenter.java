/*
 * Presenter for the pinpoint screen that turns three API calls into view callbacks. Field info and
 * HR data are fetched for the user id read from UserSession at call time, while the list query
 * takes its body from the caller. Field info and list responses reach the view unchecked; the HR
 * response is filtered first.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnew;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.FieldInfoBean;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.PinpointListDataBody;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.UserSession;

/**
 * Every request is registered with addSubscribe together with an ApiObserver bound to this
 * presenter.
 */
public class PinpointNewPresenter extends BaseMvpPresenter<PinpointNewMainContract.View> implements PinpointNewMainContract.Presenter {
    @Override
    public void getFieldInfo() {
        String userId = UserSession.getInstance().getUserId();
        addSubscribe(getApiService()
                .getFieldInfo(userId), new ApiObserver<BaseBean<FieldInfoBean>>(this) {
            @Override
            public void onSuccess(BaseBean<FieldInfoBean> fieldInfoBeanBaseBean) {
                super.onSuccess(fieldInfoBeanBaseBean);
                // Passes the whole BaseBean through, so the view must check its status and data
                // itself.
                getView().getFieldInfo(fieldInfoBeanBaseBean);
            }
        });
    }

    /**
     * Not declared in the contract interface, so a caller needs a PinpointNewPresenter reference,
     * not the Presenter type, to use it.
     */
    public void getHrField(){
        String userId = UserSession.getInstance().getUserId();
        addSubscribe(getApiService()
                .getHrField(userId), new ApiObserver<BaseBean<List<HRUserInfor>>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<List<HRUserInfor>> response) {
                super.onSuccess(response);
                // Only a non-null, non-empty list reaches the view. An empty or missing list shows
                // the server message instead, and the view is not told.
                if(response.getData()!=null&&response.getData().size()>0){
                    getView().getHRFieldSuccess(response.getData());
                } else{
                    ToastUtils.showShort(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Adds nothing to the base handling, so the view gets no error callback for this
                // request.
                super.onError(e);
            }
        });
    }

    @Override
    public void getPinpointListData(PinpointListDataBody body) {
        // Unlike the other two requests, no user id is read here; the body carries the whole query.
        addSubscribe(getApiService()
                .getPinpointListData(body), new ApiObserver<BaseBean<PinpointListDataBean>>(this) {
            @Override
            public void onSuccess(BaseBean<PinpointListDataBean> pinpointListDataBeanBaseBean) {
                super.onSuccess(pinpointListDataBeanBaseBean);
                // Forwarded unchecked like the field info response.
                getView().getPinpointListData(pinpointListDataBeanBaseBean);
            }
        });
    }



}
