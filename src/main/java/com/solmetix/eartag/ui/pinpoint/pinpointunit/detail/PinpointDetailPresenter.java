/*
 * Fetches one pig's detail record through the API service by ear card, batch and segment id, and
 * hands the whole response to the view. The subscription is registered through addSubscribe.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointunit.detail;

import androidx.annotation.NonNull;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PigDetailInfoBean;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class PinpointDetailPresenter extends BaseMvpPresenter<PinpointDetailContract.View>  implements PinpointDetailContract.Presenter{
    @Override
    public void getDetailInfo(String cardNo, String batchNo, String fsegmentId) {
         addSubscribe(getApiService().getPigDetailInfo(cardNo,batchNo,fsegmentId), new ApiObserver<BaseBean<PigDetailInfoBean>>(this) {
             @Override
             public void onSuccess (@NonNull BaseBean<PigDetailInfoBean> stringBaseBean) {
                 super.onSuccess(stringBaseBean);
                 // super.onSuccess runs first. The payload is forwarded even when empty, because
                 // the view checks it for null itself.
                 getView().pigDetailInfo(stringBaseBean);
             }
         });
    }
}
