/*
 * Popup showing a single-choice list of KeyData items. initView finds the RecyclerView and
 * initRecyclerView creates its adapter; setData fills that adapter, so it works only after
 * initView has run. A tap marks only the tapped item selected, redraws the list, and forwards the
 * item and its position to the registered ItemSelectItemListener. No presenter backs this popup.
 */
package com.solmetix.watermark.camera.report.dialog.popw;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.common.utils.ItemDivider;
import com.solmetix.watermark.entity.KeyData;

import java.util.List;

import unnamed.ColorResources2;
import unnamed.LayoutIds;
import unnamed.ResourceIds7;

public class Pop_SelectItemCenter<K> extends BasePopWindow {

	public RecyclerView recyclerView;
	public CommonItemSelectLeftAdapter<K> adapter;


	/**
	 * Optional; when it is null, taps still update the selection but nobody is notified.
	 */
	public ItemSelectItemListener<K> itemListener;

	@Override
	public void initView(View view, Context context) {
		recyclerView = view.findViewById(ResourceIds7.rec_item);
		initRecyclerView();
	}

	public final void initRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		adapter = new CommonItemSelectLeftAdapter<>();
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new ItemDivider(mContext, 0, 1, ColorResources2.line_2C3));
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Read through the outer field rather than the raw callback parameter so the item
				// keeps its KeyData<K> type.
				KeyData<K> key = Pop_SelectItemCenter.this.adapter.getData().get(position);

				// Clearing every flag before setting the tapped one leaves exactly one item
				// selected; tapping the item that is already selected keeps it selected.
				for (KeyData<K> k : Pop_SelectItemCenter.this.adapter.getData()){
					k.setSelect(false);
				}
				key.setSelect(true);
				Pop_SelectItemCenter.this.adapter.notifyDataSetChanged();

				if (itemListener != null) {
					itemListener.itemSelected(key, position);
				}

			}
		});
	}

	public Pop_SelectItemCenter(Context context) {
		super(context, true);
	}

	@Override
	public int initLayoutId() {
		return LayoutIds.watermark_pop_selectitem_center;
	}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}

	@Override
	public void initPresenter() {
	}

	public void setData(List<KeyData<K>> datas) {
		adapter.setNewData(datas);
	}

	public void setItemListener(ItemSelectItemListener<K> itemListener) {
		this.itemListener = itemListener;
	}
}
