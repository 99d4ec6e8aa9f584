/*
 * Presenter for the track entry screen; it only passes its view to BasePresenter2.
 */
package com.solmetix.track.ui;

import unnamed.BasePresenter2;

public class TrackPresenter extends BasePresenter2<TrackContract.View> implements TrackContract.Presenter {

    public TrackPresenter(TrackContract.View view) {
        super(view);
    }

}
