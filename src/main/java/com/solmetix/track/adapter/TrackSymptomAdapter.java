/*
 * Builds an expandable list of symptom groups, each with a title row, a flex-wrapped nested list
 * of checkable small symptoms and a badge counting the checked ones. Every bind creates a fresh
 * TrackSymptoChildAdapter over the group's own children, so the checks live in the data objects,
 * not in the adapters. Clicking a child flips its flag, redraws the nested list, recounts the
 * badge and then tells the listener. countHidden, set before binding, hides both the badge and the
 * nested list.
 */
package com.solmetix.track.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.solmetix.track.entity.TrackRecordRequestBean;
import com.solmetix.track.entity.TrackSymptomCodeBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class TrackSymptomAdapter extends BaseQuickAdapter<TrackSymptomCodeBean, BaseViewHolder> {
    public Context context;
    /**
     * When true, each bind hides the badge and collapses the nested list.
     */
    public boolean countHidden;

    public interface OnChildSelectListener {
        void ChildSelect();
    }

    public List<TrackRecordRequestBean.SymptomTypesDTO> selectedTypes = new ArrayList<>();
    public OnChildSelectListener childSelectListener;

    public TrackSymptomAdapter(Context context) {
        super(LayoutIds.track_item_sympto);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, TrackSymptomCodeBean bean) {
        holder.setText(ViewIds3.tv_title, bean.getSymptomType());
        RecyclerView childRecyclerView = holder.getView(ViewIds3.rcv_child);
        // A new FlexboxLayoutManager per bind lets the pills wrap onto several lines.
        childRecyclerView.setLayoutManager(new FlexboxLayoutManager(context));
        holder.getView(ViewIds3.rl_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state is not stored in the data, so after a rebind it is whatever
                // the view last had, unless countHidden forces it gone.
                childRecyclerView.setVisibility(childRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            }
        });
        TrackSymptoChildAdapter childAdapter = new TrackSymptoChildAdapter(context);
        List<TrackSymptomCodeBean.ChildrenDTO> children = bean.getChildren();
        childRecyclerView.setAdapter(childAdapter);
        childAdapter.setNewData(children);
        TextView selectCountView = holder.getView(ViewIds3.tv_select_count);
        if (countHidden){
            selectCountView.setVisibility(View.GONE);
            childRecyclerView.setVisibility(View.GONE);

        } else {
            // Counts the checked children; with three children of which two are checked the badge
            // reads "2", and with none checked or null children it is hidden.
            int count = 0;
            if (children != null) {
                for (TrackSymptomCodeBean.ChildrenDTO child : children) {
                    if (child.isCheck()) {
                        count += 1;
                    }
                }
            }
            selectCountView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            selectCountView.setText(count + "");
        }
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flipping the flag on the shared data object lets the change survive rebinds;
                // children is the list captured at this bind.
                children.get(position).setCheck(!children.get(position).isCheck());
                childAdapter.notifyDataSetChanged();
                TrackSymptomAdapter.refreshSelectCount(TrackSymptomAdapter.this, selectCountView, children);
            }
        });

    }

    /**
     * Static bridge used from the anonymous click listener; it forwards the raw list to
     * updateSelectCount.
     */
    public static void refreshSelectCount(TrackSymptomAdapter adapter, TextView textView, List children) {
        adapter.updateSelectCount(textView, children);
    }

    /**
     * The listener is called after the badge update on every click, with no argument, so it must
     * read the selection from the data itself.
     */
    public final void updateSelectCount(TextView textView, List<TrackSymptomCodeBean.ChildrenDTO> children) {
        // shows the number of checked children, hidden when none is checked
        int count = 0;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).isCheck()) {
                count += 1;
            }
            // Visibility and text are set inside the loop, so the last pass decides; e.g. flags
            // [true, false] leave count 1 and the badge reads "1".
            if (count == 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(count + "");
            }


        }
        if (childSelectListener != null) {
            childSelectListener.ChildSelect();
        }
    }

    /**
     * Takes effect on the next bind; items already drawn keep their badge until they are rebound.
     */
    public void setCountHidden(boolean countHidden) {
        this.countHidden = countHidden;
    }

    public void setOnChildSelectListener(OnChildSelectListener listener) {
        childSelectListener = listener;
    }
}
