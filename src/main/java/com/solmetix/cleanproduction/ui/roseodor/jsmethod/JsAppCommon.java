/*
 * Holds the Android Context passed to its constructor in a public field.
 */
package com.solmetix.cleanproduction.ui.roseodor.jsmethod;

import android.content.Context;

public class JsAppCommon {

    public Context context;

    public JsAppCommon(Context context) {
        this.context = context;
    }
}
