/*
 * Callback that reports which button was clicked by its integer id, plus a source-only ID
 * annotation.
 */
package com.solmetix.appupdate.listener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OnButtonClickListener {

    void onButtonClick(int id);

    @Retention(RetentionPolicy.SOURCE)
    @interface ID {
    }
}
