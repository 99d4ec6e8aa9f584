/*
 * Contract for the weaning ear-card list: the presenter loads a batch's entries filtered by a key
 * and looks up a card's binding, and the view receives each result through its matching callback.
 */
package com.solmetix.eartag.ui.weaning.earcard;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.EarTagCardInfor;
import com.solmetix.entity.WeaningEarCardBean;

import java.util.List;

public interface WeaningEarCardContract {

    interface  View extends BaseView{

        void updateEarCardData(List<WeaningEarCardBean> data);


        void getEarCardBindInfo(EarTagCardInfor earTagCardInfor);
    }

    interface Presenter extends BasePresenter<View>{

         void getEarCardData(String batchNo ,String key);
        void getEarCardBindInfo(String earCard);
    }
}
