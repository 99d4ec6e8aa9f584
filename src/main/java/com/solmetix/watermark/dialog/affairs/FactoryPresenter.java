/*
 * Stores the area list the factory dialog hands over, on top of a base presenter bound to the
 * dialog as its view.
 */
package com.solmetix.watermark.dialog.affairs;

import com.solmetix.watermark.entity.affairs.AffairsMyArea;

import java.util.List;

import unnamed.BaseMvpPresenter;

public class FactoryPresenter extends BaseMvpPresenter<FactoryContract.View> implements FactoryContract.Presenter {
    public List<AffairsMyArea> areas;

    public FactoryPresenter(FactoryContract.View view) {
        super(view);
    }
    public void setAreas(List<AffairsMyArea> areas) {
        this.areas = areas;
    }
}
