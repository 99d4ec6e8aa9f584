/*
 * Loads a unit's ear-tag details through the API service with the four given fields plus a fixed
 * last argument of 2, and passes the response to the view's pageListData. On failure it only calls
 * refreshFinish, so the list and counters keep their previous contents.
 */
package com.solmetix.eartag.ui.pinpoint.search;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PinpointUnitUnColumnBean;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class PinpointSearchPresenter extends BaseMvpPresenter<PinpointSearchContract.View> implements PinpointSearchContract.Presenter {
    @Override
    public void getPageListData(String fieldCode, String roomId, String unit, String fbindType) {
        addSubscribe(getApiService().getStyUnitDetail(fieldCode, roomId, unit,fbindType,2), new ApiObserver<BaseBean<PinpointUnitUnColumnBean>>(this) {
            @Override
            public void onSuccess(BaseBean<PinpointUnitUnColumnBean> data) {
                super.onSuccess(data);
                getView().pageListData(data);
            }
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().refreshFinish();
            }
        });
    }
}
