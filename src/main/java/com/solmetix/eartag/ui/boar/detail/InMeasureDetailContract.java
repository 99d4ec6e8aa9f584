package com.solmetix.eartag.ui.boar.detail;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.InEndEvalDetailBean;

/**
 * Ties the start-test and end-test detail screens to the presenter that loads one boar's test record.
 */
public interface InMeasureDetailContract {

    interface View extends BaseView {
        void updateDetailData(InEndEvalDetailBean detailData);
    }

    interface Presenter extends BasePresenter<View> {
        void getDetailData(int type, String boarId);
    }
}
