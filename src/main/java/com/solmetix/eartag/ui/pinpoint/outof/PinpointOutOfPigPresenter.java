/*
 * Presenter for the pig move-out screen. It wraps two API calls: one loads a unit's animals and
 * always hands the view a non-null list, and the other submits ear cards and forwards the server
 * reply unchanged.
 */
package com.solmetix.eartag.ui.pinpoint.outof;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PinpointUnitUnColumnBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class PinpointOutOfPigPresenter extends BaseMvpPresenter<PinpointOutOfPigContract.View>
        implements PinpointOutOfPigContract.Presenter {
    @Override
    public void outOfPig(List<String> earCards) {
        // The request body is a map with the single key "earCards", sent as {"earCards": [ ... ]}.
        Map<String, List<String>> body = new HashMap<>();
        body.put("earCards", earCards);
        addSubscribe(getApiService().batchDelStyUnitNew(body), new ApiObserver<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(BaseBean<Object> objectBaseBean) {
                super.onSuccess(objectBaseBean);
                getView().outOfPigSuccess(objectBaseBean);
            }
        });
    }

    @Override
    public void getUnitList(String fieldCode, String roomType, String unit, String bindType) {
        // The last argument is a fixed literal passed on every call.
        addSubscribe(getApiService().getStyUnitDetail(fieldCode,roomType,unit,bindType,1),
                new ApiObserver<BaseBean<PinpointUnitUnColumnBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<PinpointUnitUnColumnBean> baseBean) {
                        super.onSuccess(baseBean);
                        // A missing body, a missing detail list or an empty list all become a new
                        // empty list, so the view never receives null.
                        if (baseBean.getData() == null || baseBean.getData().getStyUnitDetails() == null || baseBean.getData().getStyUnitDetails().size() == 0){
                            getView().unitDataList(new ArrayList<>());
                            return;
                        }
                        getView().unitDataList(baseBean.getData().getStyUnitDetails());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only this request forwards failures to the view, as the throwable's
                        // message, which may be null.
                        getView().onError(t.getMessage());
                    }
                });
    }
}
