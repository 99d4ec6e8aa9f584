/*
 * Defines the two sides of the pregnancy-scan screen: the View calls that switch device displays
 * and show connection or freeze state, and the presenter actions the screen triggers.
 */
package com.solmetix.b_scan.show.pregnancy;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

import unnamed.ConnectState;
import unnamed.FreezeState;

public interface PregnancyContract {
    interface View extends BaseView {
        void smartShow();

        void showNoTools();

        void HDConnectState(ConnectState state);

        void HDFreezeState(FreezeState state);

        void HDShow();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 初始化
         */
        void initTools();

        void onfreeze();

        void saveImage();

    }
}
