/*
 * Pairs an empty presenter contract with an empty view contract for the factory dialog.
 */
package com.solmetix.watermark.dialog.affairs;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

interface FactoryContract {


    interface Presenter extends BasePresenter<FactoryContract.View> {
    }

    interface View extends BaseView {
    }
}
