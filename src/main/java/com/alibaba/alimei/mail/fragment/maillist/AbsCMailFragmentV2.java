package com.alibaba.alimei.mail.fragment.maillist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.alimei.framework.model.AbsBaseModel;
import com.alibaba.alimei.mail.adapter.CMailRecyclerListAdapter;
import com.alibaba.alimei.mail.widget.CommonRecyclerView;
import com.alibaba.alimei.mail.widget.FooterActionLayout;
import com.alibaba.alimei.sdk.MailApi;
import com.alibaba.alimei.sdk.model.MailSnippetModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.MailNavigation;
import unnamed.R;

/**
 * A mail list screen: it sets up its views and data once its view exists, opens a mail on a tap,
 * and in edit mode lets the user pick mails and act on them from the footer.
 */
public abstract class AbsCMailFragmentV2 extends Fragment implements CMailRecyclerListAdapter.OnMailListListener {

    public boolean editorMode;
    public boolean destroyed;

    public abstract int getLayoutId();

    public abstract void setupViews(View view);

    public abstract boolean isSelectAllEnabled();

    public abstract List<MailSnippetModel> getSnippetList();

    public abstract CMailRecyclerListAdapter getAdapter();

    public abstract AbsBaseModel getFolder();

    public abstract CommonRecyclerView getRecyclerView();

    public abstract String getAccountName();

    public abstract View getContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        setupViews(view);
        initData();
        addScrollListener();
        return view;
    }

    public View findView(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }

    public void initData() {
    }

    public void addScrollListener() {
    }

    public void setEditorMode(boolean editorMode) {
        this.editorMode = editorMode;
    }

    public boolean isEditorMode() {
        return editorMode;
    }

    public void updateEditorMode(boolean editorMode) {
        if (this.editorMode != editorMode) {
            setEditorMode(editorMode);
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * A mail changed (read, flagged): the list shows it anew.
     */
    public void onSnippetChanged(MailSnippetModel snippetModel) {
    }

    public void openMailDetail(MailSnippetModel mail) {
        if (mail != null) {
            MailNavigation.openMailDetail(getActivity(), getAccountName(), mail);
        }
    }

    @Override
    public void onMailClick(MailSnippetModel mail) {
        openMailDetail(mail);
    }

    @Override
    public void onMailLongClick(MailSnippetModel mail) {
        updateEditorMode(true);
    }

    /**
     * The edit-mode actions on the picked mails: deleting them, after which edit mode ends.
     */
    public List<FooterActionLayout.Item> getItems() {
        List<FooterActionLayout.Item> items = new ArrayList<>();
        items.add(new FooterActionLayout.Item(getString(R.string.alm_cmail_action_delete), new Runnable() {
            @Override
            public void run() {
                CMailRecyclerListAdapter adapter = getAdapter();
                if (adapter != null && adapter.i0()) {
                    MailApi.delete(getAccountName(), adapter.getSelected());
                    adapter.q0();
                    updateEditorMode(false);
                }
            }
        }));
        return items;
    }
}
