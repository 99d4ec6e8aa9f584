/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * the global search's result list of all tabs, streamed by section. The host's search engines
 * can't be had; it shows what it was asked to search for.
 */
package com.alibaba.android.search.template.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.search.base.AbsSearchFragment;
import com.alibaba.android.dingtalkbase.DingtalkChooseBinder;

public class AllTabStreamingSectionListFragment extends Fragment {

    public DingtalkChooseBinder chooser;
    public AbsSearchFragment.SectionCallback sectionCallback;

    public void setChooser(DingtalkChooseBinder chooser) {
        this.chooser = chooser;
    }

    public void setSectionCallback(AbsSearchFragment.SectionCallback sectionCallback) {
        this.sectionCallback = sectionCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        text.setText(getArguments() == null ? "" : getArguments().getString("keyword"));
        return text;
    }
}
