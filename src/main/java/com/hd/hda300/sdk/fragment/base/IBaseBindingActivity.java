/*
 * Hooks that a binding fragment supplies: its layout resource, view setup, data loading and click
 * handling.
 */
package com.hd.hda300.sdk.fragment.base;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface IBaseBindingActivity extends View.OnClickListener {

    @LayoutRes
    int layoutResID();

    void initView();

    void initData();
}
