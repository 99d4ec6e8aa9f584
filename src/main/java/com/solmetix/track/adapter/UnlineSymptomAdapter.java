/*
 * Lists UnlineUnKnowBean symptom groups, each with a title, a divider hidden on the last group, a
 * flex-wrapped nested list of small symptom pills and a selection badge. Each bind builds a fresh
 * UnlineSymptoChildAdapter over the group's children. A child click redraws the nested list and
 * hands the clicked child to the registered listener. This class never flips the check flag
 * itself, so the listener decides selection. The badge is only ever hidden here, when countHidden
 * is set.
 */
package com.solmetix.track.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.solmetix.track.entity.UnlineUnKnowBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class UnlineSymptomAdapter extends BaseQuickAdapter<UnlineUnKnowBean, BaseViewHolder> {
    public Context context;
    public boolean countHidden;

    public interface OnChildSelectListener {
        void ChildSelect(UnlineUnKnowBean.Children children);
    }

    public List<UnlineUnKnowBean.Children> selectedChildren = new ArrayList<>();
    public OnChildSelectListener childSelectListener;

    public UnlineSymptomAdapter(Context context) {
        super(LayoutIds.track_item_sympto);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UnlineUnKnowBean bean) {
        // indexOf returns the first equal element, so the position relies on the beans' equals;
        // with three groups, index 2 is the last and hides the divider.
        int position = getData().indexOf(bean);
        // the divider is hidden on the last item
        holder.setVisible(ViewIds3.line_view, position != getData().size() - 1);
        holder.setText(ViewIds3.tv_title, bean.getSymptomType());
        RecyclerView view = holder.getView(ViewIds3.rcv_child);
        view.setLayoutManager(new FlexboxLayoutManager(context));
        UnlineSymptoChildAdapter childAdapter = new UnlineSymptoChildAdapter(context);
        List<UnlineUnKnowBean.Children> children = bean.getChildren();
        view.setAdapter(childAdapter);
        childAdapter.setNewData(children);
        TextView selectCountView = holder.getView(ViewIds3.tv_select_count);
        if (countHidden) {
            selectCountView.setVisibility(View.GONE);

        }
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child is taken from the list captured at bind time and passed on
                // through refreshSelectCount.
                childAdapter.notifyDataSetChanged();
                UnlineSymptomAdapter.refreshSelectCount(UnlineSymptomAdapter.this, selectCountView, children, children.get(position));
            }
        });

    }

    /**
     * Static bridge from the anonymous click listener; it forwards to notifySelectChild.
     */
    public static void refreshSelectCount(UnlineSymptomAdapter adapter, TextView textView, List children, UnlineUnKnowBean.Children childrenDTO) {
        adapter.notifySelectChild(textView, children, childrenDTO);
    }

    /**
     * Does nothing when no listener is set; otherwise it hands the clicked child to that listener.
     */
    public final void notifySelectChild(TextView textView, List<UnlineUnKnowBean.Children> children, UnlineUnKnowBean.Children childrenDTO) {
        if (childSelectListener != null) {
            childSelectListener.ChildSelect(childrenDTO);
        }
    }


    /**
     * A later call replaces the earlier listener; passing null stops the callbacks.
     */
    public void setOnChildSelectListener(OnChildSelectListener listener) {
        childSelectListener = listener;
    }
}
