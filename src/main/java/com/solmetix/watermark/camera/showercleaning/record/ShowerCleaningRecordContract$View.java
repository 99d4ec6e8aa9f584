package com.solmetix.watermark.camera.showercleaning.record;

import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.CountBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.shower.ShowerCleaningRecordBean;

import java.util.List;

/**
 * Callbacks the shower-cleaning record presenter uses to push results to the screen.
 */
interface ShowerCleaningRecordContract$View extends BaseView {
    void refreshDataSuccess(int total);
    void onLoadReportRecordData(List<ShowerCleaningRecordBean> list);
    void loadRecordListFail(String error);

    void getNoticeAreaTreeSuccess(List<Place> result, boolean isShowUnitPopupWindow);

    void loadCountData(CountBean ret);

    void loadLoginReportRecord(List<ShowerCleaningRecordBean> list);
}
