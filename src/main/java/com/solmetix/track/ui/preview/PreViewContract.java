/*
 * Pairs the preview screen's view, which loads an image URL, with its presenter, which looks up a
 * file by name.
 */
package com.solmetix.track.ui.preview;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

public interface PreViewContract {

    interface Presenter extends BasePresenter<View> {

        void getFileByName(String name);
    }

    interface View extends BaseView {

        void loadImageUrl(String url);

    }

}
