/*
 * Defines the two sides of the modify-farrowing screen. The presenter interface takes requests for
 * midwife staff, for the sow's latest breeding record, for piglet details and for saving changes.
 * The view interface receives each matching response. The presenter's getMidwife, getPigInfo and
 * getBabyPigInfo each answer through the view callback of the same name.
 */
package com.solmetix.eartag.ui.childbirth.modifychildbirth;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.AddChildBirthBody;
import com.solmetix.entity.BabyPigInfoBean;
import com.solmetix.entity.ChildInforBean;
import com.solmetix.entity.MidwifeBean;
import com.solmetix.entity.MidwifeBody;
import com.solmetix.entity.SeePigInfoBean;
import com.solmetix.entity.addChildBirthBean;

import java.util.List;

public interface ModifyChildBirthContract {

    interface View extends BaseView {
        /*获取接生人员*/
        void getMidwife(BaseBean<List<MidwifeBean>> midwifeList);

        /*获取母猪最近繁殖信息*/
        void getPigInfo(BaseBean<SeePigInfoBean> bean);



        /*修改产仔*/
        void modifyChildBirtResult(BaseBean<addChildBirthBean> bean, boolean isExit);

        /**
         * Takes the unwrapped data rather than a BaseBean, unlike the other callbacks here.
         */
        void getChildInforResult(ChildInforBean bean);

        /*修改状态下获取仔猪信息*/
        void getBabyPigInfo(BaseBean<BabyPigInfoBean> bean);
    }

    interface Presenter extends BasePresenter<View> {
        /*获取接生人员*/
        void getMidwife(MidwifeBody midwifeBody);
        /*获取母猪最近繁殖信息*/
        void getPigInfo(String earTag);
        /*修改产仔*/
        void modifyChildBirt(AddChildBirthBody childBirthBody, boolean isExit);

        /**
         * Loads piglet details by record id, and the answer arrives in View.getBabyPigInfo.
         */
        void getBabyPigInfo(String id);
    }
}
