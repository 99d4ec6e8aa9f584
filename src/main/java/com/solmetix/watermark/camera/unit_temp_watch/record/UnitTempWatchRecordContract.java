package com.solmetix.watermark.camera.unit_temp_watch.record;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.CountBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchBean;
import java.util.List;

/**
 * The screen and presenter sides of the record screen.
 */
public interface UnitTempWatchRecordContract {

    /**
     * Callbacks the unit temperature-watch presenter uses to push results to the screen.
     */
    interface View extends BaseView {
        void refreshDataSuccess(int total);
        void onLoadReportRecordData(List<UnitTempWatchBean> list);
        void loadRecordListFail(String error);

        void getNoticeAreaTreeSuccess(List<Place> result, boolean isShowUnitPopupWindow);

        void loadCountData(CountBean ret);

        void loadLoginReportRecord(List<UnitTempWatchBean> list);
    }

    /**
     * Presenter side of the unit temperature-watch record screen.
     */
    interface Presenter extends BasePresenter<View> {
        void loadRecordList();
    }
}
