package com.solmetix.eartag.ui.eartaginput.blemanager.input;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.EartagBatchInfor;

/**
 * Binds an ear card number to an ear-tag code within a batch; each request has a V2 twin for new entries.
 */
public interface EartagInputContract {

    interface View extends BaseView {
        void bindEarCardSuccess(String msg, String earCardId, boolean fromSend);

        void getBatchInforSuccess(EartagBatchInfor eartagBatchInfor);
    }

    interface Persenter extends BasePresenter<View> {
        void loadBatchInfor(String batchNo);

        void loadBatchInforV2(String batchNo);

        void bindEarCard(String earCardId, String felectronicEarMarkings, String batchNo, boolean fromSend);

        void bindEarCardV2(String earCardId, String felectronicEarMarkings, String batchNo, boolean fromSend);
    }
}
