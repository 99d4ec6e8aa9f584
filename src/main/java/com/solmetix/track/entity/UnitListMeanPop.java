/*
 * A popup window that only supplies the track_layout_statu_mean layout. It has no presenter, view
 * setup or presenter setup, so it shows that layout's content unchanged.
 */
package com.solmetix.track.entity;

import android.content.Context;
import android.view.View;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;

import unnamed.LayoutIds;

public class UnitListMeanPop extends BasePopWindow {

    public UnitListMeanPop(Context context) {
        super(context);
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.track_layout_statu_mean;
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null; no presenter is attached to this popup.
        return null;
    }

    @Override
    public void initView(View rootView, Context context) {
    }

    @Override
    public void initPresenter() {
    }
}
