/*
 * Defines the edit screen's pair of interfaces: the presenter loads the area tree, unit
 * environment data and field weather, and the view gets the first two back through callbacks.
 */
package com.solmetix.watermark.camera.affairs.edit;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.UnitEnvironmentData;
import com.solmetix.watermark.entity.affairs.AffairsMyArea;

import java.util.List;

interface AffairsCameraEditContract {
    interface View extends BaseView {
        void getNoticeAreaTreeSuccess(List<AffairsMyArea> data);

        void getUnitEnvironmentDataSuccess(UnitEnvironmentData data);
    }

    interface Presenter extends BasePresenter<View> {
        void getNoticeAreaTree();

        void getUnitEnvironmentData(String fieldId,String segmentId,String unit);

        /**
         * No View callback matches this request, so the presenter keeps the result for the view to
         * read later.
         */
        void getFieldWeather(String fieldId);
    }
}
