/*
 * Shows each document row as a titled block with a nested list of that row's cells, which expands
 * or collapses. Each bind builds a fresh DocumentShowChildAdapter for the row and passes it the
 * row's cell list. Input clicks from the child go to inputClickListener and cell clicks go to
 * clickListener, each only if that listener is set. The row's isCheck flag picks the arrow icon
 * and whether the nested list is visible.
 */
package com.solmetix.eartag.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.DocumentShowBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.DrawableResources3;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class DocumentShowFatherAdapter extends BaseQuickAdapter<DocumentShowBean.Rowdata, BaseViewHolder> {

    /**
     * Receives a tap on one cell, passed up from the child adapter that convert creates.
     */
    public interface FatherClickListenter {
        void onChildClick(DocumentShowBean.Rowdata.Celldata data);
    }

    /**
     * Receives the tapped cell plus two ints, passed on unchanged from the child adapter's input
     * callback.
     */
    public interface InputFatherClickListenter {
        void onInputFatherClick(DocumentShowBean.Rowdata.Celldata data, int p, int c);
    }

    /**
     * Set by the owner; while it is null, input clicks from the children are dropped.
     */
    public InputFatherClickListenter inputClickListener;

    /**
     * Copies the field into a local once so the null check and the call use the same listener.
     */
    private void dispatchInputClick(DocumentShowBean.Rowdata.Celldata data, int p, int c) {
        InputFatherClickListenter inputClickListener = this.inputClickListener;
        if (inputClickListener != null) {
            inputClickListener.onInputFatherClick(data, p, c);
        }
    }

    /**
     * Read when a click happens rather than at bind time, so a listener set after the rows are
     * shown still receives clicks.
     */
    public FatherClickListenter clickListener;
    public boolean expanded = false;
    public Context context;

    public DocumentShowFatherAdapter(Context context) {
        // The single item layout must contain the title text, the arrow image and the nested
        // RecyclerView that convert looks up.
        super(LayoutIds.eartag_item_document_show);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, DocumentShowBean.Rowdata data) {
        RecyclerView recyclerView = holder.getView(ViewIds2.rcv_child);
        // The layout manager is set on every bind, together with the fresh child adapter created
        // below.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        TextView tvTittle = holder.getView(ViewIds2.tv_tittle);
        // Example: cellname "3", complete 5 and incomplete 2 give the title "栏位3(已录5,未录2)".
        String str = "栏位" + data.getCellname() + "(已录" + data.getComplete() + ",未录" + data.getIncomplete() + ")";
        tvTittle.setText(str);
        List<DocumentShowBean.Rowdata.Celldata> cellDataData = data.getCelldata();

        // A new child adapter per bind keeps one row's cells and listeners from carrying over to
        // another row.
        DocumentShowChildAdapter adapter = new DocumentShowChildAdapter(context);

        recyclerView.setAdapter(adapter);
        adapter.setNewData(cellDataData);

        // The lambda checks inputClickListener at click time through dispatchInputClick.
        adapter.setInputClickListener((d, p, c) -> dispatchInputClick(d, p, c));

        // isCheck only takes effect here, so a change to it shows only after the row is bound
        // again.
        if (data.isCheck) {
            holder.setImageResource(ViewIds2.iv, DrawableResources3.eartag_icon_blue_arrow_up);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.setImageResource(ViewIds2.iv, DrawableResources3.eartag_icon_blue_arrow_down);
            recyclerView.setVisibility(View.GONE);
        }
        adapter.setChildClickListener(new DocumentShowChildAdapter.ChildClickListenter() {
            @Override
            public void onChildClick(DocumentShowBean.Rowdata.Celldata data) {
                // A missing listener makes the cell click do nothing.
                if (getClickListener(DocumentShowFatherAdapter.this) != null){
                    getClickListener(DocumentShowFatherAdapter.this).onChildClick(data);
                }
            }
        });

    }

    /**
     * Static accessor used by the anonymous child listener to read the current clickListener
     * field.
     */
    public static FatherClickListenter getClickListener(DocumentShowFatherAdapter documentShowFatherAdapter) {
        return documentShowFatherAdapter.clickListener;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView pools holders per
     * position instead of sharing them between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
