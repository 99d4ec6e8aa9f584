/*
 * Presenter for the trouble popup that only passes its view to BasePresenter2 and adds no
 * behaviour.
 */
package com.solmetix.track.ui.deviceservice.devicelist.troublepop;

import unnamed.BasePresenter2;

public class TroublePopPresenter extends BasePresenter2<TroublePopContract.View> implements TroublePopContract.Presenter {
    public TroublePopPresenter(TroublePopContract.View view) {
        super(view);
    }
}
