package com.solmetix.eartag.ui.weaning.pop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.SearchEartagListBean;
import com.solmetix.entity.WeaningEarCardSearchBean;
import java.util.List;

/**
 * Finds the sow of a weaning bill by typed ear card or by scanned ear tag.
 */
public interface WeaningEarCardSearchPopContract {

    interface View extends BaseView {
        void getEarCardInfoList(List<WeaningEarCardSearchBean> data, boolean isAdd);

        void getEarCardNumSuccess(List<SearchEartagListBean> beanList);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {
        void getEarCardInfoList(String searchText, String batchNo, boolean isAdd);

        void getEarCardNum(String key, String batchNo);
    }
}
