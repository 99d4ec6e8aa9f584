package com.solmetix.eartag.ui.eartaginput.blemanager;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

/**
 * The reader screen that hosts the ear-tag input fragment; the fragment makes its own requests.
 */
public interface EarTagBleManagerContact {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
