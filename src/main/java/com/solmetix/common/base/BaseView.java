package com.solmetix.common.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.solmetix.common.base.glidelifecycle.LifeCycleManager;

/**
 * 此接口将为你在 MVP 模式的 View 中提供一些基本的工具方法、生命周期监听等，
 * 除需要成为注册者的接口外，你可以选择直接实现 {@link OperableUI}
 */

public interface BaseView extends OperableUI, LifeCycleManager {

    /**
     * 返回该 View 关联的 Activity
     */
    @Nullable
    Activity getActivity();

    /**
     * 返回该 View 中 Context
     */
    Context getContext();
}
