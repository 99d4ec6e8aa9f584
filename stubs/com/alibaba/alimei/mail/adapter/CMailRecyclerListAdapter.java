/*
 * Stand-in for the host app's mail module (alimei mail), which is not rebuilt: the adapter of a
 * mail list. A row shows the sender, subject and text of a mail; a tap on the sender opens the
 * participant's page. In edit mode (mode 1) a tap picks or drops a mail, up to the most that may be
 * picked, and the listener hears the count; otherwise a tap opens the mail and a long press starts
 * edit mode. The letters are the module's
 * (obfuscated) names, each noted where it is.
 */
package com.alibaba.alimei.mail.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.mail.widget.CommonRecyclerView;
import com.alibaba.alimei.sdk.model.FolderModel;
import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CMailRecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Where the list takes its user: a participant's page, or the mail of an attachment panel.
     */
    public abstract static class MailListNavigator {
        public abstract void navToParticipant(Activity activity, String accountName);

        public abstract void onAttachmentPanelBlankAreaClick(MailSnippetModel mailSnippetModel);
    }

    /**
     * What the list's fragment hears.
     */
    public interface OnMailListListener {
        void onSelectCount(int count);

        void onMaxSelectLimit(int currentCount, int maxCount);

        void onMailClick(MailSnippetModel mail);

        void onMailLongClick(MailSnippetModel mail);
    }

    public final DingtalkBaseActivity activity;
    public final String accountName;
    public final CommonRecyclerView recyclerView;
    public final List<MailSnippetModel> mails = new ArrayList<>();
    public final Set<MailSnippetModel> selected = new LinkedHashSet<>();
    public OnMailListListener listener;
    public MailListNavigator navigator;
    public FolderModel folder;
    public int mode;
    public int maxSelect = Integer.MAX_VALUE;
    public int scrollState;
    public boolean showFolder = true;
    public boolean showAvatar = true;

    public CMailRecyclerListAdapter(DingtalkBaseActivity activity, String accountName, CommonRecyclerView recyclerView) {
        this.activity = activity;
        this.accountName = accountName;
        this.recyclerView = recyclerView;
    }

    /** setOnMailListListener */
    public void G0(OnMailListListener listener) {
        this.listener = listener;
    }

    /** setShowFolder */
    public void K0(boolean show) {
        showFolder = show;
    }

    /** setMaxSelectCount */
    public void D0(int max) {
        maxSelect = max;
    }

    /** setNavigator */
    public void A0(MailListNavigator navigator) {
        this.navigator = navigator;
    }

    /** setFolder */
    public void v0(FolderModel folder) {
        this.folder = folder;
    }

    /** setShowAvatar */
    public void N0(boolean show) {
        showAvatar = show;
    }

    /** setScrollState */
    public void F0(int state) {
        scrollState = state;
    }

    /** refresh */
    public void o0() {
        notifyDataSetChanged();
    }

    /** setMode: 0 list, 1 edit */
    public void J0(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /** resetSelection: drops the picked mails */
    public void W() {
        selected.clear();
        notifyDataSetChanged();
    }

    /** clearSelection, telling the listener */
    public void q0() {
        W();
        if (listener != null) {
            listener.onSelectCount(0);
        }
    }

    /** hasSelection */
    public boolean i0() {
        return !selected.isEmpty();
    }

    /** getSnippetList */
    public List<MailSnippetModel> c0() {
        return new ArrayList<>(mails);
    }

    /** setData */
    public void n(List<MailSnippetModel> data) {
        mails.clear();
        mails.addAll(data);
        selected.retainAll(mails);
        notifyDataSetChanged();
    }

    /** updateSnippet */
    public void Q0(MailSnippetModel snippet) {
        int index = mails.indexOf(snippet);
        if (index >= 0) {
            mails.set(index, snippet);
            notifyItemChanged(index);
        }
    }

    public void clear() {
        mails.clear();
        selected.clear();
        notifyDataSetChanged();
    }

    public List<MailSnippetModel> getSelected() {
        return new ArrayList<>(selected);
    }

    public void onRowClick(MailSnippetModel mail) {
        if (mode != 1) {
            if (listener != null) {
                listener.onMailClick(mail);
            }
            return;
        }
        if (!selected.remove(mail)) {
            if (selected.size() >= maxSelect) {
                if (listener != null) {
                    listener.onMaxSelectLimit(selected.size(), maxSelect);
                }
                return;
            }
            selected.add(mail);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectCount(selected.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MailSnippetModel mail = mails.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView sender = (TextView) row.getChildAt(0);
        TextView text = (TextView) row.getChildAt(1);
        String mark = mode == 1 ? (selected.contains(mail) ? "[x] " : "[ ] ") : "";
        sender.setText(mark + mail.from);
        text.setText(mail.subject + "\n" + mail.snippet);
        sender.setOnClickListener(v -> {
            if (navigator != null) {
                navigator.navToParticipant(activity, mail.from);
            }
        });
        text.setOnClickListener(v -> onRowClick(mail));
        text.setOnLongClickListener(v -> {
            if (listener != null && mode != 1) {
                listener.onMailLongClick(mail);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mails.size();
    }
}
