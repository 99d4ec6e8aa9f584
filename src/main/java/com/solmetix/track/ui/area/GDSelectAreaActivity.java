/*
 * Specialises the area picker for inspection. After an area is picked, it opens the track ("gd")
 * or ground ("dm") unit list based on the field's device flags, and asks the user when both are
 * present. It hides the overview, maintenance and divider views. When started with js_enterflag
 * set to true, back navigation opens TrackCheckActivity instead of the default behaviour.
 */
package com.solmetix.track.ui.area;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.ui.TrackCheckActivity;

public class GDSelectAreaActivity extends SelectAreaActivity {
    /**
     * Set only in beforeSetContent from the js_enterflag extra; it stays false when the extra is
     * absent.
     */
    public boolean fromJsEnter=false;

    private void startInspection(AreaLevel areaLevel4,AreaLevel areaLevel3,AreaLevel areaLevel2,int position,String s){
        // Position is the index in the bottom list, so 0 is "轨道巡检" (track) and any other index is
        // ground.
        if (position == 0) {
            getPresenter().openUnitList(areaLevel4, areaLevel3, areaLevel2, this, "gd");
        } else {
            getPresenter().openUnitList(areaLevel4, areaLevel3, areaLevel2, this, "dm");
        }
    }

    @Override
    public void onAreaSelected(AreaLevel areaLevel4, AreaLevel areaLevel3, AreaLevel areaLevel2) {
        // A field device type of "0" is rejected with a toast before the track and road flags are
        // checked.
        if ("0".equals(areaLevel2.getFieldDeviceType())) {
            ToastUtils.showLong("该场区暂未部署设备!");
        } else {
            // Both flags equal to 1 opens the chooser; for example, isTrack 1 with isRoad 0 skips
            // it and opens "gd" directly.
            if (areaLevel2.getIsTrack() == 1 && areaLevel2.getIsRoad() == 1) {
                new XPopup.Builder(this).asBottomList("请选择", new String[]{"轨道巡检", "地面巡检"}, (position, s) -> {
                    startInspection(areaLevel4,areaLevel3,areaLevel2,position,s);
                }).show();
            } else if (areaLevel2.getIsTrack() == 1) {
                getPresenter().openUnitList(areaLevel4, areaLevel3, areaLevel2, this, "gd");
            } else if (areaLevel2.getIsRoad() == 1) {
                getPresenter().openUnitList(areaLevel4, areaLevel3, areaLevel2, this, "dm");
            } else {
                ToastUtils.showLong("该场区暂未部署设备");
            }
        }
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        if(getIntent().hasExtra("js_enterflag")){
            fromJsEnter=getIntent().getBooleanExtra("js_enterflag",false);
        }
    }

    @Override
    public void onBackPressed() {
        if(fromJsEnter){
            // Starts a new TrackCheckActivity and then finishes this one, so back leads to the
            // entry screen.
            startActivity(new Intent(this, TrackCheckActivity.class));
            finish();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        areasOverview.setSelected(true);
        areasOverview.setVisibility(View.GONE);
        deviceMaintain.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        // The more-attention view is shown when key_more is absent, because the default is true.
        moreAttention.setVisibility(getIntent().getBooleanExtra("key_more", true) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSearch(String key) {
        // The search always uses "GD_Car" together with the current areaType.
        getPresenter().openSearchPage(this, areaType, "GD_Car", key);
    }
}
