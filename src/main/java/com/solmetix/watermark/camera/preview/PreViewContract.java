/*
 * MVP contract for the image preview: the presenter looks up a file by name and the view displays
 * the resulting URL.
 */
package com.solmetix.watermark.camera.preview;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

/**
 * @desc :   PreViewContract
 */
public interface PreViewContract {
    interface View extends BaseView {
        void loadImageUrl(String url);
    }

    interface Presenter extends BasePresenter<View> {
        void getFileByName(String name);
    }
}
