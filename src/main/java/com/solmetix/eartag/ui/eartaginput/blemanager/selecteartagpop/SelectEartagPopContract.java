package com.solmetix.eartag.ui.eartaginput.blemanager.selecteartagpop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import java.util.List;

/**
 * Filters the unbound ear cards of a batch by the typed keyword.
 */
public interface SelectEartagPopContract {

    interface View extends BaseView {
        void filtrationListSuccess(List<String> list);
    }

    interface Presenter extends BasePresenter<View> {
        void filterList(String keyword, List<String> earTagList);
    }
}
