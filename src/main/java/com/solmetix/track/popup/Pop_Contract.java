/*
 * Links the area popup to its presenter: the view receives either the loaded area list wrapped in
 * a BaseBean or an error call. The presenter adds nothing to BasePresenter.
 */
package com.solmetix.track.popup;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.AreaLevel;

import java.util.List;

public interface Pop_Contract {
    interface View extends BaseView {
        void getAreaListSuccess(BaseBean<List<AreaLevel>> msg);

        void getAreaListError();
    }

    interface Presenter extends BasePresenter<View> {

    }
}
