/*
 * Defines the contract between the ear tag input screen and its presenter: each Presenter request
 * has a matching View callback (getAreaTree to getAreaTreeData, getSowBreeds to
 * getSowBreedsResult, inputInformation to inputInformationResult, getEarCardByElecCard to
 * getEarCardByElecCardResult).
 */
package com.solmetix.eartag.ui.eartaginput.input;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.AreaResponseBean;
import com.solmetix.entity.FindEarTagBean;
import com.solmetix.entity.SowBreedsBean;

import java.util.HashMap;
import java.util.List;

public interface InputContact {

    interface Presenter extends BasePresenter<View>{
        void getAreaTree();
        void getSowBreeds();
        /**
         * Takes a raw HashMap. InputActivity passes String keys and values for the ear tag, the
         * combined card id and the user number.
         */
        void inputInformation(HashMap input);
        void getEarCardByElecCard(String input);
    }

    interface View extends BaseView {
        void getAreaTreeData(BaseBean<AreaResponseBean> areaResponseBeanBaseBean);
        void getSowBreedsResult(List<SowBreedsBean> record);
        void inputInformationResult(BaseBean<Integer> baseBean);

        void getEarCardByElecCardResult(BaseBean<FindEarTagBean> baseBean);
    }
}
