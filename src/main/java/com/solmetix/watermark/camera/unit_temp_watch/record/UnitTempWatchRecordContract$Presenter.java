package com.solmetix.watermark.camera.unit_temp_watch.record;

import com.solmetix.common.base.BasePresenter;

/**
 * Presenter side of the unit temperature-watch record screen.
 */
interface UnitTempWatchRecordContract$Presenter extends BasePresenter<UnitTempWatchRecordContract$View> {
    void loadRecordList();
}
