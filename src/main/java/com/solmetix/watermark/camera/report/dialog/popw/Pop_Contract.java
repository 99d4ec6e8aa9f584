/*
 * Presenter and view contract for the popw popups, adding no members to their base types.
 */
package com.solmetix.watermark.camera.report.dialog.popw;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

public interface Pop_Contract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
