/*
 * Declares how the ear tag search popup and its presenter talk: the presenter runs a boar lookup
 * and an ear tag list query, and the view receives results or an error signal.
 */
package com.solmetix.eartag.ui.boar.pop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.MeasureSearchItemBean;
import com.solmetix.entity.SearchEartagListBean;

import java.util.List;

public interface MeasureSearchPopSearchPopContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * showLoading is passed back to the view unchanged, so it can tell a button press from
         * typing.
         */
        void getEarCardInfoList(String earCard, String farmID, boolean showLoading);

        void getSearchEartagList(String pageSize, String enpriseId, String farmId);
    }

    interface View extends BaseView {
        /**
         * MeasureSearchPresenter only calls this with a non-empty list.
         */
        void getEarCardInfoList(List<MeasureSearchItemBean> boarList, boolean showLoading);

        void getSearchEartagList(BaseBean<List<SearchEartagListBean>> baseBean);

        void showError();
    }
}
