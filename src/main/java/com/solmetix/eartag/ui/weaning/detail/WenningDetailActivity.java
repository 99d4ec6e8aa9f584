/*
 * Read-only screen for one weaning record: the record number arrives in the intent, initData asks
 * the presenter for it, and getWeaningDetailResult writes each field into a labelled row, showing
 * "--" where text is empty.
 */
package com.solmetix.eartag.ui.weaning.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.widget.purchase.PurchaseItemView;
import com.solmetix.entity.WeanningDetailBean;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class WenningDetailActivity extends BaseActivity implements WeaningDetailContract.View {

    public WeaningDetailPresenter presenter;
    public PurchaseItemView earCardItem;
    public PurchaseItemView weanDateItem;
    public PurchaseItemView currentFetusItem;
    public PurchaseItemView weanWeightItem;
    public PurchaseItemView weanCountItem;
    public PurchaseItemView lactationCapacityItem;
    public PurchaseItemView avgWeightItem;
    public PurchaseItemView weightItem;
    public PurchaseItemView mammalDaysItem;
    public TextView memoView;
    public TextView remarkView;
    /**
     * Read from the "AablactNo" extra, the key the ear-card list uses when it opens this screen.
     */
    public String weaningNo;

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_wenning_detail;
    }

    @Override
    public void initView2() {
        // Created in initView2 because initData and getPresenter both use it.
        presenter = new WeaningDetailPresenter();

    }
    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        // Without an intent weaningNo stays null and that null is sent to the presenter.
        if (intent != null) {
            weaningNo = intent.getStringExtra("AablactNo");
        }
    }
    @Override
    public WeaningDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("查看断奶单据");
        // Each row field is bound to its layout view here; the result callback writes into them.
        earCardItem = findViewById(ViewIds2.piv_ear_num);
        weanDateItem = findViewById(ViewIds2.pv_dnrq);
        currentFetusItem = findViewById(ViewIds2.pv_tc);
        weanWeightItem = findViewById(ViewIds2.pv_mztz);
        weanCountItem = findViewById(ViewIds2.pv_dnzzs);
        lactationCapacityItem = findViewById(ViewIds2.pv_mrl);
        avgWeightItem = findViewById(ViewIds2.pv_dnjz);
        weightItem = findViewById(ViewIds2.pv_dnwz);
        mammalDaysItem = findViewById(ViewIds2.pv_dnts);
        remarkView = findViewById(ViewIds2.et_bz);
        memoView = findViewById(ViewIds2.et_other);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.getWeaningDetail(weaningNo);
    }

    @Override
    public void getWeaningDetailResult(BaseBean<WeanningDetailBean> baseBean) {
        // The presenter only calls this with non-null data, so bean is not checked.
        WeanningDetailBean bean = baseBean.getData();
        earCardItem.setRight(valueOrDash(bean.getEarcard()));
        weanDateItem.setRight(valueOrDash(bean.getAablactdate()));
        // Non-text values become text with + "" before the dash check, and units are added after
        // it, e.g. a weight of 5.2 shows as "5.2kg".
        currentFetusItem.setRight(valueOrDash(bean.getCurrentfetus() + ""));
        weanWeightItem.setRight(valueOrDash(bean.getAablactionweight() + "") + "kg");
        weanCountItem.setRight(valueOrDash(bean.getAblactationcount() + "") + "头");
        lactationCapacityItem.setRight(valueOrDash(bean.getLactationcapacity()));
        avgWeightItem.setRight(valueOrDash(bean.getAalabavgweight() + "") + "kg");
        weightItem.setRight(valueOrDash(bean.getAalabweight() + "") + "kg");
        mammalDaysItem.setRight(valueOrDash(bean.getMammaldays() + "") + "天");
        memoView.setText(valueOrDash(bean.getAablactionmemo()));
    }

    /**
     * Maps null or empty text to "--"; anything else, including blanks, is returned as is.
     */
    public final String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }
}
