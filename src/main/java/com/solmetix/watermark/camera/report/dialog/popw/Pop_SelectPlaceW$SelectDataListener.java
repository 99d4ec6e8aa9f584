/*
 * Callbacks for a place-picking popup: a click with position and object, two completion variants
 * carrying feed names, places, a unit and a key value, and a save hook passing a comfort record
 * and a string.
 */
package com.solmetix.watermark.camera.report.dialog.popw;

import com.solmetix.watermark.entity.KeyValue;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.ReqComfortRecord;
import com.solmetix.watermark.entity.Unit;

import java.util.List;

public interface Pop_SelectPlaceW$SelectDataListener {
    void itemClicked(int pos, Object o);

    void selectComplate(List<String> feeds, Place place, Unit unit, KeyValue keyValue);

    void selectComplate(List<Place> houses, Unit unit);

    void selectOnSave(ReqComfortRecord requestCRD, String s);
}
