/*
 * Presenter for the home screen; it adds nothing to BaseMvpPresenter.
 */
package com.solmetix.cleanproduction.ui;

import unnamed.BaseMvpPresenter;

public class CleanPresenter extends BaseMvpPresenter<CleanMainEnterContract.View> implements CleanMainEnterContract.Presenter {


}
