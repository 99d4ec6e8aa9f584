/*
 * Stand-in for the host app's search base (dingtalk.search.base), which is not rebuilt: a search
 * page's fragment, with its arguments, the picker it serves and the callback of its sections.
 */
package com.alibaba.android.dingtalk.search.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalkbase.DingtalkChooseBinder;

public abstract class AbsSearchFragment extends Fragment {

    /**
     * The host page's callback for the sections of results.
     */
    public interface SectionCallback {
    }

    public Bundle argsBundle = new Bundle();
    public DingtalkChooseBinder chooser;
    public SectionCallback sectionCallback;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argsBundle = getArguments();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }
}
