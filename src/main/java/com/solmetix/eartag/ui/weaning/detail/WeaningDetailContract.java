/*
 * Pairs the weaning detail screen with a presenter that loads one weaning record by its number and
 * returns the whole response wrapper to the view.
 */
package com.solmetix.eartag.ui.weaning.detail;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.WeanningDetailBean;

public interface WeaningDetailContract {
    interface View extends BaseView{
      void   getWeaningDetailResult(BaseBean<WeanningDetailBean> baseBean);
    }
    interface Presenter  extends BasePresenter<View>{
        void getWeaningDetail(String aablactNo);
    }

}
