/*
 * Screen that shows a live view from one of two scanning devices in a shared container
 * (ViewIds2.smart_ll). The container holds either the ultrasound image fragment or a
 * SmartFragment, and the presenter picks which one through the View contract. initView2 creates
 * the presenter, initData asks it to set up Wi-Fi Direct, and onStart, onStop and onDestroy pass
 * the lifecycle on to it. The presenter is null until initView2 runs, so initData, onStart and the
 * click handler depend on that having happened. The AdapterState selector set here is the same one
 * the presenter reads to route freeze toggles.
 */
package com.solmetix.b_scan.show.pregnancy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.hd.hda300.sdk.HDA300Sdk;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.fragment.HDA300SdkUltrasoundImgFragment;
import com.solmetix.b_scan.show.pregnancy.adapter.AdapterState;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.mimero.smartkit.view.SmartFragment;

import unnamed.ConnectState;
import unnamed.FreezeState;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class GrstationPregnancyBShowActivity extends BaseActivity implements PregnancyContract.View, View.OnClickListener {

    public PregnancyPresenter presenter;
    public Button btnFree;
    public Button btnSave;
    public TextView tvConnect;
    public LinearLayout llBottom;
    public Fragment smartFragment;

    @Override
    public void HDShow() {
        // Selector 1 makes presenter.onfreeze toggle the HD adapter, and smartShow sets it back to
        // 0.
        AdapterState.mInstance.setStateSelector(1);
        llBottom.setVisibility(View.VISIBLE);
        tvConnect.setVisibility(View.VISIBLE);
        // Only the top fragment is checked. An empty container gets the ultrasound fragment, and a
        // SmartFragment on top is replaced by it. If the ultrasound fragment is already on top
        // nothing is swapped, but the image is still set to defrost below.
        Fragment topFragment = FragmentUtils.getTop(getSupportFragmentManager());
        if (topFragment == null) {
            FragmentUtils.add(getSupportFragmentManager(), HDA300SdkUltrasoundImgFragment.newInstance(), ViewIds2.smart_ll);
        } else if (topFragment instanceof SmartFragment) {
            FragmentUtils.replace(topFragment, HDA300SdkUltrasoundImgFragment.newInstance());
        }
        HDA300Sdk.getInstance().changeImageState(ImageStateEnum.DEFROST);

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The freeze button goes to the presenter, the connection text
        // opens Wi-Fi settings, and save goes to the presenter.
        if (v.getId() == ViewIds2.btn_pregnancy_free) {
            presenter.onfreeze();
        } else if (v.getId() == ViewIds2.tv_connect) {
            HDA300Sdk.getInstance().openWifiSettings();
        } else if (v.getId() == ViewIds2.btn_pregnancy_save) {
            presenter.saveImage();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features and flags must be set before any content is attached, so they are
        // applied ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back finishes the screen on key-up, and the super call still decides the returned value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();

    }

    @Override
    public void initView2() {
        // The presenter is bound to this view before initData or onStart can call into it.
        presenter = new PregnancyPresenter(this);
        presenter.takeView(this);

    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // Only these three views get click listeners, and llBottom is kept just so its visibility
        // can be toggled.
        toolBar.setVisibility(View.GONE);
        btnFree = findViewById(ViewIds2.btn_pregnancy_free);
        btnSave = findViewById(ViewIds2.btn_pregnancy_save);
        tvConnect = findViewById(ViewIds2.tv_connect);
        llBottom=findViewById(ViewIds2.ll_bottom);
        tvConnect.setVisibility(View.VISIBLE);

        btnFree.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        tvConnect.setOnClickListener(this);
    }

    /**
     * 智能耳标
     */
    @Override
    public void smartShow() {
        // Selector 0 routes freeze toggles to the smart adapter, and the bottom bar and connection
        // text are hidden for this device.
        AdapterState.mInstance.setStateSelector(0);
        llBottom.setVisibility(View.GONE);
        tvConnect.setVisibility(View.GONE);
        Fragment topFragment = FragmentUtils.getTop(getSupportFragmentManager());
        if (topFragment == null) {
            // One SmartFragment instance is kept and reused on every switch back from the
            // ultrasound view.
            if (smartFragment == null) {
                smartFragment = new SmartFragment();
            }
            FragmentUtils.add(getSupportFragmentManager(), smartFragment, ViewIds2.smart_ll);
        } else if (topFragment instanceof HDA300SdkUltrasoundImgFragment) {
            if (smartFragment == null) {
                smartFragment = new SmartFragment();
            }
            // The swap happens only when the ultrasound fragment is on top. If a SmartFragment is
            // already showing, the call leaves the container unchanged.
            FragmentUtils.replace(topFragment, smartFragment);
        }
    }

    @Override
    public void showNoTools() {
        showConnectText("连接断开");
    }

    @Override
    public void HDConnectState(ConnectState state) {
        // The device's state text gets a fixed suffix, so for example a description of "connected"
        // is shown as "connected(汉德)".
        showConnectText(state.getDesc() + "(汉德)");
    }

    @Override
    public void HDFreezeState(FreezeState state) {
        btnFree.setText(state.getText());
    }


    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_grstation_pregnancy_show;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets up the Wi-Fi Direct manager and channel, which onStart's peer lookup needs.
        presenter.initTools();
    }

    public void showConnectText(String text) {
        tvConnect.setText(text);

    }

}
