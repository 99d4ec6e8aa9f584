/*
 * Base fragment that inflates the data-binding layout named by the subclass, then calls initView
 * and initData in that order, then registers with EventBus if the subclass enables it. onDestroy
 * unbinds the binding and unregisters the fragment again.
 */
package com.hd.hda300.sdk.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment implements IBaseBindingActivity {

    /**
     * Assigned in onCreateView and null before it.
     */
    public T binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutResID(), container, false);
        initView();
        initData();
        // The isRegistered check avoids a second registration when the view is recreated for the
        // same fragment instance.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) binding.unbind();
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {}

    @Override
    public void initData() {}

    @Override
    public void onClick(View view) {}
}
