/*
 * Submits a weaning record through the API service and passes the reply to the view. A request id
 * is created once and reused for repeated submits until a success or error response clears it.
 */
package com.solmetix.eartag.ui.weaning.wenninginput;

import android.text.TextUtils;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.AddWeanningBean;
import com.solmetix.entity.AddWeanningResultBean;

import java.util.UUID;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class WeaningInputPresenter extends BaseMvpPresenter<WeaningInputContract.View>
        implements  WeaningInputContract.Presenter {

    /**
     * Null between requests; it is set on the first submit and cleared in both callbacks.
     */
    public   String uniqueSeri;
    /**
     *  断奶单据录入
     */
    @Override
    public void insertWeaningDetail(AddWeanningBean bean) {
        if (TextUtils.isEmpty(this.uniqueSeri)) {
            this.uniqueSeri = UUID.randomUUID().toString();
        }
        bean.setUniqueSeri(this.uniqueSeri);
        ApiObserver<BaseBean<AddWeanningResultBean>> apiObserver = new ApiObserver<BaseBean<AddWeanningResultBean>>(this) {
            @Override
            public void onSuccess(BaseBean<AddWeanningResultBean> data) {
                super.onSuccess(data);
                uniqueSeri = null;
                getView().insertWeaningDetailResult(data);
            }

            @Override
            public void onError(Throwable throwable) {
                // On error the id is reset, and insertWeaningDetailResult is not called.
                super.onError(throwable);
                uniqueSeri = null;
            }
        };
        addSubscribe(getApiService().insertWeaningDetail(bean), apiObserver);
    }
}
