/*
 * Declares the map screen's callbacks for watermark data and the add outcome, plus the presenter
 * request that fetches watermark data by id.
 */
package com.solmetix.cleanproduction.ui.roseodor.map;

import com.solmetix.cleanproduction.entity.RoseWaterMarkBean;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

public interface RoseMapContract {

    interface View extends BaseView {
        void getRoseOdorWaterInfoResult(RoseWaterMarkBean waterMarkBean);
        void roseAddResult(boolean result);
    }

    interface Presenter extends BasePresenter<View> {
        void getRoseOdorWaterInfo(String id);
    }
}
