/*
 * Declares empty presenter and view roles that tie TroublePopPresenter to TroublePop through the
 * shared base types.
 */
package com.solmetix.track.ui.deviceservice.devicelist.troublepop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

public interface TroublePopContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
