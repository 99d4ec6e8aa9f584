/*
 * Pairs a view that receives loaded AreaLevel lists and a dialog hide flag with a presenter typed
 * to that view.
 */
package com.solmetix.eartag.widget.Pop_SelectPlace;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.AreaLevel;

import java.util.List;

public interface Pop_Contract {
    interface View extends BaseView{
        void getAreaListSuccess(List<AreaLevel> list);

        void hideDialog(boolean hide);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
