/*
 * Declares the start-measurement screen's add, load and update requests, which take string maps or
 * a single id, and the three view callbacks that receive their results.
 */
package com.solmetix.eartag.ui.boar.inmeasure;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.InEndEvalDetailBean;

import java.util.Map;

public interface InMeasureContract  {
    interface View extends BaseView {
        void addInMeasureData(BaseBean baseBean);

        void updateDetailData(InEndEvalDetailBean detailBean);

        void updateInMeasureData(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        void addInMeasureData(Map<String, String> map);

        void getDetailData(String boarId);

        void updateInMeasureData(Map<String, String> map);
    }
}
