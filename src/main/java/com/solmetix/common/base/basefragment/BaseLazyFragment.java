/*
 * Runs onLazyLoad at most once per view lifetime, and only when the fragment is visible to the
 * user and its activity has been created. The flags are set back in onDestroyView, so a recreated
 * view loads again.
 */
package com.solmetix.common.base.basefragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * @类名 Lazy 模式的父Fragment，在 ViewPager 中使用，真Lazy
 **/
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * Stays true until onLazyLoad has run.
     */
    public boolean loadPending = true;
    public boolean viewCreated ;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetState();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getUserVisibleHint()) {
            // Repeats the visible hint on start. A hint that arrived before viewCreated was true
            // was dropped by tryLazyLoad, and this lets it load now.
            setUserVisibleHint(true);
        }
    }

    public final void resetState() {
        loadPending = true;
        viewCreated = false ;
    }

    public final void tryLazyLoad() {
        // Both conditions are needed: visible hints can arrive before the view exists, and
        // onActivityCreated can come before the fragment is visible.
        if (loadPending && viewCreated) {
            loadPending = false;
            onLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 对于当前 Fragment 进入可视状态时
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    public void onLazyLoad() {
    }

}
