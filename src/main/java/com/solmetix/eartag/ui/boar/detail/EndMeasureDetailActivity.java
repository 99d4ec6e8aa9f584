/*
 * Shows one boar's end-of-test record: the id arrives as the "BoarId" intent extra, initData asks
 * MeasureDetailPresenter for type 1 data, and updateDetailData fills the views from the returned
 * bean, using "--" for empty text. It also works out two values on the device: a corrected
 * back-fat figure in calculateGbftp1 and a CBL figure from body length and weight. The bean is
 * kept in detailBean so that the four image buttons can open PreviewDialogFragment with the
 * matching image URL and back-fat reading. Each of those buttons is visible only when its image
 * URL is non-empty.
 */
package com.solmetix.eartag.ui.boar.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.eartag.ui.boar.preview.PreviewDialogFragment;
import com.solmetix.entity.InEndEvalDetailBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class EndMeasureDetailActivity extends BaseActivity implements InMeasureDetailContract.View, View.OnClickListener {
    public TextView earCardText;
    public TextView sexText;
    public TextView breedText;
    public TextView fieldNameText;
    public TextView unitPigText;

    public TextView timeText;  // 结测时间
    public TextView weightText;
    public TextView gbft1Text; // gbft1肥膘厚
    public TextView fat1Button;   // 查看厚膘图片
    public TextView gbft2Text; // gbft2肥膘厚
    public TextView fat2Button;   // 查看厚膘图片
    public TextView gbft3Text; // gbft3肥膘厚
    public TextView fat3Button;   // 查看厚膘图片
    public TextView gbft4Text; // gbftb肥膘厚
    public TextView fat4Button;   // 查看厚膘图片
    public TextView glmaText;  // 眼肌面积
    public TextView bodyLongText;  //体长
    public TextView abdominalText; //腹围
    public TextView gbftp1Text; //P1背膘厚
    public RatingBar bodyTypeRatingBar;  //体型
    public TextView effectiveNippleText; //有效乳头数
    public TextView cblText;//cbl

    /**
     * Set only by updateDetailData when it gets non-null data; onClick reads it to build the
     * preview, so it stays null until the first successful load.
     */
    public InEndEvalDetailBean detailBean;

    /**
     * Read from the "BoarId" extra; when it is null or empty, initData shows a toast and sends no
     * request.
     */
    public String boarId;

    public MeasureDetailPresenter presenter;

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            boarId = intent.getStringExtra("BoarId");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Returns early when ClickUtils reports a fast repeat tap on this id, so a quick second
        // tap does not open another preview.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }

        if (id == ViewIds2.tv_measure_fat_1) {
            // 查看P1图片
            showPreviewDialog("P1", detailBean.getImg1(), detailBean.getGbft1());
        } else if (id == ViewIds2.tv_measure_fat_2) {
            // 查看P2图片
            showPreviewDialog("P2", detailBean.getImg2(), detailBean.getGbft2());
        } else if (id == ViewIds2.tv_measure_fat_3) {
            // 查看P3图片
            showPreviewDialog("P3", detailBean.getImg3(), detailBean.getGbft3());
        } else if (id == ViewIds2.tv_measure_fat_gbftb) {
            // 查看Pb图片
            showPreviewDialog("P4", detailBean.getImg4(), detailBean.getGbft4());
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (TextUtils.isEmpty(boarId)) {
            showToast("个体ID为空");
            return;
        }

        // 1-结测 0-始测
        presenter.getDetailData(1, boarId);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_end_measure_detail;
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        toolBar.setmTitle("种猪结测单据");

        earCardText = findViewById(ViewIds2.tv_card_value);
        sexText = findViewById(ViewIds2.tv_sex_value);
        breedText = findViewById(ViewIds2.tv_kind_value);
        fieldNameText = findViewById(ViewIds2.tv_field_name);
        unitPigText = findViewById(ViewIds2.tv_unit_pig);

        timeText = findViewById(ViewIds2.tv_time_value);
        weightText = findViewById(ViewIds2.tv_weight_value);
        gbft1Text = findViewById(ViewIds2.tv_gbft1_value);
        fat1Button = findViewById(ViewIds2.tv_measure_fat_1);
        gbft2Text = findViewById(ViewIds2.tv_gbft2_value);
        fat2Button = findViewById(ViewIds2.tv_measure_fat_2);
        gbft3Text = findViewById(ViewIds2.tv_gbft3_value);
        fat3Button = findViewById(ViewIds2.tv_measure_fat_3);
        gbft4Text = findViewById(ViewIds2.tv_gbftb_value);
        fat4Button = findViewById(ViewIds2.tv_measure_fat_gbftb);
        glmaText = findViewById(ViewIds2.tv_glma_value);
        bodyLongText = findViewById(ViewIds2.tv_gbodylong_value);
        abdominalText = findViewById(ViewIds2.tv_gabdominal_value);
        gbftp1Text = findViewById(ViewIds2.tv_gbftp1_value); //背膘厚
        bodyTypeRatingBar = findViewById(ViewIds2.rb_body_type_score);
        effectiveNippleText = findViewById(ViewIds2.tv_effective_nipple_count);
        cblText= findViewById(ViewIds2.tv_cbl_value);

        // Only the four image buttons get listeners, and onClick matches their ids.
        fat1Button.setOnClickListener(this);
        fat2Button.setOnClickListener(this);
        fat3Button.setOnClickListener(this);
        fat4Button.setOnClickListener(this);
    }

    @Override
    public void updateDetailData(InEndEvalDetailBean detailData) {
        if (detailData==null){
            return;
        }
        this.detailBean = detailData;
        // Each text field falls back to "--" when the bean value is null or empty; calculateGbftp1
        // checks for that placeholder.
        earCardText.setText(TextUtils.isEmpty(detailData.getEarCard()) ? "--" : detailData.getEarCard());
        sexText.setText(TextUtils.isEmpty(detailData.getSex()) ? "--" : detailData.getSex());
        breedText.setText(TextUtils.isEmpty(detailData.getBreedName()) ? "--" : detailData.getBreedName());
        fieldNameText.setText(TextUtils.isEmpty(detailData.getFieldName()) ? "--" : detailData.getFieldName());
        unitPigText.setText(TextUtils.isEmpty(detailData.getUnitPigName()) ? "--" : detailData.getUnitPigName());

        weightText.setText(TextUtils.isEmpty(detailData.getEndEvalWeight()) ? "--" : detailData.getEndEvalWeight());
        timeText.setText(TextUtils.isEmpty(detailData.getEndEvalDate()) ? "--" : detailData.getEndEvalDate());
        gbft1Text.setText(TextUtils.isEmpty(detailData.getGbft1()) ? "--" : detailData.getGbft1());
        // The image button is hidden when there is no image URL, so onClick can only be reached
        // for a picture that exists.
        fat1Button.setVisibility(TextUtils.isEmpty(detailData.getImg1()) ? View.GONE : View.VISIBLE);
        gbft2Text.setText(TextUtils.isEmpty(detailData.getGbft2()) ? "--" : detailData.getGbft2());
        fat2Button.setVisibility(TextUtils.isEmpty(detailData.getImg2()) ? View.GONE : View.VISIBLE);
        gbft3Text.setText(TextUtils.isEmpty(detailData.getGbft3()) ? "--" : detailData.getGbft3());
        fat3Button.setVisibility(TextUtils.isEmpty(detailData.getImg3()) ? View.GONE : View.VISIBLE);
        gbft4Text.setText(TextUtils.isEmpty(detailData.getGbft4()) ? "--" : detailData.getGbft4());
        fat4Button.setVisibility(TextUtils.isEmpty(detailData.getImg4()) ? View.GONE : View.VISIBLE);

        glmaText.setText(TextUtils.isEmpty(detailData.getGlma()) ? "--" : detailData.getGlma());
        bodyLongText.setText(TextUtils.isEmpty(detailData.getGbodylong()) ? "--" : detailData.getGbodylong());
        abdominalText.setText(TextUtils.isEmpty(detailData.getGabdominal()) ? "--" : detailData.getGabdominal());
        // A missing score becomes 0, which shows no filled stars.
        float tAveragerating = detailData.getTAveragerating() == null ? 0.0f : detailData.getTAveragerating().floatValue();
        bodyTypeRatingBar.setRating(tAveragerating);
        // Unlike the other fields, a missing nipple count shows blank rather than "--".
        effectiveNippleText.setText(detailData.getValidTeat() == null ? "" : detailData.getValidTeat().toString());
        // Must run after gbft1Text and weightText are filled above, because calculateGbftp1 reads
        // those views rather than the bean.
        calculateGbftp1(detailData); // 计算并设置背膘厚

        // CBL=体长+（120-体重）*0.325
        String gbodylong=detailData.getGbodylong();
        String weightStr=detailData.getEndEvalWeight();
        // CBL is shown only when both inputs are present; otherwise cblText keeps what it showed
        // before. Example: body length 100 and weight 110 give 100 + 10 × 0.325 = 103.25, while
        // weight 130 gives 96.75.
        if (!TextUtils.isEmpty(gbodylong)&&!TextUtils.isEmpty(weightStr)){
            double bodyLength = Double.parseDouble(gbodylong);
            double weight = Double.parseDouble(weightStr);
            double cbl = bodyLength + (120-weight)*0.325;
            // Formatted with the device locale, so the decimal separator may be a comma.
            cblText.setText(String.format(Locale.getDefault(), "%.2f", cbl));
        }
    }

    /**
     * Works from the displayed text, so an empty or "--" gbft1 or weight skips the calculation and
     * leaves gbftp1Text unchanged. The sex picks the coefficient: 母 or 阉母 give 5, 公 gives -20, 阉公
     * gives 30, and anything else gives 0. Example: gbft1 10, weight 100 and sex 母 give 10 + 20 ×
     * 10 / 95 ≈ 12.105, shown as 12.11; an unlisted sex gives 10 + 200 / 100 = 12.00.
     */
    public final void calculateGbftp1(InEndEvalDetailBean detailData) {
        // gbftp1=GBFT1+（120-体重）*GBFT1/(体重-系数)
        if (gbft1Text.getText().toString().isEmpty() || weightText.getText().toString().isEmpty()
                || "--".equals(gbft1Text.getText().toString()) || "--".equals(weightText.getText().toString())) {
            return; // gbft1 或 体重为空时，直接返回
        }

        double gbft1 = Double.parseDouble(gbft1Text.getText().toString());
        double gweightout = Double.parseDouble(weightText.getText().toString());
        // Stays 0 for a sex that is not in the list below.
        double coefficient = 0;

        String sex = detailData.getSex();
        if (sex == null) {
            return;
        }
        // Trimmed so that a label with surrounding spaces still matches.
        String trim = sex.trim();
        if (trim.isEmpty()) {
            return; // 性别为空时，直接返回
        }
        if ("母".equals(trim) || "阉母".equals(trim)) {
            coefficient =5;
        } else if ("公".equals(trim)) {
            coefficient = -20;
        } else if ("阉公".equals(trim)) {
            coefficient =30;
        }
        double gbftp1=gbft1 + (120 - gweightout) * gbft1 / (gweightout - coefficient);

        // Rounds half up to two places, and toString keeps the scale, so the text always has two
        // decimals, such as 12.00.
        BigDecimal gbftb = new BigDecimal(gbftp1).setScale(2, RoundingMode.HALF_UP);

        gbftp1Text.setText(gbftb.toString());
    }



    /**
     * The title labels the dialog and backFatResult is the reading shown with the image; the fixed
     * tag names the fragment in the fragment manager.
     */
    public final void showPreviewDialog(String title, String imgUrl, String backFatResult) {
        PreviewDialogFragment dialogFragment = PreviewDialogFragment.newInstance(title, imgUrl, backFatResult, true);
        dialogFragment.show(getSupportFragmentManager(), "PreviewDialogFragment");
    }

    @Override
    public void initView2() {
        // Creates the presenter that initData calls; getPresenter returns this same instance.
        presenter = new MeasureDetailPresenter();
    }

    @Override
    public boolean showToolBar() {
        return true;
    }

    @Override
    public MeasureDetailPresenter getPresenter() {
        return presenter;
    }
}
