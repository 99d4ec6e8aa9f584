package com.solmetix.eartag.utils;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.SampleEartagIDBean;

/**
 * Looks up the entered ear-tag records that match a typed ear tag within a batch.
 */
public interface ChildBirthBillInputEartagPopContract {

    interface View extends BaseView {
        void getSampleEartagIDResult(SampleEartagIDBean sampleEartagIDBean);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {
        void getSampleEartagID(String eartag, String batch, String type);
    }
}
