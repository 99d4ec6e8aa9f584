/*
 * Implements the input screen's presenter. Each method starts one API call through addSubscribe,
 * and the ApiObserver's onSuccess passes the response to the matching InputContact.View callback.
 * Only successes are forwarded here, and each observer calls super.onSuccess first so the base
 * observer's handling runs before the view is updated.
 */
package com.solmetix.eartag.ui.eartaginput.input;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.AreaResponseBean;
import com.solmetix.entity.FindEarTagBean;
import com.solmetix.entity.SowBreedsBean;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class InputPresenter extends BaseMvpPresenter<InputContact.View> implements InputContact.Presenter {
    @Override
    public void getAreaTree() {
        // The observer is built with this presenter, which ties the request to the presenter
        // passed to it.
        addSubscribe(getApiService().getAreaTree(), new ApiObserver<BaseBean<AreaResponseBean>>(this) {
            @Override
            public void onSuccess(BaseBean<AreaResponseBean> result) {
                super.onSuccess(result);
                getView().getAreaTreeData(result);
            }
        });
    }

    @Override
    public void getEarCardByElecCard(String code) {
        addSubscribe(getApiService().getEarCardByElecCard(code), new ApiObserver<BaseBean<FindEarTagBean>>(this) {
            @Override
            public void onSuccess(BaseBean<FindEarTagBean> result) {
                super.onSuccess(result);
                getView().getEarCardByElecCardResult(result);
            }
        });
    }


    @Override
    public void getSowBreeds() {
        addSubscribe(getApiService().getSowBreeds(), new ApiObserver<BaseBean<List<SowBreedsBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<SowBreedsBean>> result) {
                super.onSuccess(result);
                // Only the data list is passed on, so the view gets null when the response has no
                // data, and getSowBreedsResult treats that as an empty list.
                getView().getSowBreedsResult(result.getData());
            }
        });
    }

    @Override
    public void inputInformation(HashMap input) {
        addSubscribe(getApiService().inputInformation(input), new ApiObserver<BaseBean<Integer>>(this) {
            @Override
            public void onSuccess(BaseBean<Integer> stringBaseBean) {
                super.onSuccess(stringBaseBean);
                // The whole bean is passed so the view can show its message and branch on the
                // integer result code.
                getView().inputInformationResult(stringBaseBean);
            }
        });
    }

}
