/*
 * Presenter for the ear-tag popup's contract that sends the ear-tag, batch and type strings to the
 * API service's getSampleEartagID call. It forwards the response's data to the view's
 * getSampleEartagIDResult, or calls showError on failure.
 */
package com.solmetix.eartag.utils;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.SampleEartagIDBean;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class SampleEartagIDPresenter extends BaseMvpPresenter<ChildBirthBillInputEartagPopContract.View>
        implements ChildBirthBillInputEartagPopContract.Presenter{

    @Override
    public void getSampleEartagID(String eartag, String batch, String type) {
        addSubscribe(getApiService().getSampleEartagID(eartag, batch, type), new ApiObserver<BaseBean<SampleEartagIDBean>>(this) {
            @Override
            public void onSuccess(BaseBean<SampleEartagIDBean> sampleEartagIDBeanBaseBean) {
                // The superclass handling runs first, and the view is called only after it.
                super.onSuccess(sampleEartagIDBeanBaseBean);
                SampleEartagIDPresenter.this.getView().getSampleEartagIDResult(sampleEartagIDBeanBaseBean.getData());
            }

            @Override
            public boolean isShowLoading() {
                return false;
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // showError is the only place the popup hides its progress bar after a failed
                // request.
                SampleEartagIDPresenter.this.getView().showError();
            }
        });

    }
}
