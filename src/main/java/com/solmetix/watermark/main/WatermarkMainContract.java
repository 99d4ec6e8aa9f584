package com.solmetix.watermark.main;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

interface WatermarkMainContract {

    /**
     * Receives bean.getData() unchanged from the presenter.
     */
    interface IView extends BaseView {

        /**
         * 获取算法Url
         */
        void getAlgorithmUrlSuccess(String data);

    }

    /**
     * The result is not returned; it arrives through the view's getAlgorithmUrlSuccess.
     */
    interface IPresenter extends BasePresenter<IView> {

        /**
         * 获取算法Url
         */
        void getAlgorithmUrl();
    }
}
