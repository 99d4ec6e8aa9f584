package com.solmetix.cleanproduction.ui;

import unnamed.BasePresenterImpl;

/**
 * Adds no behaviour; everything comes from BasePresenterImpl.
 */
public class CleanPresenter extends BasePresenterImpl<CleanMainEnterContract.View> implements CleanMainEnterContract.Presenter {


}
