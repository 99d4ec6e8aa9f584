/*
 * Callback given the full list of items chosen in one selection.
 */
package com.solmetix.watermark.camera.report.dialog.popw;

import java.util.List;

public interface ItemSelectedListener<T> {
    void itemSelected(List<T> select);
}
