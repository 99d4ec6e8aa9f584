/*
 * Empty MVP presenter that fills EarTagBleManagerContact's presenter role for the activity's view.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager;

import unnamed.BaseMvpPresenter;

public class EarTagBleManagerPresenter extends BaseMvpPresenter<EarTagBleManagerContact.View> implements EarTagBleManagerContact.Presenter {

}
