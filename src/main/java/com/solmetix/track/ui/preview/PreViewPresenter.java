/*
 * Implements the preview presenter on the shared base presenter. getFileByName has an empty body
 * and performs no work.
 */
package com.solmetix.track.ui.preview;

import unnamed.BasePresenter2;

public class PreViewPresenter extends BasePresenter2<PreViewContract.View> implements PreViewContract.Presenter {

    public PreViewPresenter(PreViewContract.View view) {
        super(view);
    }

    @Override
    public void getFileByName(String name) {
    }

}
