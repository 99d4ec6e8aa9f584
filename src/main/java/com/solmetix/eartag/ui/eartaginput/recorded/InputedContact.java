package com.solmetix.eartag.ui.eartaginput.recorded;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.SampleEartagIDBean;

/**
 * Pages through the entered ear-tag records of a field, optionally between two dates.
 */
public interface InputedContact {

    interface View extends BaseView {
        void getSampleEartagIDResult(SampleEartagIDBean sampleIDBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getInputedList(String fieldID, String fstartDate, String fendDate, String page, String limit);
    }
}
