package com.solmetix.eartag.ui.eartaginput.inputEartagMain;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.BatchListData;
import com.solmetix.entity.EarTagUserArea;

/**
 * Loads the user's area, then the pages of its batches for ear-tag writing.
 */
public interface InputEartagMainListContract {

    interface View extends BaseView {
        void getCWRegInfoSuccess(EarTagUserArea data);

        void getPigBatchEarCardInfoListSuccess(BatchListData data);
    }

    interface Presenter extends BasePresenter<View> {
        void loadUserArea();

        void loadBatchPage(int page, EarTagUserArea userArea);
    }
}
