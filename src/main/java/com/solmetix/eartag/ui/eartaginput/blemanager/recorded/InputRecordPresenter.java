/*
 * Fetches one page of recorded ear-tag bindings and reports it to the view. loadRecordPage builds
 * the query map and subscribes to one of two list requests, chosen by type. Both observers report
 * through getBindEarInfoPageListSuccess: they pass the page data on success, and null on a
 * rejected response, missing data or an error, so the view has one callback for every outcome.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager.recorded;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.EartagRecordBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class InputRecordPresenter extends BaseMvpPresenter<InputRecordContact.View> implements InputRecordContact.Presenter {


    public void loadRecordPage(String fieldId, String batchNo, int pageNo,String startDate,String endDate,String type) {

        Map<String, String> params = new HashMap<>();
        params.put("fieldId", fieldId);
        params.put("batchNo", batchNo);
        params.put("page", pageNo + "");
        // Page size is fixed at 10 rows; the page number is sent as decimal text, so pageNo 3
        // becomes "3".
        params.put("limit", "10");
        // Dates are put in as given, so a null or empty date is still sent under its key.
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // Only the exact string "0" picks the V2 request; null or any other type uses the other
        // request.
        if ("0".equals(type)) {
            addSubscribe(getApiService().getBindEarInfoPageListV2(params), new ApiObserver<BaseBean<EartagRecordBean>>(this) {
                @Override
                public void onSuccess(BaseBean<EartagRecordBean> earTagRecordBean) {
                    super.onSuccess(earTagRecordBean);
                    // A false isRel or a null data field both count as failure and send null,
                    // which the view handles the same way as an error.
                    if (earTagRecordBean.isRel() && earTagRecordBean.getData() != null) {
                        InputRecordPresenter.this.getView().getBindEarInfoPageListSuccess(earTagRecordBean.getData());
                    } else {
                        InputRecordPresenter.this.getView().getBindEarInfoPageListSuccess(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Errors are turned into a null result, so the view stops its refresh or
                    // load-more indicator and rolls back a load-more page.
                    InputRecordPresenter.this.getView().getBindEarInfoPageListSuccess(null);
                }
            });

        } else {
            addSubscribe(getApiService().getBindEarInfoPageList(params), new ApiObserver<BaseBean<EartagRecordBean>>(this) {
                @Override
                public void onSuccess(BaseBean<EartagRecordBean> earTagRecordBean) {
                    super.onSuccess(earTagRecordBean);
                    if (earTagRecordBean.isRel() && earTagRecordBean.getData() != null) {
                        InputRecordPresenter.this.getView().getBindEarInfoPageListSuccess(earTagRecordBean.getData());
                    } else {
                        InputRecordPresenter.this.getView().getBindEarInfoPageListSuccess(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    InputRecordPresenter.this.getView().getBindEarInfoPageListSuccess(null);
                }
            });
        }
    }

}
