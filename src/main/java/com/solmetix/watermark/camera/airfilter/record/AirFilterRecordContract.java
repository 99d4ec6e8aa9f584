/*
 * Declares the one callback the air-filter record screen receives and a presenter type that adds
 * nothing to BasePresenter.
 */
package com.solmetix.watermark.camera.airfilter.record;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.airfilter.AirFilterRecord;

import java.util.List;

public interface AirFilterRecordContract {
    interface View extends BaseView {
        /**
         * The presenter also calls this with null when the load fails, so implementers must accept
         * null.
         */
        void getairFilterRecordListSuccess( List<AirFilterRecord> data);
    }


    interface Presenter extends BasePresenter<View> {


    }

}
