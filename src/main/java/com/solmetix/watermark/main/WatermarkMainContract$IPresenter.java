package com.solmetix.watermark.main;

import com.solmetix.common.base.BasePresenter;

/**
 * The result is not returned; it arrives through the view's getAlgorithmUrlSuccess.
 */
interface WatermarkMainContract$IPresenter extends BasePresenter<WatermarkMainContract$IView> {

    /**
     * 获取算法Url
     */
    void getAlgorithmUrl();
}
