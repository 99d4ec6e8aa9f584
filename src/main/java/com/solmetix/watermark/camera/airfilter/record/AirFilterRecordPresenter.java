/*
 * Loads the air-filter record list from WatermarkRepository and reports the outcome through the
 * view's single callback. Each path through the request ends in getairFilterRecordListSuccess. It
 * passes the list when the response is marked successful and carries data. It passes null when the
 * response is not successful, carries no data, or the request errors. The view can therefore treat
 * the callback as the end of loading.
 */
package com.solmetix.watermark.camera.airfilter.record;

import com.solmetix.common.http.DataReposity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.entity.airfilter.AirFilterRecord;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.WatermarkRepository;

public class AirFilterRecordPresenter extends BaseMvpPresenter<AirFilterRecordContract.View> implements AirFilterRecordContract.Presenter {

    @Override
    public DataReposity createModel() {
        // Supplies the model that loadRecords casts back to WatermarkRepository.
        return WatermarkRepository.getInstance(getContext());
    }

    public AirFilterRecordPresenter(AirFilterRecordContract.View view) {
        super(view);
    }

    public void loadRecords(){
        ((WatermarkRepository) getModel()).getAirFilterRecordList().subscribe(new ApiObserver<BaseBean<List<AirFilterRecord>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<AirFilterRecord>> value) {
                super.onSuccess(value);
                // Both the isRel flag and non-null data are required; an empty but non-null list
                // still counts as success.
                if (value.isRel() && value.getData() != null) {
                    getView().getairFilterRecordListSuccess(value.getData());
                } else {
                    getView().getairFilterRecordListSuccess(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the base observer's own error handling, so the view clears its list
                // even on network failure.
                getView().getairFilterRecordListSuccess(null);
            }
        });
    }

}
