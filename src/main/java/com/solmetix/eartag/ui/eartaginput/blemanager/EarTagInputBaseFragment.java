package com.solmetix.eartag.ui.eartaginput.blemanager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.solmetix.common.base.basefragment.BaseFragment;

/**
 * Base of the fragments that EarTagBleManagerActivity hosts. The activity hands the reader's
 * status text and each scanned ear-tag code on to the fragment; view setup is split into
 * findViews, which looks the views up, and initView, which fills them.
 */
public abstract class EarTagInputBaseFragment extends BaseFragment {

    public abstract void createPresenter();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    @Override
    public void initPresenter() {
        createPresenter();
    }

    /**
     * Runs after the page layout is in the content area and before the presenter takes the view,
     * so initData finds every view filled.
     */
    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        super.initViews(root, savedInstanceState);
        findViews(root, savedInstanceState);
        initView(savedInstanceState);
    }

    public void findViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void setEarTagCode(String tag) {
    }

    public void setBleStatus(String status) {
    }
}
