package com.solmetix.eartag.ui.childbirth.searchpop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.SearchEartagListBean;
import java.util.List;

/**
 * Ear-tag search popup of the farrowing unit screen and its presenter.
 */
public interface EartagSearchPopContract {

    interface View extends BaseView {
        void getSearchEartagList(List<SearchEartagListBean> results);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {
        void searchEartag(String pagenum, String outeartag, String farmid, List<SearchEartagListBean> list);
    }
}
