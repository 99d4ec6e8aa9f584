/*
 * Fetches the user's area by job number, then paged batch lists for that area's field, and reports
 * each result to the list view. Batch loading needs an area with a field ID. Without one, it
 * requests the area and reports a null batch result at once. A rejected or failed batch response
 * is also reported as null, so the view can stop its spinners either way.
 */
package com.solmetix.eartag.ui.eartaginput.inputEartagMain;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BatchListData;
import com.solmetix.entity.EarTagUserArea;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.UserSession;

public class InputEartagMainPresenter extends BaseMvpPresenter<InputEartagMainListContract.View> implements InputEartagMainListContract.Presenter {

    @Deprecated
    public void loadUserArea() {
        Map<String, String> params = new HashMap<>();
        params.put("jobNo", UserSession.getInstance().getJobNo());
        addSubscribe(getApiService().getCWRegInfo(params), new ApiObserver<BaseBean<EarTagUserArea>>(this) {

            @Override
            public void onSuccess(BaseBean<EarTagUserArea> o) {
                super.onSuccess(o);
                // An area without a field ID counts as a failure because batch requests need it.
                // The view callback is skipped and only a toast is shown.
                if (o.isRel()  && o.getData() != null && o.getData().getFfieldID()!=null){
                    getView().getCWRegInfoSuccess(o.getData());
                }else {
                    ToastUtils.showShort("无法获取用户场区");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort("无法获取用户场区");
            }
        });
    }

    public void loadBatchPage(int page, EarTagUserArea userArea) {
        // Covers both a missing area and one whose field ID is null or empty.
        if (userArea == null || TextUtils.isEmpty(userArea.getFfieldID())) {
            loadUserArea();
            // The null report stops the view's indicators while the area request runs. If that
            // request succeeds, its callback loads page one.
            getView().getPigBatchEarCardInfoListSuccess(null);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("fieldId", userArea.getFfieldID());
        params.put("page", page + "");
        // Pages hold ten rows, and the view compares its row count with the returned total to stop
        // load-more.
        params.put("limit", "10");

        addSubscribe(getApiService().getPigBatchEarCardInfoList(params), new ApiObserver<BaseBean<BatchListData>>(this) {

            @Override
            public void onSuccess(BaseBean<BatchListData> o) {
                super.onSuccess(o);
                if (o.isRel() && o.getData() != null){
                    getView().getPigBatchEarCardInfoListSuccess(o.getData());
                }else {
                    getView().getPigBatchEarCardInfoListSuccess(null);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort("无法获取用户数据!");
                // The toast is shown first, then the null report lets the view roll back the page
                // and stop both indicators.
                getView().getPigBatchEarCardInfoListSuccess(null);
            }
        });
    }
}
