/*
 * Opens one ear tag input fragment built from the intent's "data" batch and "type" string, then
 * relays two EventBus3 channels into it. Integer BLE status codes become status text through
 * EartagBleManager, and string messages are written into the fragment as the ear tag code. The
 * extras are read in beforeSetContent, and initData relies on them being there. Both relays do
 * nothing while the fragment is not added.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.eartaginput.blemanager.input.EartagInputFragment;
import com.solmetix.entity.BatchListData;

import unnamed.LayoutIds;
import unnamed.EventBus3;
import unnamed.ViewIds;

/**
 * Hosts the ear tag input fragment and forwards BLE status changes and scanned codes from
 * EventBus3 into it.
 */
public class EarTagBleManagerActivity extends BaseActivity implements EarTagBleManagerContact.View {

    public EarTagBleManagerPresenter presenter;
    public LinearLayout fragmentContainer;
    public EartagInputFragment inputFragment;
    public BatchListData.BatchBean batch;
    public String type;

    @Override
    public void initLayout() {
        super.initLayout();
        fragmentContainer = findViewById(ViewIds.lay_fragment);
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // The keys "data" and "type" are reused unchanged for the fragment's arguments in
        // initData, and the fragment reads them back in onAttach.
        batch = getIntent().getParcelableExtra("data");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Relies on beforeSetContent having already filled batch and type. The fragment reads
        // batch's batch number directly in its initData and initView.
        inputFragment = new EartagInputFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putParcelable("data", batch);
        inputFragment.setArguments(bundle);
        switchFragment(inputFragment);

        // Both observers are registered with this activity as the owner, so each event is handed
        // to the matching private handler below.
        EventBus3
                .get("eartag_ble_status", Integer.class)
                .observe(this, this::updateBleStatus);
        EventBus3
                .get("eartag_ble_message", String.class)
                .observe(this, this::showBleMessage);
    }

    /**
     * Drops status events that arrive before the fragment is added or after it is removed.
     * Otherwise it converts the code with EartagBleManager.getStatusText.
     */
    private void updateBleStatus(Integer status) {
        if (inputFragment != null && inputFragment.isAdded()) {
            inputFragment.setBleStatus(EartagBleManager.getInstance().getStatusText(status));
        }
    }

    /**
     * Each message on this channel is treated as a scanned ear tag code, and in send mode the
     * fragment may save right away.
     */
    private void showBleMessage(String message) {
        if (inputFragment != null && inputFragment.isAdded()) {
            inputFragment.setEarTagCode(message);
        }
    }

    public final void switchFragment(EarTagInputBaseFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(ViewIds.lay_fragment, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(ViewIds.lay_fragment, fragment);
        // commitAllowingStateLoss lets the transaction commit even after the activity state has
        // been saved, but such a change is not restored with that state.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_belmanager;
    }

    @Override
    public void initView2() {
        presenter = new EarTagBleManagerPresenter();
    }

    @Override
    public void initArguments(@Nullable Bundle bundle) {

    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public EarTagBleManagerPresenter getPresenter() {
        return presenter;
    }
}
