/*
 * Declares the view and presenter callbacks for editing a mating record. Presenter requests and
 * View callbacks are paired by name: getMata, getOestrus and getBreedingFat answer with lists of
 * BreedingFatBean, while updata and check answer with a wrapped boolean. getBatchInfoSuccess has
 * no request here, because the presenter class starts that load itself.
 */
package com.solmetix.eartag.ui.mating.modifymating;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BreedingFatBean;
import com.solmetix.entity.DataCountMoreBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.HandleStyleBean;
import com.solmetix.entity.InformationEchoBean;
import com.solmetix.entity.InseminationStyleBean;
import com.solmetix.entity.MateinfoBody;
import com.solmetix.entity.MatingBatchNo;
import com.solmetix.entity.OestrusBody;

import java.util.List;

@Deprecated
public interface ModifyMatingContract {
    interface View extends BaseView {
        /**
         * Called only with a non-empty list from a successful reply; in other cases the presenter
         * shows a toast and this callback is not made.
         */
        void getBatchInfoSuccess(List<MatingBatchNo> item);

        void getFeedback(BaseBean<InformationEchoBean> obj);

        void getMata(List<BreedingFatBean> result);

        void getOestrus(List<BreedingFatBean> result);

        void getBreedingFat(List<BreedingFatBean> result);

        void getDataCountMore(BaseBean<DataCountMoreBean> result);

        void getFactoryArea(FactoryAreaBean result);

        void gethandleStyle(List<HandleStyleBean> result);

        void updata(BaseBean<Boolean> result);

        /**
         * The data is true when the semen code was found. The presenter builds this boolean from a
         * text reply rather than passing the server body through.
         */
        void check(BaseBean<Boolean> result);

        void InseminationStyle(List<InseminationStyleBean> result);

    }

    interface Presenter extends BasePresenter<View> {
        void getFeedback(String formData);

        void getMata(OestrusBody data);

        void getOestrus(OestrusBody data);

        void getBreedingFat();

        void getDataCountMore(String formData, String formDataJGSWLeave);

        void getFactoryArea(String factoryId);

        void gethandleStyle(String segmentID, String entityID);

        void updata(MateinfoBody info);

        void check(String code);

        void InseminationStyle();

    }

}
