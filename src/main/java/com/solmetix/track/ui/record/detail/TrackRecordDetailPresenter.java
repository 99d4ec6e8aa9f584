/*
 * Fetches one record's report from the repository by id and hands the wrapped result to the view
 * that created this presenter.
 */
package com.solmetix.track.ui.record.detail;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.TrackRecodeDetailBean;

import unnamed.ApiObserver;
import unnamed.BasePresenter2;
import unnamed.TrackRepository2;

public class TrackRecordDetailPresenter extends BasePresenter2<TrackRecordDetailContract.View> implements TrackRecordDetailContract.Presenter {
    public TrackRecordDetailPresenter(TrackRecordDetailContract.View view) {
        super(view);
    }

    @Override
    public void getRecordDetail(String id) {
        ((TrackRepository2) getModel()).getTrackReportDetail(id).subscribe(new ApiObserver<BaseBean<TrackRecodeDetailBean>>(this) {
            @Override
            public void onSuccess(BaseBean<TrackRecodeDetailBean> bean) {
                // The base observer's success handling runs first, then the whole bean, not only
                // its data, goes to the view; failures are left to ApiObserver's own handling.
                super.onSuccess(bean);
                TrackRecordDetailPresenter.this.getView().getRecordDetailResult(bean);
            }
        });
    }
}
