package com.solmetix.watermark.camera.showercleaning.record;

import com.solmetix.common.base.BasePresenter;

/**
 * Presenter side of the shower-cleaning record screen.
 */
interface ShowerCleaningRecordContract$Presenter extends BasePresenter<ShowerCleaningRecordContract$View> {
    void loadRecordList();
}
