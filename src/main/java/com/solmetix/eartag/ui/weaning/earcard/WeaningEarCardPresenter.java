/*
 * Presenter for an ear-card screen that runs two API lookups and hands the results to its view.
 * getEarCardBindInfo puts the card number into a single-key query map. If the response carries no
 * data, it shows a "no matching ear tag number" toast instead of calling the view. getEarCardData
 * sends the card number and type together with filterStatus and filterType, which callers set
 * beforehand. It passes the returned list to the view without a loading indicator, and passes null
 * when the request fails.
 */
package com.solmetix.eartag.ui.weaning.earcard;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.EarTagCardInfor;
import com.solmetix.entity.WeaningEarCardBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class WeaningEarCardPresenter extends BaseMvpPresenter<WeaningEarCardContract.View> implements WeaningEarCardContract.Presenter {

    /**
     * Filter values sent with every list request. They start empty and keep whatever a caller last
     * assigned.
     */
    public String filterStatus = "";
    public String filterType = "";

    @Override
    public void getEarCardBindInfo(String earCardNo) {
        Map<String,String> map = new HashMap<>();
        map.put("felectronicEarMarkings",earCardNo);
        addSubscribe(getApiService().getEarCardBindInfo(map), new ApiObserver<BaseBean<EarTagCardInfor>>(this) {

            @Override
            public void onSuccess(@NonNull BaseBean<EarTagCardInfor> data) {
                super.onSuccess(data);
                if (null == data.getData()){
                    ToastUtils.showLong("没有查询到对应耳牌号");
                }else{
                    getView().getEarCardBindInfo(data.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void getEarCardData(String weaningEarCardNo, String type) {
        addSubscribe(getApiService().getWeaningEarCardList(weaningEarCardNo, type, filterStatus, filterType), new ApiObserver<BaseBean<List<WeaningEarCardBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<WeaningEarCardBean>> data) {
                super.onSuccess(data);
                getView().updateEarCardData(data.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view receives null on failure, so updateEarCardData has to accept a null
                // list.
                getView().updateEarCardData(null);
            }

            @Override
            public boolean isShowLoading() {
                return false;
            }
        });
    }
}
