/*
 * Pairs an empty view contract with an empty presenter contract for the module home screen.
 */
package com.solmetix.cleanproduction.ui;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

interface CleanMainEnterContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<CleanMainEnterContract.View> {

    }
}
