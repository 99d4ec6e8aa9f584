/*
 * Declares the two sides of the weaning batch page: the presenter fetches batch pages, a batch's
 * organization data, the factory area for a field and the user's HR record, and hands each result
 * back through the matching View callback.
 */
package com.solmetix.eartag.ui.weaning;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.BatchOrNewBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.GestationMainListBody;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.WeaningItemBean;
import com.solmetix.entity.WeaningPageBean;

public interface WeaningPageContract {
    interface View extends BaseView {
        void getBatchData(boolean isShowRefresh ,WeaningPageBean bean);

        void getBatchOrgNewSuccess(BatchOrNewBean bean, WeaningItemBean itemBean);

        void getFactoryArea(FactoryAreaBean factoryAreaBean);

        void getHrFiledSuccess(HRUserInfor userInfor);
    }

    interface  Presenter extends BasePresenter<View>{
         /**
          * isShowRefresh is passed back unchanged to View.getBatchData.
          */
         void getBatchData(int pageNum, GestationMainListBody query, boolean isShowRefresh);
         void getBatchOrgNew(WeaningItemBean weaningItemBean);
         void getFactoryArea(String fieldId);

        void getHrField();
    }
}
