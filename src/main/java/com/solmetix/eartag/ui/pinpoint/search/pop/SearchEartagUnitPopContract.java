package com.solmetix.eartag.ui.pinpoint.search.pop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.PinpointEarcardSearchBean;
import java.util.List;

/**
 * Searches the located pigs of a unit by ear card or scanned ear tag.
 */
public interface SearchEartagUnitPopContract {

    interface View extends BaseView {
        void searchDataList(List<PinpointEarcardSearchBean> data, int source);

        void showError(String errortext);
    }

    interface Presenter extends BasePresenter<View> {
        void searchKey(int source, String keyword, String grade, String fieldCode, String unit, String fcode);
    }
}
