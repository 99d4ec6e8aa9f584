/*
 * Runs the ear-tag search request with the given filters and returns the list to the popup's
 * searchDataList. The source argument is passed back unchanged so the view can tell a scanned
 * search (1) from a typed one (0). Only success is handled here.
 */
package com.solmetix.eartag.ui.pinpoint.search.pop;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PinpointEarcardSearchBean;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class SearchEartagUnitPopPresenter extends BaseMvpPresenter<SearchEartagUnitPopContract.View> implements SearchEartagUnitPopContract.Presenter {
    @Override
    public void searchKey(int source, String keyword, String grade, String fieldCode, String unit, String fcode) {
        addSubscribe(getApiService().getBindElecSearchNew(source, keyword, grade, fieldCode, unit, fcode), new ApiObserver<BaseBean<List<PinpointEarcardSearchBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<PinpointEarcardSearchBean>> data) {
                super.onSuccess(data);
                getView().searchDataList(data.getData(),source);
            }
        });
    }
}
