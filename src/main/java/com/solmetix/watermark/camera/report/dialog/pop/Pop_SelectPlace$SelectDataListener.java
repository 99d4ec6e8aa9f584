/*
 * Callback receiving two AreaLevel values once a place selection completes.
 */
package com.solmetix.watermark.camera.report.dialog.pop;

import com.solmetix.watermark.entity.AreaLevel;

public interface Pop_SelectPlace$SelectDataListener {
    void selectComplate(AreaLevel level, AreaLevel area);
}
