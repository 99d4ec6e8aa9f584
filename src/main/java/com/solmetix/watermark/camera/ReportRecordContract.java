package com.solmetix.watermark.camera;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.camera.report.record.CheckRemarkRequest;
import com.solmetix.watermark.camera.report.record.ReportRecordRequest;
import com.solmetix.watermark.entity.CountBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.ReportRecordBean;

import java.util.List;

/**
 * The herd-comfort report records: pages of records (all, or the user's own), their counts, the
 * review of a record and the place tree of the filter.
 */
public interface ReportRecordContract {

    interface View extends BaseView {
        void onLoadReportRecordData(List<ReportRecordBean.RowsBean> data);

        void refreshDataSuccess(int total);

        void loadConfirm();

        void loadNoConfirm();

        void loadCountData(CountBean countBean);

        void loadLoginReportRecord(List<ReportRecordBean.RowsBean> data);

        void getNoticeAreaTreeSuccess(List<Place> places, boolean isOnclick);
    }

    interface Presenter extends BasePresenter<View> {
        void loadReportRecord(ReportRecordRequest request);

        void getCount();

        void confirm(CheckRemarkRequest request);

        void noConfirm(CheckRemarkRequest request);

        void getNoticeAreaTree();

        void getCurrentLoginReportRecord(ReportRecordRequest request);
    }
}
