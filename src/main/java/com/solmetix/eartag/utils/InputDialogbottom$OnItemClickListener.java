/*
 * A single-method callback that receives a chosen ear-tag ID string.
 */
package com.solmetix.eartag.utils;

public interface InputDialogbottom$OnItemClickListener {
        void onItemClick(String sampleEartagID);
    }
