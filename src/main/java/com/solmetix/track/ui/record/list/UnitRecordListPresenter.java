/*
 * Passes the list screen's requests to the TrackRepository2 model and hands each successful
 * response back to the view. Both calls subscribe an ApiObserver bound to this presenter. Each
 * observer calls the inherited onSuccess first and then forwards the whole BaseBean to the
 * matching view method.
 */
package com.solmetix.track.ui.record.list;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.SymptomTypeBean;
import com.solmetix.track.entity.TrackReportListBean;

import unnamed.ApiObserver;
import unnamed.BasePresenter2;
import unnamed.TrackRepository2;

public class UnitRecordListPresenter extends BasePresenter2<UnitRecordListFragmentContract.View> implements UnitRecordListFragmentContract.Presenter {
    public UnitRecordListPresenter(UnitRecordListFragmentContract.View view) {
        super(view);
    }

    @Override
    public void getSymptomTypes() {
        ((TrackRepository2) getModel()).getSymptomTypes().subscribe(new ApiObserver<BaseBean<SymptomTypeBean>>(this) {
            @Override
            public void onSuccess(BaseBean<SymptomTypeBean> typeBeanBaseBean) {
                super.onSuccess(typeBeanBaseBean);
                // Only onSuccess is overridden here, so error handling stays with ApiObserver's
                // own methods.
                UnitRecordListPresenter.this.getView().getSymptomTypesResult(typeBeanBaseBean);
            }

            @Override
            public boolean isShowLoading() {
                // The symptom-type lookup reports no loading indicator.
                return false;
            }
        });
    }

    /**
     * Every filter goes to the repository unchanged and in the same order as received.
     */
    @Override
    public void getBpSymptomMarkersList(String symptomType, String startTime, String endTime, String pageNum, String pageSize, String unitId, String filterCode, String finishedStatus, boolean isShowLoading) {
        ((TrackRepository2) getModel()).getBpSymptomMarkersList(symptomType, startTime, endTime, pageNum, pageSize, unitId, filterCode, finishedStatus).subscribe(new ApiObserver<BaseBean<TrackReportListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<TrackReportListBean> trackReportListBeanBaseBean) {
                super.onSuccess(trackReportListBeanBaseBean);
                // The full BaseBean is handed over; the view reads the rows from its data.
                UnitRecordListPresenter.this.getView().getBpSymptomMarkersListResult(trackReportListBeanBaseBean);
            }

            @Override
            public boolean isShowLoading() {
                // The observer reports no loading indicator for list pages.
                return false;
            }
        });
    }
}
