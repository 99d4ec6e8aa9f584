/*
 * Declares the callbacks the list screen receives and the presenter's delete request, linking
 * RoseListActivity to RoseListPresenter.
 */
package com.solmetix.cleanproduction.ui.roseodor.list;

import com.solmetix.cleanproduction.entity.RoseOdorListBean;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

import java.util.List;

public interface RoseListContract {

    interface View extends BaseView {
        void getListDataSuccess(List<RoseOdorListBean.RowsBean> rowsBeanList);
        void roseDelResult(boolean deleResult);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes the ids to delete. The outcome returns through View.roseDelResult.
         */
        void roseDel(String[] idList);
    }
}
