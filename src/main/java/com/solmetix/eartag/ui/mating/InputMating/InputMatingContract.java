/*
 * Declares the view–presenter pair for entering and editing mating records. Presenter methods
 * start server requests: styles, breeding staff, counts, factory area, record feedback, boar fetus
 * data, and record create and update. View methods receive the results, and most share a name with
 * the Presenter method that feeds them.
 */
package com.solmetix.eartag.ui.mating.InputMating;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BreedingFatBean;
import com.solmetix.entity.DataCountMoreBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.HBRelaBatch;
import com.solmetix.entity.HandleStyleBean;
import com.solmetix.entity.InformationEchoBean;
import com.solmetix.entity.InseminationStyleBean;
import com.solmetix.entity.InsterSucess;
import com.solmetix.entity.MateinfoBody;
import com.solmetix.entity.OestrusBody;
import com.solmetix.entity.SemenExist;

import java.util.HashMap;
import java.util.List;

public interface InputMatingContract {

    /**
     * delMateBill, getHbRelBatchNoSuccess and validateSemenExist have no request method in
     * Presenter below; public presenter methods outside this interface feed them.
     */
    interface View extends BaseView {
        void InseminationStyle(List<InseminationStyleBean> inseminationStyleBeans);

        void getBreedingFat(List<BreedingFatBean> inseminationStyleBeans);

        /**
         * This receives the whole BaseBean wrapper rather than only its data, as do getFeedback
         * and getMateBoarCurFetus.
         */
        void getDataCountMore(BaseBean<DataCountMoreBean> dataCountMoreBean);

        //请求情期
        void getOestrus(List<BreedingFatBean> breedingFatBean);

        //请求配种
        void getMata(List<BreedingFatBean> breedingFatBean);

        void updata(BaseBean<Boolean> breedingPerson);

        void addNewMtingSuccess(BaseBean<InsterSucess> breedingPerson);

        void getFactoryArea(FactoryAreaBean factoryAreaBean);

        void gethandleStyle(List<HandleStyleBean> inseminationStyleBeans);

        void getFeedback(BaseBean<InformationEchoBean> informationEchoBeans);

        void getMateBoarCurFetus(BaseBean<DataCountMoreBean> dataCountMoreBean);

        void delMateBill(String data);

        void getHbRelBatchNoSuccess(HBRelaBatch data);

        /**
         * index comes back unchanged beside the result, so the caller can tie the answer to the
         * entry it checked.
         */
        void validateSemenExist(SemenExist data, int index);
    }

    /**
     * The two updata overloads differ only in argument type, a full MateinfoBody or a map of
     * string fields, and both answer through View.updata.
     */
    interface Presenter extends BasePresenter<View> {
        void InseminationStyle();

        void getBreedingFat();

        void getDataCountMore(String startTime, String endTime);

        void getFeedback(String Id);

        void getOestrus(OestrusBody oestrusBody);

        void getMata(OestrusBody oestrusBody);

        void updata(MateinfoBody breedingPerson);

        void updata(HashMap<String, String> breedingPerson);

        void addNewMting(MateinfoBody breedingPerson);

        void getFactoryArea(String factoryId);

        void gethandleStyle(String type, String code);

        void getMateBoarCurFetus(String items);
    }
}
