/*
 * Shows each gestation bill row as a titled block with a nested, expandable list of its pig cells.
 * It reuses the document-show item layout. Each bind creates a GestationBilChildAdapter, loads the
 * row's cells into it and passes the child's input clicks to inputClickListener. The row's isCheck
 * flag picks the arrow icon and whether the nested list is visible.
 */
package com.solmetix.eartag.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.GestationBillBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.DrawableResources3;
import unnamed.LayoutIds;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class GestationBillFatherAdapter extends BaseQuickAdapter<GestationBillBean.RowData, BaseViewHolder> {

    public interface InputFatherClickListenter {
        void onInputFatherClick(GestationBillBean.RowData.CellData data, int p, int c);
    }

    public InputFatherClickListenter inputClickListener;

    /**
     * Called only if a listener is set. Because the child adapter passes 0 for both ints, p and c
     * arrive here as 0.
     */
    private void dispatchInputClick(GestationBillBean.RowData.CellData data, int p, int c) {
        InputFatherClickListenter inputClickListener = this.inputClickListener;
        if (inputClickListener != null) {
            inputClickListener.onInputFatherClick(data, p, c);
        }
    }

    public boolean expanded = false;
    public Context context;

    public GestationBillFatherAdapter(Context context) {
        super(LayoutIds.eartag_item_document_show);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GestationBillBean.RowData data) {
        RecyclerView recyclerView = holder.getView(ViewIds2.rcv_child);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // SpanUtils colors only the last appended part. Example: cellName "5" with incomplete 0
        // gives "栏位5(无待检)" with the bracket in the first color; incomplete 3 gives "栏位5(待检3)" with
        // the bracket in the second color.
        SpanUtils.with((TextView) (holder.getView(ViewIds2.tv_tittle))).append("栏位" + data.getCellName()).append(data.getIncomplete() == 0 ? "(无待检)" : "(待检" + data.getIncomplete() + ")").setForegroundColor(data.getIncomplete() == 0 ? context.getResources().getColor(ResourceIds4.color_666666_acacac) : context.getResources().getColor(ResourceIds4.color_EA5757)).create();
        List<GestationBillBean.RowData.CellData> data1 = data.getCellData();

        // A new child adapter per bind keeps cells and listeners from one row out of another.
        GestationBilChildAdapter adapter = new GestationBilChildAdapter(context);

        recyclerView.setAdapter(adapter);
        adapter.setNewData(data1);

        adapter.setInputClickListener((p, pos, c) -> dispatchInputClick(p, pos, c));

        // isCheck only takes effect on bind, so expanding or collapsing needs the row to be
        // rebound.
        if (data.isCheck) {
            holder.setImageResource(ViewIds2.iv, DrawableResources3.eartag_icon_blue_arrow_up);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.setImageResource(ViewIds2.iv, DrawableResources3.eartag_icon_blue_arrow_down);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Each position gets its own view type, so row holders are pooled per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
