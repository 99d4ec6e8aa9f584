/*
 * Loads one weaning record by number and forwards the response to the view.
 */
package com.solmetix.eartag.ui.weaning.detail;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.WeanningDetailBean;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class WeaningDetailPresenter  extends BaseMvpPresenter<WeaningDetailContract.View> implements WeaningDetailContract.Presenter {

    @Override
    public void getWeaningDetail(String aablactNo) {
        // Errors are left to ApiObserver's default handling.
        addSubscribe(getApiService().getWeaningDetail(aablactNo), new ApiObserver<BaseBean<WeanningDetailBean>>(this) {

            @Override
            public void onSuccess(BaseBean<WeanningDetailBean> baseBean) {
                super.onSuccess(baseBean);

                // A response with null data is dropped, so the view is only called with data
                // present.
                if(baseBean.getData()!=null){
                    getView().getWeaningDetailResult(baseBean);
                }
            }
        });
    }

}
