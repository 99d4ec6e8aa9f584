/*
 * Shows the user's followed sites in a list and lets them open, pin or delete entries, either one
 * at a time with a row's swipe buttons or in bulk through an edit mode. The flag read from the
 * launch intent is handed to the presenter calls. The presenter answers through the three contract
 * callbacks, and those callbacks rewrite attentionList and refresh the adapter. attentionList,
 * selectedList and each item's check flag are kept in step by the selection methods. Edit mode is
 * tracked by the delete bar's visibility and the toolbar's right-hand text.
 */
package com.solmetix.cleanproduction.ui.myattention;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.cleanproduction.entity.MyAttention;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DrawableResources;
import unnamed.LayoutResources;
import unnamed.ResourceIds;

public class MyAttentionActivity extends BaseActivity implements MyAttentionContract.View {
    public MyAttentionPresenter presenter;

    public RecyclerView recyclerView;
    public ImageView ivSelectAll;
    public TextView tvDelete;

    public MyAttentionAdaper adapter;
    /**
     * Rows currently shown, replaced by each successful load. handleChildClick looks rows up in it
     * by position, so it must stay in the same order as the adapter's rows.
     */
    public List<MyAttention> attentionList = new ArrayList<>();
    /**
     * Items checked in edit mode, each with its check flag set; bulk delete sends the field ids of
     * exactly these items.
     */
    public List<MyAttention> selectedList = new ArrayList<>();
    public String cleanFlag;
    /**
     * Recomputed from the two list sizes at the start of each select-all tap, so its stored value
     * does not decide what the next tap does.
     */
    public boolean allSelected = true;
    public LinearLayout llDelete, llSelectAll, llDeleteAll;
    public RelativeLayout rlEmptyView;
    public boolean deleteSuccess;
    /**
     * Set only by a swipe delete and cleared after every DeleteResult; when it is null,
     * DeleteResult removes the whole of selectedList instead.
     */
    private MyAttention singleDeleteItem;

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // Read before the layout is set. It is passed to the load, delete and pin requests and to
        // navigateToList, where only "ROSEMAP" and "AIR" lead to a screen.
        cleanFlag = getIntent().getStringExtra("flagClean");
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.clean_activity_my_attention;
    }

    @Override
    public BasePresenter getPresenter() {
        // Null until initView2 has created the presenter.
        return presenter;
    }

    @Override
    public void initView2() {
        presenter = new MyAttentionPresenter();
    }

    @Override
    public void DeleteResult(boolean result) {
        // On success, the single deleted item, or else every entry in selectedList, is dropped from
        // the list and the screen leaves edit mode. On failure the selection and edit mode are left
        // as they were.
        deleteSuccess = result;
        if (deleteSuccess) {
            showToast("删除成功");
            if (singleDeleteItem != null) {
                attentionList.remove(singleDeleteItem);
            } else {
                for (int i = 0; i < selectedList.size(); i++) {
                    attentionList.remove(selectedList.get(i));
                }
            }
            adapter.notifyDataSetChanged();
            selectedList.clear();
            llDelete.setVisibility(View.GONE);
            // Resetting the text to "管理" matters because handleChildClick reads it to decide
            // whether a row tap opens the row or toggles its check.
            toolBar.setRightText(currentActivity, "管理");
            adapter.setEditMode(false);
        } else {
            showToast("删除失败");
        }
        singleDeleteItem = null;
        //若编辑列表后无数据，切换为无数据视图
        showEmptyView(adapter.getData().isEmpty());
    }

    @Override
    public void UpdateResult(boolean result) {
        // A successful pin reloads page 1 instead of moving the row locally, so the new order is
        // whatever that reload returns.
        if (result) {
            //置顶后刷新数据
            presenter.loadAttentionList(cleanFlag, null, null, null, null, 1);
        } else {
            showToast("置顶失败");
        }
    }

    @Override
    public void getAttentionListSuccess(List<MyAttention> data) {
        // This may be null when loading failed (the presenter sends null on error or when there is
        // no data). The rows already shown are kept in that case.
        if (data != null) {
            attentionList = data;
            adapter.setNewData(data);
        }else {
            showToast("暂无数据");
        }
        //列表无数据时，切换为无数据视图
        showEmptyView(adapter.getData().isEmpty());
    }

    /**
     * Binds the views and routes the select-all and delete-all bars to onViewClicked. It must run
     * before any other method touches these fields, which initArguments ensures by calling it
     * first.
     */
    public final void initView() {
        recyclerView = findViewById(ResourceIds.rcv_list);
        ivSelectAll = findViewById(ResourceIds.iv_select_all);
        tvDelete = findViewById(ResourceIds.tv_delete);
        llDelete = findViewById(ResourceIds.ll_delete);
        llSelectAll = findViewById(ResourceIds.ll_selece_all);
        llDeleteAll = findViewById(ResourceIds.ll_delete_all);
        rlEmptyView = findViewById(ResourceIds.rl_empty_view);
        llSelectAll.setOnClickListener(this::onViewClicked);
        llDeleteAll.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Always asks for page 1 and passes null for every filter.
        presenter.loadAttentionList(cleanFlag, null, null, null, null, 1);
    }

    //点击事件
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ResourceIds.ll_selece_all) {
            toggleSelectAll();
        } else if (id == ResourceIds.ll_delete_all) {
            deleteSelected();
        }
    }

    /**
     * 全选和取消全选
     */
    public final void toggleSelectAll() {
        // A tap clears the selection when every row is already selected (by select-all or by
        // hand), and otherwise selects every row.
        allSelected = selectedList.size() != attentionList.size();
        // Example: with 4 rows and 2 selected, the sizes differ, so every row is checked and
        // selectedList ends up holding all 4. With 0 rows the sizes match, so the clearing branch
        // runs.
        if (allSelected) {
            ivSelectAll.setBackgroundResource(DrawableResources.icon_userselect);
            for (int i = 0; i < attentionList.size(); i++) {
                attentionList.get(i).setCheck(true);
            }
            selectedList.clear();
            selectedList.addAll(attentionList);
            adapter.notifyDataSetChanged();
            allSelected = false;
        } else {
            selectedList.clear();
            ivSelectAll.setBackgroundResource(DrawableResources.icon_userno_select);
            for (int i = 0; i < attentionList.size(); i++) {
                attentionList.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            allSelected = true;
        }
    }

    /**
     * 删除所有选中的数据
     */
    public final void deleteSelected() {
        // Example: selected items with field ids a and b give "a,b,", with each id followed by a
        // comma.
        StringBuffer ids = new StringBuffer();
        if (selectedList.size() > 0) {
            for (int i = 0; i < selectedList.size(); i++) {
                String fieldid = selectedList.get(i).getFieldId();
                ids.append(fieldid);
                ids.append(",");
            }
            // Nothing is sent until the dialog's right-hand button is pressed; leftClick does
            // nothing here.
            SwitchDialogFragment dialogFragment = new SwitchDialogFragment("删除已选择的" + selectedList.size() + "个场区?", "取消", "确定");
            dialogFragment.show(getSupportFragmentManager(), "");
            dialogFragment.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick() {
                    // ids was built before the dialog opened, so items checked while it is showing
                    // are not sent. This path does not set singleDeleteItem, so DeleteResult
                    // removes every entry in selectedList.
                    presenterOf(MyAttentionActivity.this).deleteAttention(cleanFlag, ids.toString());
                }
            });
        } else {
            showToast("请选择要删除的厂区");
        }
    }

    /**
     * 切换数据视图和无数据视图
     *
     * @param empty 列表是否为空
     */
    public final void showEmptyView(boolean empty) {
        rlEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        initView();
        toolBar.setmTitle("我的关注");
        toolBar.setRightText(currentActivity, "管理");
        toolBar.getRightImg().setVisibility(View.GONE);
        // The toolbar's child click goes to onManageClick, which toggles edit mode.
        toolBar.setChildClickListener(this::onManageClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(currentActivity));
        adapter = new MyAttentionAdaper(currentActivity);
        recyclerView.setAdapter(adapter);
        // Child clicks arrive only for the four views that the adapter's convert registers.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * 管理按钮点击事件
     */
    private void onManageClick(View view) {
        toggleEditMode();
    }

    /**
     * 编辑模式切换管理
     */
    public final void toggleEditMode() {
        // With no rows, edit mode can be neither entered nor left; a toast is shown instead.
        if (attentionList == null || attentionList.size() == 0) {
            showToast("无数据");
            return;
        }
        // The delete bar's visibility is the edit-mode flag. Leaving edit mode keeps the checks,
        // and they are cleared on the next entry.
        if (llDelete.getVisibility() == View.VISIBLE) {
            llDelete.setVisibility(View.GONE);
            adapter.setEditMode(false);
            toolBar.setRightText(currentActivity, "管理");
        } else {
            llDelete.setVisibility(View.VISIBLE);
            adapter.setEditMode(true);
            toolBar.setRightText(currentActivity, "完成");
            // Entering edit mode always starts from an empty selection with the select-all icon
            // unset.
            for (int i = 0; i < attentionList.size(); i++) {
                attentionList.get(i).setCheck(false);
            }
            if (selectedList != null) {
                selectedList.clear();
            }
            adapter.notifyDataSetChanged();
            ivSelectAll.setBackgroundResource(DrawableResources.icon_userno_select);
            allSelected = true;
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        handleChildClick(view, position);
    }

    // region Methods related to ItemChildClick (列表多个点击操作)
    public final void handleChildClick(View view, int position) {
        // position indexes attentionList directly, so it relies on that list matching the
        // adapter's row order.
        MyAttention item = attentionList.get(position);

        if (view.getId() == ResourceIds.ll_check) {
            toggleItemChecked(item);
        } else if (view.getId() == ResourceIds.content) {
            // The toolbar text doubles as the mode flag. "管理" means not editing, so a tap opens
            // the detail list; otherwise ("完成") the tap toggles the row's check.
            if (toolBar.getRightTxt().equals("管理")) {
                presenterOf(MyAttentionActivity.this).navigateToList(null, item, cleanFlag, this,null);
            } else {
                toggleItemChecked(item);
            }
        } else if (view.getId() == ResourceIds.btnTop) {
            HashMap<Object, Object> data = new HashMap<>();
            data.put("id", item.getId());
            // Flips the pin flag: sign 1 sends 0, and any other value sends 1.
            data.put("sign", item.getSign() == 1 ? 0 : 1);
            presenterOf(MyAttentionActivity.this).setTopAttention(cleanFlag, data);
        } else if (view.getId() == ResourceIds.btnDelete) {
            String fieldId = item.getFieldId();
            presenterOf(MyAttentionActivity.this).deleteAttention(cleanFlag, fieldId);
            // The item is remembered so that a successful DeleteResult removes only it from the
            // list.
            singleDeleteItem = item;
        }
    }

    public final void toggleItemChecked(MyAttention item) {
        // Example: with 3 rows and 2 already selected, checking the third brings selectedList to 3
        // and shows the full select-all icon. Unchecking any row then brings back the empty icon.
        item.setCheck(!item.isCheck());
        if (item.isCheck()) {
            selectedList.add(item);
        } else {
            selectedList.remove(item);
        }
        if (selectedList.size() == attentionList.size()) {
            ivSelectAll.setBackgroundResource(DrawableResources.icon_userselect);
        } else {
            ivSelectAll.setBackgroundResource(DrawableResources.icon_userno_select);
        }
        adapter.notifyDataSetChanged();
    }

    //endregion
    public static MyAttentionPresenter presenterOf(MyAttentionActivity activity) {
        // Lets the dialog's anonymous listener reach the activity's presenter field.
        return activity.presenter;
    }
}
