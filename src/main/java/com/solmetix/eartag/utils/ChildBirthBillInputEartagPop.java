/*
 * A popup where the user types an ear-tag number, sees matching IDs looked up through
 * SampleEartagIDPresenter, and returns the chosen text to an OnItemClickListener. Once the input
 * reaches six characters, each change sets the adapter's highlight keyword, shows the progress bar
 * and starts a request. The presenter then calls getSampleEartagIDResult or showError, and both
 * hide the progress bar. A result refills the list with each entry's ear card ID. Tapping a row
 * marks it selected and copies its ID into the input, and the finish button passes the input text
 * to the listener and closes the popup.
 */
package com.solmetix.eartag.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.eartag.widget.ClearEditText;
import com.solmetix.entity.SampleEartagIDBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LayoutIds;
import unnamed.SpannableUtils;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

/**
 * 输入并选择耳标号的弹框
 */
public class ChildBirthBillInputEartagPop extends BasePopWindow implements ChildBirthBillInputEartagPopContract.View{

    public ImageView cancelView;
    public ClearEditText inputEditText;
    public TextView titleView;
    public RecyclerView recyclerView;
    public Button finishButton;
    public OnItemClickListener itemClickListener;
    public EarTagAdapter adapter;
    /**
     * Adapter position of the tapped row, which convert draws with the selected background; -1
     * means no row is selected.
     */
    public int selectedPosition=-1;
    public int lastPosition=-1;
    public ProgressBar progressBar;
    /**
     * Read only once, when initView sets the header text, so it has to be assigned before the view
     * is built; later changes do not update the header.
     */
    public String title;
    /**
     * Sent with every search request; it is read each time a request is made, not copied at setup.
     */
    public String batchNo;

    /**
     * Holds the text of the last search that was sent; onConfirmClick reads the edit text directly
     * and does not use this field.
     */
    public String inputText="";
    public SampleEartagIDPresenter presenter;

    public ChildBirthBillInputEartagPop(Context context) {
        super(context);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_input_dialog_buttom_layout;
    }

    @Override
    public void initView(View root, Context context) {
        cancelView = root.findViewById(ViewIds2.iv_cancel);
        inputEditText = root.findViewById(ViewIds2.et_input_content);
        cancelView.setOnClickListener(this::onCancelClick);
        progressBar = root.findViewById(ViewIds2.progress);
        recyclerView = root.findViewById(ViewIds2.dialog_recycleview);
        finishButton = root.findViewById(ViewIds2.tv_finish);
        titleView = root.findViewById(ViewIds2.tv_tittle);
        titleView.setText(title);
        adapter = new EarTagAdapter(LayoutIds.eartag__levle_pop_item_layout);
        recyclerView.setAdapter(adapter);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Below six characters no request is sent, and the earlier rows and keyword stay
                // as they were. From six characters on, each change sends its own request: typing
                // "1234567" sends one for "123456" and another for "1234567".
                if(s.length()>=6){
                    progressBar.setVisibility(View.VISIBLE);
                    inputText = s.toString();
                    adapter.setKeyword(inputText);
                    presenter.getSampleEartagID(inputText,batchNo,"13909");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        finishButton.setOnClickListener(this::onConfirmClick);

    }

    @Override
    public void initPresenter() {
        presenter = new SampleEartagIDPresenter();
    }

    /**
     * 确定点击
     */
    private void onConfirmClick(View view) {
        // With no listener set, the click does nothing and the popup stays open. Empty input shows
        // a toast and also keeps the popup open. Any other text, typed or picked from the list, is
        // passed on before the popup is dismissed.
        if (itemClickListener != null) {
            String inputText = inputEditText.getText().toString();
            if(TextUtils.isEmpty(inputText)){
                ToastUtils.showShort("请选择批次号");
                return;
            }
            itemClickListener.onItemClick(inputText);
            dismiss();
        }
    }

    /**
     * 取消点击
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void getSampleEartagIDResult(SampleEartagIDBean sampleEartagIDBean) {
        progressBar.setVisibility(View.GONE);
        List<SampleEartagIDBean.list> llist = sampleEartagIDBean.getLlist();
        List<String> eartagIds=new ArrayList<>();
        // A null or empty result clears the rows; the click listener is only replaced on a
        // non-empty result.
        if(llist!=null&&llist.size()>0){
            for(int i=0;i<llist.size();i++){
                eartagIds.add(llist.get(i).getEarCardID());
            }
        }
        adapter.setNewData(eartagIds);
        if(!eartagIds.isEmpty()){
            // The listener reads from the eartagIds list of this response, so row positions always
            // match the rows just set on the adapter.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedPosition=position;
                    // Redraws every row so that the old selection loses its background and the new
                    // one gains it.
                    ChildBirthBillInputEartagPop.this.adapter.notifyDataSetChanged();
                    // setText fires onTextChanged again, so picking an ID of six or more
                    // characters sends a fresh search for that ID and makes it the highlight
                    // keyword.
                    inputEditText.setText(eartagIds.get(position));
                }
            });
        }


    }

    @Override
    public void showError() {
        progressBar.setVisibility(View.GONE);

    }


    public interface OnItemClickListener {
        void onItemClick(String sampleEartagID);
    }

    /**
     * Shows the ID strings, highlights the first match of the current keyword in each row, and
     * gives the row at selectedPosition a different background.
     */
    public class EarTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public EarTagAdapter(int layouRes) {
            super(layouRes);
        }
        public String keyword;
        public int index = 0;

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable String s) {
            RelativeLayout levelBgRelativeLayout = baseViewHolder.getView(ViewIds2.ll_dialog_item_bg);

            TextView nameTextview = baseViewHolder.getView(ViewIds2.tv_name);

            if (!TextUtils.isEmpty(s)) {

                // Only the first occurrence is colored, from indexOf(keyword) for keyword.length()
                // characters. For example, keyword "123456" in "CN1234567890" colors characters 2
                // to 8.
                if (s.contains(keyword)) {
                    nameTextview.setText(SpannableUtils.getColoredText(ChildBirthBillInputEartagPop.this.getContext(),s, Color.parseColor("#126ffc"),s.indexOf(keyword),s.indexOf(keyword) + keyword.length()));
                } else {

                    nameTextview.setText(s);
                }
            }
            // The background is set in both branches because recycled holders keep the background
            // from their previous row.
            if(selectedPosition==baseViewHolder.getLayoutPosition() ){
                levelBgRelativeLayout.setBackgroundResource(ResourceIds4.color_F1F5FB);
            }else{
                levelBgRelativeLayout.setBackgroundResource(ResourceIds4.color_ffffff_242526);
            }
        }

        /**
         * Rebinds all rows so the highlight follows the new keyword even before new data arrives.
         */
        public void setKeyword(String keyword) {
            this.keyword = keyword;
            notifyDataSetChanged();
        }
    }
}
