/*
 * Callback given the chosen KeyData item and its adapter position.
 */
package com.solmetix.watermark.camera.report.dialog.popw;

import com.solmetix.watermark.entity.KeyData;

public interface ItemSelectItemListener<T> {
    void itemSelected(KeyData<T> select, int pos);
}
