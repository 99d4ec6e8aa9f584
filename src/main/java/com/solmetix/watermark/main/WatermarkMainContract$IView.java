package com.solmetix.watermark.main;

import com.solmetix.common.base.BaseView;

/**
 * Receives bean.getData() unchanged from the presenter.
 */
interface WatermarkMainContract$IView extends BaseView {

    /**
     * 获取算法Url
     */
    void getAlgorithmUrlSuccess(String data);

}
