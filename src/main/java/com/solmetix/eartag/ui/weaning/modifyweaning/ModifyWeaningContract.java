/*
 * Pairs each view callback of the edit-weaning screen with the presenter request that feeds it.
 * Saving, the birth, mate and boar number lookup, and the detail load each have a View method that
 * receives the wrapped response. delWeaningBill has no matching Presenter method here, and the
 * presenter class adds deleteWeaning itself.
 */
package com.solmetix.eartag.ui.weaning.modifyweaning;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.ModifyWeaningBody;
import com.solmetix.entity.ModifyWeaningDataBean;
import com.solmetix.entity.ModifyWeaningnumBean;
import com.solmetix.entity.WeanningDetailBean;

import java.util.List;

/**
 * 修改断奶单据
 */
public interface ModifyWeaningContract {
    interface View extends BaseView {

        void ModifyWeaningData(BaseBean<ModifyWeaningDataBean> postmodifyweaningbill);

        void getModifyWeaningnum(BaseBean<List<ModifyWeaningnumBean>> modifyWeaningnum);

        void getWeaningDetailResult(BaseBean<WeanningDetailBean> WeanningDetail);

        void delWeaningBill(String data);
    }

    interface Presenter extends BasePresenter<View> {

        void ModifyWeaningData(ModifyWeaningBody postmodifyweaningbill);

        void getModifyWeaningnum(String earCard, String fieldId);

        void getWeaningDetail(String aablactNo);
    }
}
