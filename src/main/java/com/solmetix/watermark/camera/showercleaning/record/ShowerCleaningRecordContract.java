package com.solmetix.watermark.camera.showercleaning.record;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.CountBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.shower.ShowerCleaningRecordBean;
import java.util.List;

/**
 * The screen and presenter sides of the record screen.
 */
public interface ShowerCleaningRecordContract {

    /**
     * Callbacks the shower-cleaning record presenter uses to push results to the screen.
     */
    interface View extends BaseView {
        void refreshDataSuccess(int total);
        void onLoadReportRecordData(List<ShowerCleaningRecordBean> list);
        void loadRecordListFail(String error);

        void getNoticeAreaTreeSuccess(List<Place> result, boolean isShowUnitPopupWindow);

        void loadCountData(CountBean ret);

        void loadLoginReportRecord(List<ShowerCleaningRecordBean> list);
    }

    /**
     * Presenter side of the shower-cleaning record screen.
     */
    interface Presenter extends BasePresenter<View> {
        void loadRecordList();
    }
}
