/*
 * A titled four-column grid of text options that keeps the selected positions in selectedMap, a
 * map that remembers insertion order. setDataWithSelection copies the options in, clamps the
 * selection limits and reselects items by name. A tap either toggles one position or, when an
 * OnChangeSelectedProcessor is set, applies the list of position/state pairs that the processor
 * returns. toggleSelection enforces maxSelect and minSelect and then reports the selection to the
 * listener. getSelectData turns the map back into comma-joined item text.
 */
package com.solmetix.track.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.common.widget.RecycleGridDivider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DimenRes;
import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class FilterBaseView extends LinearLayout {

    public TextView titleView;
    public RecyclerView recyclerView;
    /**
     * The grid's backing list. Binding reads it directly, and setDataWithSelection refills it in
     * place.
     */
    public List<String> items;
    /**
     * Keys are item positions, and every value stored is true. Insertion order puts the oldest
     * selection first, which removeSelection(-1) and getSelectData rely on.
     */
    public Map<Integer, Boolean> selectedMap;
    public Context context;
    public BaseQuickAdapter adapter;
    public int maxSelect = 1;
    public int minSelect = 0;
    public String selectedData = "";
    public OnSelectedChangeListener selectedListener;
    public SelectedComparator comparator = new SelectedComparator();

    public FilterBaseView(Context context) {
        this(context, null);
    }

    public FilterBaseView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initData();
    }

    public final void initView(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(LayoutIds.track_view_filter_base, this, true);
        titleView = findViewById(ViewIds3.tv_filter_title);
        recyclerView = findViewById(ViewIds3.filter_recycler);
    }

    public final void initData() {
        items = new ArrayList<>();
        selectedMap = new LinkedHashMap<>();
        setupAdapter();
    }

    /**
     * 设置选中变化监听
     */
    public void setSelectedChangeListener(OnSelectedChangeListener listener) {
        this.selectedListener = listener;
    }

    /**
     * 设置数据
     */
    public void setData(List<String> data) {
        setDataWithSelection(data, "");
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public List<String> getData() {
        return adapter.getData();
    }

    /**
     * 设置最多可以选择的数量
     */
    public void setMaxSelect(int select) {
        this.maxSelect = select < 0 ? 0 : select;
    }

    /**
     * 设置最少选择的数量
     */
    public void setMinSelect(int select) {
        this.minSelect = select < 0 ? 0 : select;
    }

    /**
     * 设置点击时联动修改选中状态的处理器
     */
    public void setChangeSelectedProcessor(OnChangeSelectedProcessor processor) {
        this.changeProcessor = processor;
    }

    /**
     * 设置Adapter
     */
    public final void setupAdapter() {
        (adapter = new BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.track_item_view_filter) {
            @Override
            public void onBindViewHolder(@NotNull BaseViewHolder helper, int position) {
                super.onBindViewHolder(helper, position);
                String data = items.get(position);
                // Only the text before the first "--" is shown, so "A--7" displays "A", while
                // getSelectData and restoreSelection use the full text.
                if (data.contains("--")) {
                    String label = data.substring(0, data.indexOf("--"));
                    helper.setText(ViewIds3.item_filter_data, label);
                } else {
                    helper.setText(ViewIds3.item_filter_data, data);
                }
                helper.getView(ViewIds3.item_filter_data).setSelected(selectedMap.containsKey(position));
            }

            // Left empty because onBindViewHolder sets the text and the selected state itself.
            @Override
            public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable String item) {

            }

        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // checked is the state drawn at the last bind, which notifyDataSetChanged keeps in
                // step with selectedMap.
                boolean checked = view.isSelected();
                if (FilterBaseView.this.changeProcessor != null) {
                    List<Pair<Integer, Boolean>> pairs = FilterBaseView.this.changeProcessor.onSelectedChange(adapter, position, checked);
                    int size = selectedMap.size();
                    // At capacity, deselections are sorted first so that an addition does not
                    // evict an extra item; at the minimum, selections go first so that a
                    // deselection is not refused. Example with maxSelect 2, {0,2} selected and
                    // pairs [(3,true),(2,false)]: once sorted, 2 is removed and then 3 is added,
                    // giving {0,3}. Unsorted, adding 3 would evict 0 and then remove 2, leaving
                    // {3}. Collections.sort is stable, so pairs with the same state keep the
                    // processor's order.
                    if (size == maxSelect) {
                        FilterBaseView.this.comparator.selectedFirst = true;
                        Collections.sort(pairs, FilterBaseView.this.comparator);
                    } else if (size == minSelect) {
                        FilterBaseView.this.comparator.selectedFirst = false;
                        Collections.sort(pairs, FilterBaseView.this.comparator);
                    }
                    for (Pair<Integer, Boolean> p : pairs) {
                        toggleSelection(p.first, p.second);
                    }
                } else {
                    toggleSelection(position, !checked);
                }
                FilterBaseView.this.adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        int space = context.getResources().getDimensionPixelSize(DimenRes.dp_12);
        recyclerView.addItemDecoration(new RecycleGridDivider(space, 0));
        adapter.setNewData(items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置数据和已选择数据
     */
    public void setDataWithSelection(List<String> data, String selectedData) {
        // Null or empty data is ignored and the current items stay. Both limits are only lowered
        // to the list size, never raised again: maxSelect 3 with two items becomes 2 and stays 2
        // for a later five-item list.
        if (data == null || data.size() == 0) {
            return;
        }
        if (minSelect >= data.size()) {
            minSelect=data.size();
        }
        if (maxSelect >= data.size()) {
            maxSelect = data.size();
        }
        this.selectedData = selectedData;
        // The items are copied, so later changes to the caller's list do not show. The old
        // selection is dropped and rebuilt from selectedData by name.
        items.clear();
        items.addAll(data);
        clearSelectedMap();
        restoreSelection();
        adapter.setNewData(items);
    }

    /**
     * 清空选择的数据
     */
    public void clearSelection(){
        // Unlike clearSelectedMap, this redraws the grid; neither one fires the selection
        // listener.
        selectedMap.clear();
        adapter.notifyDataSetChanged();
    }

    public final void clearSelectedMap() {
        selectedMap.clear();
    }

    /**
     * 恢复选中数据
     */
    public final void restoreSelection() {
        // Each comma-separated name selects every item whose full text equals it, so duplicate
        // items are all selected. Keys are added in list order.
        if (!TextUtils.isEmpty(selectedData)) {
            String[] data = selectedData.split(",");
            for (int i = 0; i < items.size(); i++) {
                for (int j = 0; j < data.length; j++) {
                    if (TextUtils.equals(items.get(i), data[j])) {
                        selectedMap.put(i, true);
                    }
                }
            }
        }
    }

    public final void toggleSelection(int index, boolean checked) {
        // Selecting at capacity first evicts the oldest selection; for example, with maxSelect 1
        // and {2} selected, selecting 5 leaves {5}. Deselecting at minSelect returns early without
        // notifying the listener. Every other call notifies it with the new text.
        int size = selectedMap.size();
        if (checked) {
            if (size == maxSelect) {
                removeSelection(-1);
            }
        } else {
            if (size == minSelect) {
                return;
            }
        }
        if (!checked) {
            removeSelection(index);
        } else {
            selectedMap.put(index, true);
        }
        if (selectedListener != null) {
            selectedListener.onSelectedChange(getSelectData());
        }
    }

    public final void removeSelection(int key) {
        Iterator<Integer> iterator = selectedMap.keySet().iterator();
        while (iterator.hasNext()) {
            int k = iterator.next();
            // A key of -1 removes the first key, which is the oldest selection. The break right
            // after the removal is required: the map was changed outside the iterator, so another
            // next() would throw ConcurrentModificationException.
            if (key == -1 || k == key) {
                selectedMap.remove(k);
                break;
            }
        }
    }

    /**
     * 获取选中项
     */
    public String getSelectData() {
        // Entries follow selection order, not list order: with items [A,B,C] and positions 2 then
        // 0 selected, the result is "C,A". The trailing comma is trimmed, and no selection gives
        // an empty string.
        if (selectedMap.size() > 0) {
            Iterator<Map.Entry<Integer, Boolean>> iterator = selectedMap.entrySet().iterator();
            StringBuffer sb = new StringBuffer();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Boolean> entry = iterator.next();
                if (entry.getValue()) {
                    sb.append(items.get(entry.getKey()));
                    sb.append(",");
                }
            }
            if (sb.length() > 0) {
                return sb.substring(0, sb.length() - 1).toString();
            }
        }
        return "";
    }

    /**
     * 选中变化监听器
     */
    public interface OnSelectedChangeListener {
        /**
         * @param data 选中的数据
         */
        void onSelectedChange(String data);
    }

    public interface OnChangeSelectedProcessor {
        List<Pair<Integer, Boolean>> onSelectedChange(RecyclerView.Adapter adapter, int position, boolean current);
    }

    /**
     * When exactly one of the two pairs is selecting, selectedFirst true puts the unselecting pair
     * first and false puts the selecting pair first. All other pairs compare as equal.
     */
    public class SelectedComparator implements Comparator<Pair<Integer, Boolean>> {

        public boolean selectedFirst = true;

        @Override
        public int compare(Pair<Integer, Boolean> o1, Pair<Integer, Boolean> o2) {
            boolean s1 = o1.second;
            boolean s2 = o2.second;
            if (s1 ^ s2) {
                int res = selectedFirst ?
                        (!o1.second ? -1 : 1) :
                        (o1.second ? -1 : 1);
                return res;
            }
            return 0;
        }
    }

    /**
     * When null, a tap simply toggles the tapped item.
     */
    public OnChangeSelectedProcessor changeProcessor;
}
