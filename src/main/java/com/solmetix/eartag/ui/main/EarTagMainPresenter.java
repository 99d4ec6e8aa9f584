/*
 * Fetches HR records for the user id held by UserSession and hands the first record to the view,
 * which uses it to choose the menu entries to show.
 */
package com.solmetix.eartag.ui.main;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.HRUserInfor;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.UserSession;

public class EarTagMainPresenter extends BaseMvpPresenter<EarTagMainContract.View> implements EarTagMainContract.Presenter {


    @Override
    public void getHrField() {
        addSubscribe(getApiService().getHrField(UserSession.getInstance().getUserId()), new ApiObserver<BaseBean<List<HRUserInfor>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<HRUserInfor>> bean) {
                super.onSuccess(bean);
                // Only the first record is used; a null or empty list shows the server's message
                // as a toast instead, the view is not called, and its entries stay hidden.
                if(bean.getData()!=null&&bean.getData().size()>0){
                    EarTagMainPresenter.this.getView().getHRFieldSuccess(bean.getData().get(0));
                }else{
                    ToastUtils.showShort(bean.getMessage());
                }

            }

            @Override
            public void onError(Throwable t) {
                // Errors go only to the base observer, and the view gets no callback, so the menu
                // stays hidden.
                super.onError(t);
            }
        });
    }
}
