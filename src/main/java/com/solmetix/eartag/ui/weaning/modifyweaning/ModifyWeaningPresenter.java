/*
 * Runs the edit-weaning screen's four API calls and forwards each response to the view. For the
 * save, number lookup and detail calls, a response whose data is null is dropped. The view then
 * gets no callback and keeps what it showed before. deleteWeaning sits outside the contract and
 * also requires status 200. It passes the raw data string on, and the view parses it as a boolean.
 * Errors are left to ApiObserver's own onError handling.
 */
package com.solmetix.eartag.ui.weaning.modifyweaning;

import androidx.annotation.NonNull;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.ModifyWeaningBody;
import com.solmetix.entity.ModifyWeaningDataBean;
import com.solmetix.entity.ModifyWeaningnumBean;
import com.solmetix.entity.WeanningDetailBean;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class ModifyWeaningPresenter extends BaseMvpPresenter<ModifyWeaningContract.View> implements ModifyWeaningContract.Presenter {
    @Override
    public void ModifyWeaningData(ModifyWeaningBody postmodifyweaningbill) {
        addSubscribe(getApiService().ModifyWeaningData(postmodifyweaningbill), new ApiObserver<BaseBean<ModifyWeaningDataBean>>(this){
            @Override
            public void onSuccess(BaseBean<ModifyWeaningDataBean> data) {
                super.onSuccess(data);
                if (data.getData()!=null){
                    getView().ModifyWeaningData(data);
                }
            }
        });
    }

    @Override
    public void getModifyWeaningnum(String earCard, String fieldId) {
        addSubscribe(getApiService().getModifyWeaningnum(earCard, fieldId), new ApiObserver<BaseBean<List<ModifyWeaningnumBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<ModifyWeaningnumBean>> data) {
                super.onSuccess(data);
                if (data.getData()!=null){
                    getView().getModifyWeaningnum(data);
                }
            }
        });
    }

    @Override
    public void getWeaningDetail(String aablactNo) {
        addSubscribe(getApiService().getWeaningDetail(aablactNo), new ApiObserver<BaseBean<WeanningDetailBean>>(this){
            @Override
            public void onSuccess(BaseBean<WeanningDetailBean> data) {
                super.onSuccess(data);
                if (data.getData()!=null){
                    getView().getWeaningDetailResult(data);
                }
            }
        });
    }

    /**
     * writePeople is the session job number passed from the activity's dialog. The server reports
     * the outcome as a string rather than a boolean.
     */
    public void deleteWeaning(String aablactNo, String writePeople){
        addSubscribe(getApiService().getWeaningDel(aablactNo,writePeople), new ApiObserver<BaseBean<String>>(this) {

            @Override
            public void onSuccess(@NonNull BaseBean<String> data) {
                super.onSuccess(data);
                // Both checks must pass. A non-200 status or missing data leaves the view without
                // a callback, so the user sees no toast for that case.
                if (data.getStatus()==200&&data.getData()!=null)
                getView().delWeaningBill(data.getData());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
