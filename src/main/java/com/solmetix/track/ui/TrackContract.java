/*
 * Pairs the track screen's presenter and view types; neither adds members.
 */
package com.solmetix.track.ui;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

interface TrackContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
