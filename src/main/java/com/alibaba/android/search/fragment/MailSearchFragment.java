package com.alibaba.android.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.search.base.BaseSearchLogConsts;
import com.alibaba.android.search.adapter.SearchAdapter;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.presenter.MailSearchContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mail search section: the mails found for the keyword in its arguments, with a loading mark
 * while the search runs.
 */
public abstract class MailSearchFragment extends Fragment {

    public MailSearchContract.Presenter presenter;
    public String keyword;
    public BaseSearchLogConsts.SearchEntryCode entryCode = BaseSearchLogConsts.SearchEntryCode.HP;
    public final Map<String, String> logParams = new HashMap<>();
    public ListView listView;
    public ProgressBar loadingView;
    public SearchAdapter adapter;

    /**
     * The search type this section shows, as the search log codes it.
     */
    public abstract int getSearchType();

    public boolean canShowFooter() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            keyword = args.getString("keyword");
        }
        logParams.put("search_type", String.valueOf(getSearchType()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new ListView(inflater.getContext());
        adapter = new SearchAdapter(inflater.getContext(), 0, 0, logParams);
        listView.setAdapter(adapter);
        root.addView(listView);
        loadingView = new ProgressBar(inflater.getContext());
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }

    public void setLoadingVisibility(int visibility) {
        if (loadingView != null) {
            loadingView.setVisibility(visibility);
        }
    }

    public void updateModels(List<BaseModel> models) {
        if (adapter != null) {
            adapter.setData(models);
        }
    }
}
