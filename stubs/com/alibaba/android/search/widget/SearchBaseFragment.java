/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt: a
 * search section's fragment, its arguments, root view and the picker that it follows.
 */
package com.alibaba.android.search.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalkbase.DingtalkChooseBinder;

public abstract class SearchBaseFragment extends Fragment {

    public Bundle argsBundle = new Bundle();
    public View rootView;
    public DingtalkChooseBinder chooseBinder;

    public abstract int getLayoutId();

    /**
     * How this section follows changes of the picked set.
     */
    public abstract DingtalkChooseBinder.Operation createOperation();

    public abstract void onKeywordChanged(String newKeyword);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argsBundle = getArguments();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    public void bindChooseBinder(DingtalkChooseBinder chooseBinder) {
        this.chooseBinder = chooseBinder;
    }
}
