package com.solmetix.watermark.camera.unit_temp_watch.record;

import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.CountBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchBean;

import java.util.List;

/**
 * Callbacks the unit temperature-watch presenter uses to push results to the screen.
 */
interface UnitTempWatchRecordContract$View extends BaseView {
    void refreshDataSuccess(int total);
    void onLoadReportRecordData(List<UnitTempWatchBean> list);
    void loadRecordListFail(String error);

    void getNoticeAreaTreeSuccess(List<Place> result, boolean isShowUnitPopupWindow);

    void loadCountData(CountBean ret);

    void loadLoginReportRecord(List<UnitTempWatchBean> list);
}
