/*
 * Issues two requests through the API service and passes each result to the view; both
 * subscriptions go through addSubscribe with an ApiObserver bound to this presenter.
 */
package com.solmetix.eartag.ui.childbirth.unitDetail;

import androidx.annotation.NonNull;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BirthCount;
import com.solmetix.entity.PinpointNewUnitBean;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

/** 单元详情 presenter：拉取栏位详情 + 分娩数量统计。 */
public class ChildBirthUnitDetailPresenter extends BaseMvpPresenter<ChildBirthUnitDetailContract.View> implements ChildBirthUnitDetailContract.Presenter {

    @Override
    public void getChildBirthUnitDetail(String filed, String roomType, String unit, String boarId, String page) {
        // Arguments pass straight to getPinpointUnitNewDetail; only onSuccess is overridden here,
        // so this method gives the view no callback on failure.
        addSubscribe(getApiService().getPinpointUnitNewDetail(filed, roomType, unit,  boarId, page), new ApiObserver<BaseBean<PinpointNewUnitBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<PinpointNewUnitBean> data) {
                super.onSuccess(data);
                getView().getChildBirthUnitDetail(data);
            }
        });
    }

    /**
     * Not part of the contract; the activity calls it on the concrete presenter after each detail
     * response.
     */
    public void getBirthCount2(String batchNo) {

        addSubscribe(getApiService().getBirthCount(batchNo), new ApiObserver<BaseBean<BirthCount>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<BirthCount> data) {
                super.onSuccess(data);
                getView().getBirthCountSuccess(data.getData());

            }

            @Override
            public void onError(Throwable t) {
                // Reports a failure as null so the view still refreshes its counters, using the
                // totals-only case or the dash case.
                super.onError(t);
                getView().getBirthCountSuccess(null);

            }
        });

    }


}
