/*
 * Popup for choosing a unit of a building. setUnitData turns the given place's children into
 * sorted selectable rows, then loadHistory reads unit entries stored as a JSON list in
 * PreferenceStore under the house id and shows them as wrapping chips. Tapping a chip, or
 * confirming with a row selected, passes the chosen places to selectedListener and dismisses the
 * popup. initView must run first because it creates unitAdapter, and setSelectedListener must be
 * called before any chip tap or confirm.
 */
package com.solmetix.watermark.camera.report.dialog.popw;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.common.utils.ItemDivider;
import com.solmetix.watermark.entity.KeyData;
import com.solmetix.watermark.entity.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ColorResources2;
import unnamed.DigitParser;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LayoutIds;
import unnamed.PreferenceStore;
import unnamed.ResourceIds7;

public class Pop_SelectUnit<K> extends BasePopWindow {

    public ImageView cancelView;
    public Button confirmButton;
    public RecyclerView unitRecyclerView;
    public RecyclerView historyRecyclerView;
    public TextView historyTitleView;
    /**
     * Each row wraps a child Place in KeyData, whose select flag holds the user's choice.
     */
    public CommonItemSelectLeftAdapter<Place> unitAdapter;

    /**
     * Dereferenced without a null check on confirm and on history taps, so it must be set before
     * either can happen.
     */
    public ItemSelectedListener<Place> selectedListener;

    /**
     * Shows the history section only when PreferenceStore holds a non-empty JSON string for
     * houseid that parses to at least one Place; in every other case both history views are
     * hidden. Each call installs a new layout manager and adapter, so calling it again replaces
     * the previous history list.
     */
    public final void loadHistory(String houseid, Place unit) {
        final List<Place> units = new ArrayList<>();
        String json = PreferenceStore.getInstance().getString(houseid, "");
        if (!TextUtils.isEmpty(json)) {
            List<Place> builds = GsonUtils.fromJson(json,
                    GsonUtils.getListType(Place.class));
            if (builds.size() > 0) {
                historyTitleView.setVisibility(View.VISIBLE);
                historyRecyclerView.setVisibility(View.VISIBLE);
                // Chips run left to right, wrap onto a new line when a line fills, and are
                // centered across each line's height.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

                historyRecyclerView.setLayoutManager(flexboxLayoutManager);

                UnitHistoryAdapter historyAdapter = new UnitHistoryAdapter(builds);
                historyRecyclerView.setAdapter(historyAdapter);

                historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // A history tap skips row selection and the confirm button: the single
                        // tapped Place goes straight to the listener and the popup closes.
                        List<Place> data = new ArrayList<>();
                        data.add(historyAdapter.getItem(position));
                        if (data.size() > 0) {
                            selectedListener.itemSelected(data);
                            dismiss();
                        }
                    }
                });
            } else {
                historyTitleView.setVisibility(View.GONE);
                historyRecyclerView.setVisibility(View.GONE);
            }
        } else {
            historyTitleView.setVisibility(View.GONE);
            historyRecyclerView.setVisibility(View.GONE);
        }

    }


    /**
     * Builds the vertical unit list with dividers; this is where unitAdapter is first created, so
     * setUnitData and onClick depend on it having run.
     */
    public final void initUnitList() {
        unitRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        unitAdapter = new CommonItemSelectLeftAdapter<>();
        unitRecyclerView.setAdapter(unitAdapter);
        unitRecyclerView.addItemDecoration(new ItemDivider(mContext, 0, 1, ColorResources2.line_2C3));
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                KeyData<Place> key = (KeyData<Place>) adapter.getData().get(position);

                //记录当前条目是否已选中
                Boolean wasSelected = key.isSelect();

                // All rows are cleared first so at most one stays selected, and the state captured
                // above lets the tapped row toggle: with A selected, tapping B leaves only B
                // selected, and tapping B again leaves nothing selected.
                for (KeyData<Place> k : (List<KeyData<Place>>) adapter.getData()) {
                    k.setSelect(false);
                }
                key.setSelect(!wasSelected);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Orders rows ascending by the int DigitParser.parseDigits returns for each title, returning
     * the difference, so a title yielding 2 sorts before one yielding 10 even though "10" precedes
     * "2" as text.
     */
    public static int compareByTitle(KeyData<Place> b1, KeyData<Place> b2) {
        return DigitParser.parseDigits(b1.getData().getTitle()) - DigitParser.parseDigits(b2.getData().getTitle());
    }


    /**
     * Replaces the rows with the children of unit, sorted by compareByTitle; a null unit or a null
     * child list leaves the list empty. History loading follows in every case, keyed by Houseid.
     */
    public void setUnitData(String Houseid, Place unit) {
        List<KeyData<Place>> units = new ArrayList<>();
        if (unit != null && unit.getChildren() != null) {
            for (Place u : unit.getChildren()) {
                // The title serves as the row label and the Place is kept as the payload returned
                // on confirm.
                KeyData<Place> kUnit = new KeyData<>(u.getTitle(), u);
                units.add(kUnit);
            }

            // Any exception thrown while sorting is caught and ignored, so the rows are shown in
            // whatever order the list was left in.
            try {
                Collections.sort(units, (o1, o2) -> compareByTitle(o1, o2));
            } catch (Exception e) {

            }

        }
        unitAdapter.setNewData(units);
        loadHistory(Houseid, unit);
    }

    public Pop_SelectUnit(Context context) {
        super(context, true);
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.watermark_pop_select_unit_comfort;
    }

    @Override
    public void initView(View view, Context context) {
        cancelView = view.findViewById(ResourceIds7.cancel);
        confirmButton = view.findViewById(ResourceIds7.confirm);
        unitRecyclerView = view.findViewById(ResourceIds7.rec_item);
        historyRecyclerView = view.findViewById(ResourceIds7.unitHistory);
        historyTitleView = view.findViewById(ResourceIds7.tv_unitHistory);


        cancelView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        initUnitList();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so any handling in BasePopWindow.onClick still applies before
        // the cancel and confirm checks.
        super.onClick(v);
        if (v.getId() == ResourceIds7.cancel) {
            dismiss();
        } else if (v.getId() == ResourceIds7.confirm) {

            // Confirm needs rows to exist and at least one of them selected; when either is
            // missing a short toast is shown and the popup stays open.
            if (unitAdapter != null && unitAdapter.getItemCount() > 0) {
                List<Place> select = new ArrayList<>();
                // Collects every row whose flag is set, in display order, unwrapping the Place
                // payload.
                for (KeyData<Place> key : unitAdapter.getData()) {
                    if (key.isSelect()) {
                        select.add(key.getData());
                    }
                }
                if (select.size() > 0) {
                    selectedListener.itemSelected(select);
                    dismiss();
                } else {
                    ToastUtils.showShort("请选择单元");
                }

            } else {
                ToastUtils.showShort("暂无数据");
            }
        }
    }

    public void setSelectedListener(ItemSelectedListener<Place> selectedListener) {
        this.selectedListener = selectedListener;
    }
}
