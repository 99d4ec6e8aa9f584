package com.solmetix.eartag.ui.eartaginput.blemanager.unbind;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.EarTagCardInfor;
import java.util.List;

/**
 * Looks up an ear card to ear-tag binding, then unbinds or changes it; isNew 0 uses the V2 endpoints.
 */
public interface EartagUnbindContract {

    interface View extends BaseView {
        void getEarCardBindInfoSuccess(EarTagCardInfor eartagResultInfor, boolean isEartag);

        void getEarCardInfoListSuccess(List<String> list);

        void modifyEarCardSuccess();

        void unbindEarCardSuccess();
    }

    interface Persenter extends BasePresenter<View> {
        void queryEarCardBind(String felectronicEarMarkings, String earCardId, boolean isEartag, int isNew);

        void searchEarCards(String initfId, String daOrXiao, int isNew);

        void modifyEarCard(EarTagCardInfor originalInfor, String commitErBiao, String commitEarNum, int isNew);

        void unbindEarCard2(String felectronicEarMarkings, String earCardId, String enterUserNo, String batchNo, int isNew);
    }
}
