package com.solmetix.eartag.ui.pinpoint.pinpointnewunit.searchpop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.EarTagCardInfor;
import com.solmetix.entity.SearchEartagListBean;
import java.util.List;

/**
 * Finds an ear card among a unit's pigs, or by a scanned ear tag.
 */
public interface EartagSearchLocalPopContract {

    interface View extends BaseView {
        void getEarCardBindInfo(EarTagCardInfor info);

        void getSearchEartagList(List<SearchEartagListBean> listBeans);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {
        void getEarCardBindInfo(String earCardId);

        void filterEartagList(String eartag, List<SearchEartagListBean> list);
    }
}
