/*
 * Lets the user pick a field, lists that field's batches page by page for ear tag entry, and opens
 * the unbind, modify or device screens. Intent extras read in beforeSetContent set the mode and
 * role. initArguments wires the views, and initData asks the presenter for the user's HR field and
 * starts the BLE connection. Choosing a field in the area dialog stores fieldId and triggers a
 * refresh. That request's results come back through getDataList, where the page counter, the list
 * data and the no-more-data flag are kept in step. The BLE manager is released when the activity
 * is destroyed.
 */
package com.solmetix.eartag.ui.eartaginput.eartagaddnew;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.eartaginput.blemanager.EarTagBleManagerActivity;
import com.solmetix.eartag.ui.eartaginput.blemanager.unbind.EartagUnbindActivity;
import com.solmetix.eartag.ui.eartaginput.inputEartagMain.InputEartagMainAdapter;
import com.solmetix.eartag.widget.dialog.EartagAreaSelectorDialog;
import com.solmetix.entity.BatchListData;
import com.solmetix.entity.EartagAddNewBody;
import com.solmetix.entity.EartagAreaEntity;
import com.solmetix.entity.HRUserInfor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ClickUtils;
import unnamed.ViewIds2;

@InternalCoroutinesApi
public class EartagAddNewActivity extends BaseActivity
        implements EartagAddNewContract.View, View.OnClickListener, OnRefreshLoadMoreListener
{
    /**
     * Holds the mode from the intent extra. The title tests for "1", while the request type and
     * the unbind and modify branches test for "0", so null falls to the else branch each time.
     */
    public String type;
    public HRUserInfor hrUserInfor;
    /**
     * When true, the field dialog opens at level 3 with no preset codes and skips the post check.
     */
    public boolean isBackgroundRole = false;

    public TextView areaNameView;
    public TextView childFieldView;
    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    public InputEartagMainAdapter adapter;
    public EartagAddNewPresenter presenter;
    public EartagAddNewBody requestBody;
    /**
     * Stays empty until a field is chosen in the dialog; the unbind, modify and search buttons
     * refuse to act while it is empty.
     */
    public String fieldId = "";
    /**
     * The current page, counted from 1. onRefresh resets it, onLoadMore advances it, and a failed
     * response rolls back an advance.
     */
    public int page = 1;

    /**
     * Built on the first field click and then reused, so the level and preset codes from that
     * click stay for the dialog's lifetime.
     */
    public EartagAreaSelectorDialog areaSelectorDialog = null;
    public EditText searchEdit;

    @Override
    public EartagAddNewPresenter getPresenter ()
    {
        return presenter;
    }

    @Override
    public void initView2 ()
    {
        // The presenter has to exist before initData calls getHrField.
        presenter = new EartagAddNewPresenter();
    }

    @Override public int getLayoutId()
    {
        return LayoutIds.eartag_activity_eartag_add_new;
    }

    @Override public void initArguments(@Nullable Bundle savedInstanceState)
    {
        // initData overwrites this with a title chosen from type.
        toolBar.setmTitle("耳号信息写入");
        areaNameView = findViewById(ViewIds2.areaName);
        childFieldView = findViewById(ViewIds2.tv_child_fueld);
        findViewById(ViewIds2.rl_chose_field).setOnClickListener(this);
        findViewById(ViewIds2.unbound).setOnClickListener(this);
        findViewById(ViewIds2.modify).setOnClickListener(this);
        refreshLayout = findViewById(ViewIds2.smartRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewById(ViewIds2.recyclerView);
        adapter  = new InputEartagMainAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onBatchItemClick(quickAdapter, view, position));

        searchEdit=findViewById(ViewIds2.edit_search);
        findViewById(ViewIds2.iv_search).setOnClickListener(this);
    }

    @Override public void initData(@Nullable Bundle savedInstanceState)
    {
        if ("1".equals(type))
        {
            toolBar.setmTitle("耳号信息补录");
        }
        else
        {
            toolBar.setmTitle("耳号信息新增");
        }
        presenter.getHrField();

        // On API 23 and above the connection starts only if checkGpsEnabled returns true; below
        // that it starts unconditionally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (EartagBleManager.getInstance().checkGpsEnabled(this))
            {
                EartagBleManager.getInstance().startBleConnect(this);
            }
        }
        else
        {
            EartagBleManager.getInstance().startBleConnect(this);
        }
    }

    @Override public void beforeSetContent()
    {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null)
        {
            // Read before the content is set, so type and role are known when initData and the
            // click handlers run.
            type = intent.getStringExtra("type");
            isBackgroundRole = intent.getBooleanExtra("isBackgroundRole", false);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Repeats the GPS check from initData when a result with request code 4097 returns, and
        // starts the BLE connection if the check now passes.
        if (requestCode == 4097)
        {
            if (EartagBleManager.getInstance().checkGpsEnabled(this))
            {
                EartagBleManager.getInstance().startBleConnect(this);
            }
        }
    }

    @Override public void onClick(View v)
    {
        // Drops a second fast click on the same view id, so one tap cannot open the dialog or a
        // screen twice.
        if (ClickUtils.isFastDoubleClick(v.getId()))
        {
            return;
        }

        if (v.getId() == ViewIds2.rl_chose_field)
        {
            int level;
            ArrayList<String> chooseCode = null;
            if (isBackgroundRole)
            {
                level = 3;
            }
            else
            {
                // Non-background users need one of a fixed set of post names, or a specific post
                // name combined with one of three work sections; they then get a level 2 dialog
                // preset to their region code. A null hrUserInfor, for example before getHrField
                // has answered, falls through to the toast.
                if (hrUserInfor != null && ("商品猪线测定员".equals(hrUserInfor.getPostName())
                        || "种猪线测定员".equals(hrUserInfor.getPostName())
                        || "商品猪线育种技术员".equals(hrUserInfor.getPostName())
                        || "种猪线育种技术员".equals(hrUserInfor.getPostName())
                        || "子公司育种负责人".equals(hrUserInfor.getPostName())
                        || "档案员".equals(hrUserInfor.getPostName())
                        || (("肥猪段".equals(hrUserInfor.getWorkSection())
                        || "后备段".equals(hrUserInfor.getWorkSection())
                        || "孕母段".equals(hrUserInfor.getWorkSection())) && "养殖技工".equals(hrUserInfor.getPostName()))))
                {
                    level = 2;
                    chooseCode = new ArrayList<>();
                    chooseCode.add(hrUserInfor.getRegionCode());
                }
                else
                {
                    ToastUtils.showShort("该账号没有厂区，请联系管理员或场段长");
                    return;
                }
            }

            if (areaSelectorDialog == null)
            {
                areaSelectorDialog = new EartagAreaSelectorDialog(this, "请选择场区", level, level, chooseCode, false, true, true,
                        new EartagAreaSelectorDialog.Callback()
                        {
                            @Override
                            public void onCompleted(@NonNull List<EartagAreaEntity> data)
                            {
                                if (!data.isEmpty())
                                {
                                    // Only the last entity of the selection is used: its last name
                                    // is shown and its last code becomes fieldId.
                                    EartagAreaEntity item = data.get(data.size()-1);
                                    childFieldView.setText(item.getLastName());
                                    fieldId = item.getLastCode() ;
                                    // Starts the refresh animation, which calls onRefresh and
                                    // reloads page 1 for the new field.
                                    refreshLayout.autoRefresh();
                                }
                            }

                            @Override
                            public void onClick(@NonNull List<EartagAreaEntity> data)
                            {
                            }

                            @Override
                            public void onClear()
                            {
                            }
                        });
            }

            if (!areaSelectorDialog.isShowing())
            {
                areaSelectorDialog.show();
            }
        }
        else if (v.getId() == ViewIds2.unbound)
        {

            // The same guard as modify and search: no request or screen opens without a chosen
            // field.
            if(TextUtils.isEmpty(fieldId)){
                ToastUtils.showLong("请先选择场区");
                return ;
            }
            if ("0".equals(type))
            {
                if (fieldId.length() > 0)
                {
                    Intent intent = new Intent(this, EartagUnbindActivity.class);
                    // The extra type is 0 here and 1 in the modify branch. isNew is 0 when this
                    // screen's type is "0" and 1 otherwise. The field id goes under the key
                    // "filedID".
                    intent.putExtra("type", 0);
                    intent.putExtra("isNew", 0);
                    intent.putExtra("filedID", fieldId);
                    startActivity(intent);
                }
            }
            else
            {
                // Outside type "0", the user's HR record must also have loaded.
                if (hrUserInfor != null)
                {
                    Intent intent = new Intent(this, EartagUnbindActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("isNew", 1);
                    intent.putExtra("filedID", fieldId);
                    startActivity(intent);
                }
                else
                {
                    ToastUtils.showShort("该账号没有厂区，请联系管理员或场段长");
                }
            }

        }
        else if (v.getId() == ViewIds2.modify)
        {
            if(TextUtils.isEmpty(fieldId)){
                ToastUtils.showLong("请先选择场区");
                return ;
            }
            if ("0".equals(type))
            {
                if (fieldId.length() > 0)
                {
                    Intent intent = new Intent(this, EartagUnbindActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("isNew", 0);
                    intent.putExtra("filedID", fieldId);
                    startActivity(intent);
                }
            }
            else
            {
                if (hrUserInfor != null)
                {
                    Intent intent = new Intent(this, EartagUnbindActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("isNew", 1);
                    intent.putExtra("filedID", fieldId);
                    startActivity(intent);
                }
                else
                {
                    ToastUtils.showShort("该账号没有厂区，请联系管理员或场段长");
                }
            }
        }
        else if (v.getId() == ViewIds2.iv_search)
        {
            // Search needs a field; the refresh then reads the search text into the request.
            if(TextUtils.isEmpty(fieldId)){
                ToastUtils.showLong("请先选择场区");
                return ;
            }
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getHRFieldSuccess(@NotNull List<HRUserInfor> list)
    {
        if (list.size() > 0)
        {
            // Only the first record is used. Its field name fills both labels, which also lets
            // onRefresh and onLoadMore pass their empty-label check.
            hrUserInfor = list.get(0);
            areaNameView.setText(hrUserInfor.getFieldName());
            childFieldView.setText(hrUserInfor.getFieldName());
        }
        else
        {
            ToastUtils.showShort("该账号没有厂区，请联系管理员或场段长");
        }
    }

    @Override
    public void getDataList(BaseBean<BatchListData> data)
    {
        if (data != null && data.getData() != null)
        {
            // Page 1 replaces the list and ends the refresh; later pages append and end the
            // load-more.
            if (page == 1)
            {
                refreshLayout.finishRefresh();
                adapter.setNewData(data.getData().getList());
            }
            else
            {
                refreshLayout.finishLoadMore();
                adapter.addData(data.getData().getList());
            }
            // For example, with a total of 25 and 10 per page, after page 3 the adapter holds 25,
            // so load-more is switched off.
            refreshLayout.setNoMoreData(adapter.getData().size() >= data.getData().getTotal());
        }
        else
        {
            // A null response undoes the page++ from onLoadMore, so the next load-more asks for
            // the same page. Both animations are finished, since either may be running.
            if (page > 1)
            {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        // The empty view is attached once, after the first response.
        if (adapter.getEmptyView()==null)
        {
            adapter.setEmptyView(LayoutIds.empty_base, recyclerView);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        // Checks the label text, not fieldId, before building a request.
        if(TextUtils.isEmpty(childFieldView.getText())){
            ToastUtils.showLong("请选择场区");
            this.refreshLayout.finishRefresh();
            return;
        }
        page = 1;
        // The body is built once and reused; each refresh updates the field, page and search text
        // on it.
        if (requestBody == null)
        {
            requestBody = buildRequestBody();
        }
        requestBody.setFieldId(fieldId);
        requestBody.setPage(page);
        CharSequence text = searchEdit.getText();
        // A blank search box sends a null unit number instead of an empty string.
        requestBody.setUnitNo(TextUtils.isEmpty(text)?null:text.toString());
        presenter.getDataList(requestBody);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        if(TextUtils.isEmpty(childFieldView.getText())){
            ToastUtils.showLong("请选择场区");
            this.refreshLayout.finishLoadMore();
            return;
        }
        page++;
        if (requestBody == null)
        {
            requestBody = buildRequestBody();
        }
        // Only the page changes, so load-more keeps the field and search text of the last refresh.
        requestBody.setPage(page);
        presenter.getDataList(requestBody);
    }

    public final EartagAddNewBody buildRequestBody()
    {
        // Returns the existing body if there is one, so the limit and type are fixed at the first
        // build.
        EartagAddNewBody body = requestBody;
        if (body != null)
        {
            return body;
        }
        body = new EartagAddNewBody();
        // A page size of 10, compared with the total in getDataList to stop load-more.
        body.setLimit(10);
        body.setFieldId(fieldId);
        if ("0".equals(type))
        {
            body.setType("1");
        }
        else
        {
            body.setType("2");
        }

        return body;
    }

    @Override public void onDestroy()
    {
        // Releases the BLE connection started in initData or onActivityResult before the base
        // teardown.
        EartagBleManager.getInstance().release();
        super.onDestroy();
    }

    private void onBatchItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        //选择批次
        if("0".equals(this.adapter.getData().get(position).getCompleteTotal()))
        {
            // A batch whose completeTotal is the string "0" cannot be opened.
            ToastUtils.showShort("当前批次下总头数为0，不能进行新增");
        }else
        {
            // Passes this screen's type and the tapped batch item to the device screen.
            Intent intent = new Intent(EartagAddNewActivity.this, EarTagBleManagerActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("data", this.adapter.getItem(position));
            startActivity(intent);
        }
    }
}
