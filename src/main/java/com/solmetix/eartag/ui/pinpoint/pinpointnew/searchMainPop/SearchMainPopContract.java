/*
 * MVP contract for the ear-tag search popup. The presenter runs a list search from four strings
 * and a single-record lookup from a SearchMainBody. The view receives each raw BaseBean, or a
 * showError call when a request fails.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnew.searchMainPop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.SearchEartagListBean;
import com.solmetix.entity.SearchMainBody;

import java.util.List;

public interface SearchMainPopContract {
    interface View extends BaseView {
        void getSearchEartagList(BaseBean<List<SearchEartagListBean>> listBaseBean);

        void getSearchEartagMainList(BaseBean<PinpointListDataBean.RecordsDTO> listDTOBaseBean);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {
        void getSearchEartagList(String firstType, String searchKey, String isProject, String isService);

        void getSearchEartagMainList(SearchMainBody body);
    }
}
