package com.solmetix.eartag.ui.eartaginput.blemanager.recorded;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.EartagRecordBean;

/**
 * Pages through the ear-tag bindings recorded for one batch; the view gets null when a page fails.
 */
public interface InputRecordContact {

    interface View extends BaseView {
        void getBindEarInfoPageListSuccess(EartagRecordBean recordBean);
    }

    interface Presenter extends BasePresenter<View> {
        void loadRecordPage(String fieldId, String batchNo, int pageNo, String startDate, String endDate, String type);
    }
}
