/*
 * Defines the view and presenter pair for the birth-registration input screen. The presenter sends
 * a registration, a nursing-info query and a midwife lookup. The view gets each reply through its
 * own callback.
 */
package com.solmetix.eartag.ui.childbirth.ChildBirthinput;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.AddChildBirthBody;
import com.solmetix.entity.BabyPigInfoBean;
import com.solmetix.entity.ChildInforBean;
import com.solmetix.entity.MidwifeBean;
import com.solmetix.entity.MidwifeBody;
import com.solmetix.entity.addChildBirthBean;

import java.util.List;

public interface ChildBirthInputContract {
    public interface View extends BaseView {
        void getChildInforResult(ChildInforBean result);//耳牌号信息

        /**
         * The refresh flag from addChildBirt comes back here unchanged, so the view can decide
         * what to do after saving.
         */
        void addChildBirtResult(BaseBean<addChildBirthBean> result, boolean refresh);//分娩登记

        void getBabyPigInfo(BaseBean<BabyPigInfoBean>result);//查询分娩哺乳信息

        void getMidwife(BaseBean<List<MidwifeBean>> result);//查询接产员

    }


    interface Presenter extends BasePresenter<View> {
        void addChildBirt(AddChildBirthBody mpdata, boolean refresh);//分娩登记

        void getBabyPigInfo(String para);//查询分娩哺乳信息

        void getMidwife(MidwifeBody midwifeBody);//查询接产员

    }
}
