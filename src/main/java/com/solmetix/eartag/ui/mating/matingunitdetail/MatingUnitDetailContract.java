/*
 * Defines the MVP contract for the unit detail screen. The presenter takes a batch number, or a
 * field, room type and unit code, and the view receives each result wrapped in BaseBean under the
 * matching method name.
 */
package com.solmetix.eartag.ui.mating.matingunitdetail;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.MatingUnitDetailBean;
import com.solmetix.entity.MatingUnitDetailNewBean;

import java.util.List;

public interface MatingUnitDetailContract {

    interface View extends BaseView {
        void getUnitData(BaseBean<List<MatingUnitDetailBean>> data);
        void getUnitDetail(BaseBean<MatingUnitDetailNewBean> data);
    }
    interface Presenter extends BasePresenter<View> {
        void getUnitData(String batchNo);
        void getUnitDetail(String fieldId, String farmCode, String unitCode);
    }
}
