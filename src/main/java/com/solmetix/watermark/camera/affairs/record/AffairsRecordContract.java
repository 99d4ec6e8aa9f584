/*
 * Defines the two sides of the record screen. The presenter takes requests to load rows, audit a
 * record as pass or fail, fetch the area tree and fetch counts, and it reports back through the
 * matching View callbacks. refreshDataSuccess carries the total item count that the activity uses
 * for paging.
 */
package com.solmetix.watermark.camera.affairs.record;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.affairs.AffairsCountBean;
import com.solmetix.watermark.entity.affairs.AffairsMyArea;
import com.solmetix.watermark.entity.affairs.AffairsRecordBean;

import java.util.List;

public interface AffairsRecordContract {
    interface View extends BaseView {
        void onLoadReportRecordData(List<AffairsRecordBean.RowsBean> implementBeans);

        void refreshDataSuccess(int totalElements);

        void loadConfirm();

        void loadNoConfirm();

        void getNoticeAreaTreeSuccess(List<AffairsMyArea> areas);

        void loadCountData(AffairsCountBean affairsCountBean);

    }

    interface Presenter extends BasePresenter<View> {

        void loadReportRecord(AffairsRecordRequest request);

        void confirm(CheckRemarkRequest request);

        void noConfirm(CheckRemarkRequest request);

        void getNoticeAreaTree();

        void getCount();
    }
}
