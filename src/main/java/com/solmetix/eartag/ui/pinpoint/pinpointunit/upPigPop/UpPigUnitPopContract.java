package com.solmetix.eartag.ui.pinpoint.pinpointunit.upPigPop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.PinpointEarcardSearchBean;
import java.util.HashMap;
import java.util.List;

/**
 * Searches a pig by ear card or ear tag and loads it into a unit, after checking an existing binding.
 */
public interface UpPigUnitPopContract {

    interface View extends BaseView {
        void changeBindTip(String mes, HashMap<String, String> subMap);

        void searchDataList(List<PinpointEarcardSearchBean> data, int searchType);

        void showError(String message);

        void upPigSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void checkIsBind(HashMap<String, String> subMap);

        void searchKey(int searchType, String keyword);

        void bindPig(HashMap<String, String> subMap);
    }
}
