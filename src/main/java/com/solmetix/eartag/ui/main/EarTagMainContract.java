/*
 * Pairs the menu presenter, which requests the user's HR record, with the view that receives the
 * record through getHRFieldSuccess.
 */
package com.solmetix.eartag.ui.main;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.HRUserInfor;

public interface EarTagMainContract {
    interface Presenter extends BasePresenter<View> {
        public abstract void getHrField();
    }

    interface View extends BaseView {
        public abstract void getHRFieldSuccess(HRUserInfor infor);
    }
}
