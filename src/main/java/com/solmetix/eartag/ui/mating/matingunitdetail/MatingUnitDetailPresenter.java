/*
 * Sends the unit-list and unit-detail requests through the shared API service, registers each with
 * addSubscribe, and passes each successful response to the attached view's method of the same
 * name.
 */
package com.solmetix.eartag.ui.mating.matingunitdetail;

import androidx.annotation.NonNull;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.MatingUnitDetailBean;
import com.solmetix.entity.MatingUnitDetailNewBean;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class MatingUnitDetailPresenter extends BaseMvpPresenter<MatingUnitDetailContract.View>  implements MatingUnitDetailContract.Presenter{
    @Override
    public void getUnitData(String batchNo) {
        // Only onSuccess is overridden here, so this class forwards successful responses only and
        // leaves failure handling to ApiObserver.
        addSubscribe(getApiService().getUnitData(batchNo), new ApiObserver<BaseBean<List<MatingUnitDetailBean>>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<List<MatingUnitDetailBean>> baseBean) {
                // The base handling runs before the view receives the result.
                super.onSuccess(baseBean);
                getView().getUnitData(baseBean);
            }
        });
    }

    @Override
    public void getUnitDetail(String fieldId, String farmCode, String unitCode) {
        // The three arguments are passed to the API in the same order the view supplies them.
        addSubscribe(getApiService().getUnitDetail(fieldId, farmCode, unitCode), new ApiObserver<BaseBean<MatingUnitDetailNewBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<MatingUnitDetailNewBean> baseBean) {
                super.onSuccess(baseBean);
                getView().getUnitDetail(baseBean);
            }
        });
    }
}
