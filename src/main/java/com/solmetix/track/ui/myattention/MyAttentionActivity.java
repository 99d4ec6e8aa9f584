package com.solmetix.track.ui.myattention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.track.entity.MyAttention;
import com.solmetix.track.ui.area.GDSelectAreaActivity;
import com.solmetix.track.ui.unitpatrol.UnitPatrolActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DrawableResources4;
import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * 我的关注
 */
public class MyAttentionActivity extends BaseActivity implements MyAttentionContract.View {
    /**
     * Shows the user's followed items. Outside manage mode a row can be opened, pinned or
     * unpinned, or deleted by swiping. In manage mode rows are checked for bulk deletion. The
     * presenter reloads the list on every onResume and reports back through
     * getAttentionListSuccess, UpdateResult and DeleteResult. attentionList holds the shown items
     * and selectedList the checked ones, kept in step with each item's check flag and the
     * select-all icon. The manageTextView text "管理" or "完成" decides whether tapping a row opens it
     * or toggles its check.
     */
    private RecyclerView recyclerView;
    private MyAttentionAdaper adapter;

    private ImageView selectAllImage;
    private TextView deleteTextView;
    private LinearLayout deleteLayout;
    /**
     * Replaced in getAttentionListSuccess by the list also given to the adapter. Click positions
     * from the adapter are used as indexes into it.
     */
    private List<MyAttention> attentionList = new ArrayList<>();
    /**
     * Final, so it is cleared and refilled in place. A swipe delete leaves only the swiped item
     * here, so DeleteResult removes just that row.
     */
    private final List<MyAttention> selectedList = new ArrayList<>();

    /**
     * Recomputed from the list sizes each time toggleSelectAll runs.
     */
    private boolean selectAll = true;
    private MyAttentionPresenter presenter;
    private TextView manageTextView;
    private LinearLayout selectAllLayout;
    private LinearLayout deleteAllLayout;
    /**
     * 页面来源分类标识
     */
    String flag = "GD";
    /**
     * Read from the "GD_flag" extra and passed unchanged to presenter.dispatchAttention.
     */
    String gdFlag;
    /**
     * Passed to every loadAttentionList call, and false when the extra is absent.
     */
    boolean isShowUnit;

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // The "GD" default is replaced by the intent's "flag" extra.
        flag = getIntent().getStringExtra("flag");
        gdFlag = getIntent().getStringExtra("GD_flag");
        isShowUnit = getIntent().getBooleanExtra("is_show_unit", false);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_my_attention;
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // initView must run first so the views exist before the title and adapter are set up.
        initView();
        toolBar.setmTitle("我的关注");

        recyclerView.setLayoutManager(new LinearLayoutManager(currentActivity));
        adapter = new MyAttentionAdaper();
        recyclerView.setAdapter(adapter);
        // The position indexes attentionList, which matches the adapter's data after each
        // successful load.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyAttention attention = attentionList.get(position);
            if (view.getId() == ViewIds3.ll_check) {
                // Example: with 3 items and 2 checked, the icon shows unselected. Checking the
                // third makes 3 == 3 and shows the selected icon.
                attention.setCheck(!attention.isCheck());
                if (attention.isCheck()) {
                    selectedList.add(attention);
                } else {
                    selectedList.remove(attention);
                }
                if (selectedList.size() == attentionList.size()) {
                    selectAllImage.setBackgroundResource(DrawableResources4.icon_userselect);
                } else {
                    selectAllImage.setBackgroundResource(DrawableResources4.icon_userno_select);
                }
                adapter.notifyDataSetChanged();

            } else if (view.getId() == ViewIds3.content) {

                // "管理" means manage mode is off, so the tap opens the item. In manage mode the tap
                // toggles the check like the check box.
                if ("管理".equals(manageTextView.getText().toString())) {
                    String lev = attention.getLev();
                    // Levels "1" and "2" open area selection in GD car mode. Level "5" opens unit
                    // patrol for the item's unit. Any other level is routed by the presenter with
                    // the page flag.
                    if ("1".equals(lev) || "2".equals(lev)) {
                        Intent intent = new Intent(this, GDSelectAreaActivity.class);
                        intent.putExtra("flag", "GD");
                        intent.putExtra("GD_flag", "GD_Car");
                        intent.putExtra("key_more", false);
                        startActivity(intent);
                    } else if ("5".equals(lev)) {
                        Intent intent = new Intent(this, UnitPatrolActivity.class);
                        intent.putExtra("attention_enter", true);
                        intent.putExtra("js_unitid", attention.getUnitId());
                        startActivity(intent);
                    } else {
                        presenter.dispatchAttention(null, attention, flag, this, gdFlag);
                    }
                } else {
                    //选中
                    attention.setCheck(!attention.isCheck());
                    if (attention.isCheck()) {
                        selectedList.add(attention);
                    } else {
                        selectedList.remove(attention);
                    }
                    if (selectedList.size() == attentionList.size()) {
                        selectAllImage.setBackgroundResource(DrawableResources4.icon_userselect);
                    } else {
                        selectAllImage.setBackgroundResource(DrawableResources4.icon_userno_select);
                    }
                    adapter.notifyDataSetChanged();

                }
            } else if (view.getId() == ViewIds3.btnTop) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", attention.getId());
                // Sends the flipped pin state: sign 1 becomes 0, and any other value becomes 1.
                // The outcome arrives in UpdateResult.
                map.put("sign", attention.getSign() == 1 ? 0 : 1);
                presenter.updateAttention(flag, map);
            } else if (view.getId() == ViewIds3.btnDelete) {
                String attentionId;
                // Only the GD and DM flags send the item's id; any other flag sends an empty id.
                if (flag.equals("GD") || flag.equals("DM")) {
                    attentionId = attention.getId();
                } else {
                    attentionId = "";
                }
                presenter.deleteAttention(flag, attentionId);
                // selectedList is reset to just this item so a successful DeleteResult removes
                // only this row.
                selectedList.clear();
                selectedList.add(attention);
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(ViewIds3.rcv_list);
        selectAllImage = findViewById(ViewIds3.iv_select_all);
        deleteTextView = findViewById(ViewIds3.tv_delete);
        deleteLayout = findViewById(ViewIds3.ll_delete);

        selectAllLayout = findViewById(ViewIds3.ll_selece_all);
        deleteAllLayout = findViewById(ViewIds3.ll_delete_all);
        manageTextView = findViewById(ViewIds3.tv_manger);
        // All three taps go to onViewClicked, which dispatches on the view id.
        selectAllLayout.setOnClickListener(this::onViewClicked);
        deleteAllLayout.setOnClickListener(this::onViewClicked);
        manageTextView.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initView2() {
        // onResume and the click handlers call presenter, so it must exist before they run.
        presenter = new MyAttentionPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so changes made on screens opened from here show on return.
        presenter.loadAttentionList(isShowUnit);
    }

    /**
     * 全选
     */
    private void toggleSelectAll() {
        // If not every item is checked, all are checked; otherwise all are cleared. Example: 2 of
        // 5 checked gives all 5 checked, and 5 of 5 checked gives none.
        selectAll = selectedList.size() != attentionList.size();
        if (selectAll) {
            selectAllImage.setBackgroundResource(DrawableResources4.icon_userselect);
            for (int i = 0; i < attentionList.size(); i++) {
                attentionList.get(i).setCheck(true);
            }
            selectedList.clear();
            selectedList.addAll(attentionList);
            adapter.notifyDataSetChanged();
            selectAll = false;
        } else {
            selectedList.clear();
            selectAllImage.setBackgroundResource(DrawableResources4.icon_userno_select);
            for (int i = 0; i < attentionList.size(); i++) {
                attentionList.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            selectAll = true;
        }
    }

    public void onViewClicked(View view) {

        if (view.getId() == ViewIds3.ll_selece_all) {
            toggleSelectAll();
        } else if (view.getId() == ViewIds3.ll_delete_all) {
            confirmDelete();
        } else if (view.getId() == ViewIds3.tv_manger) {
            toggleManageMode();
        }
    }

    /**
     * 管理/完成切换
     */
    private void toggleManageMode() {
        // Manage mode cannot be toggled on an empty list.
        if (attentionList == null || attentionList.size() == 0) {
            showToast("无数据");
            return;
        }
        // deleteLayout's visibility is the current mode. Entering manage mode clears every check
        // so selection starts empty.
        if (deleteLayout.getVisibility() == View.VISIBLE) {
            deleteLayout.setVisibility(View.GONE);
            adapter.setManageMode(false);
            manageTextView.setText("管理");
        } else {
            deleteLayout.setVisibility(View.VISIBLE);
            adapter.setManageMode(true);
            manageTextView.setText("完成");
            //刷新列表
            for (int i = 0; i < attentionList.size(); i++) {
                attentionList.get(i).setCheck(false);
            }
            selectedList.clear();
            adapter.notifyDataSetChanged();
            selectAllImage.setBackgroundResource(DrawableResources4.icon_userno_select);
        }

    }

    /**
     * 确认删除
     */
    private void confirmDelete() {
        // Joins the selected ids with commas and no trailing comma. Example: ids A, B and C give
        // "A,B,C", since the comma is added only while i < num - 1. The item id is always used
        // here, whatever the flag.
        int num = selectedList.size();
        StringBuffer ids = new StringBuffer();
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                ids.append(selectedList.get(i).getId());
                if (i < num - 1) {
                    ids.append(",");
                }
            }
            // Deletion runs only on the right button; the left button does nothing.
            SwitchDialogFragment switchDialogFragment = new SwitchDialogFragment("删除已选择的" + num + "个场区?", "取消", "确定");
            switchDialogFragment.show(getSupportFragmentManager(), "");
            switchDialogFragment.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    // Sends the ids captured when the dialog was built. DeleteResult later removes
                    // whatever selectedList holds then.
                    presenter.deleteAttention(flag, ids.toString());
                }
            });
        } else {
            showToast("请选择要删除的厂区");
        }
    }

    @Override
    public void getAttentionListSuccess(List<MyAttention> data) {
        // A null result keeps the previous list and only shows a toast.
        if (data != null) {
            attentionList = data;
            adapter.setNewData(data);
        } else {
            showToast("暂无数据");
        }
        // The empty view is attached once; the getEmptyView check stops repeat attachment on later
        // reloads.
        if (adapter.getData().isEmpty()) {
            if (adapter.getEmptyView() == null) {
                adapter.setEmptyView(LayoutIds.layout_empty, recyclerView);
            }
        }
    }

    @Override
    public void UpdateResult(boolean success) {
        // A successful pin change reloads the whole list so the new order and labels show.
        if (success) {
            presenter.loadAttentionList(isShowUnit);
        } else {
            showToast("置顶失败");
        }
    }

    /**
     * 删除结果接口回调
     *
     * @param success true 删除成功，false 删除失败
     */
    @Override
    public void DeleteResult(boolean success) {
        // On success, each selected item is removed from attentionList by equality and the screen
        // leaves manage mode. This covers both bulk and swipe deletion.
        if (success) {
            showToast("删除成功");
            for (int i = 0; i < selectedList.size(); i++) {
                attentionList.remove(selectedList.get(i));
            }
            adapter.notifyDataSetChanged();
            selectedList.clear();
            deleteLayout.setVisibility(View.GONE);
            manageTextView.setText("管理");
            adapter.setManageMode(false);
        } else {
            showToast("删除失败");
        }
    }
}
