/*
 * Requests one page of recorded entries for the signed-in user's job number with the given field,
 * date range, page and limit, and passes the response data to the view.
 */
package com.solmetix.eartag.ui.eartaginput.recorded;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.SampleEartagIDBean;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.UserSession;

public class InputedPresenter extends BaseMvpPresenter<InputedContact.View> implements InputedContact.Presenter {
    @Override
    public void getInputedList(String fieldID, String fstartDate, String fendDate, String page, String limit) {
        addSubscribe(getApiService().getInputedList(UserSession.getInstance().getJobNo(), fieldID, fstartDate, fendDate, page, limit), new ApiObserver<BaseBean<SampleEartagIDBean>>(this) {
            @Override
            public void onSuccess(BaseBean<SampleEartagIDBean> purchaseListBeanBaseBean) {
                super.onSuccess(purchaseListBeanBaseBean);
                // Errors are left to ApiObserver's own handling. Only a success reaches
                // getSampleEartagIDResult, which also stops the view's refresh indicators.
                getView().getSampleEartagIDResult(purchaseListBeanBaseBean.getData());

            }
        });
    }

}
