/*
 * Hosts three radio groups, each offering choices at positions 1 to 3, and converts between the
 * selection and a grade string of up to three digits, one per group in order. setGrade turns a
 * string into a selection, getSelectGrade reads the selection back as the joined labels of the
 * checked buttons, and isAllChecked reports whether every group has a choice.
 */
package com.solmetix.eartag.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.DigitParser;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class GradeScoreWidget extends LinearLayout {
    public RadioGroup gradeGroup1;
    public RadioGroup gradeGroup2;
    public RadioGroup gradeGroup3;

    public GradeScoreWidget(Context context) {
        super(context);
        initViews(context);
    }

    public GradeScoreWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GradeScoreWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflating with attachToRoot true places the layout's views under this LinearLayout, which is
     * why the groups can be found on this view straight after.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.eartag_grade_mating, this, true);
        gradeGroup1 = findViewById(ViewIds2.group1);
        gradeGroup2 = findViewById(ViewIds2.group2);
        gradeGroup3 = findViewById(ViewIds2.group3);
    }


    /**
     * A group with nothing checked adds nothing, so the result can be shorter than three
     * characters and no longer shows which group was empty. It matches the form setGrade reads
     * only when each button's label equals its 1-based position.
     */
    public String getSelectGrade() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < gradeGroup1.getChildCount(); i++) {
            if (((RadioButton) gradeGroup1.getChildAt(i)).isChecked()) {
                stringBuilder.append(((RadioButton) gradeGroup1.getChildAt(i)).getText().toString());
            }
        }
        for (int i = 0; i < gradeGroup2.getChildCount(); i++) {
            if (((RadioButton) gradeGroup2.getChildAt(i)).isChecked()) {
                stringBuilder.append(((RadioButton) gradeGroup2.getChildAt(i)).getText().toString());
            }
        }
        for (int i = 0; i < gradeGroup3.getChildCount(); i++) {
            if (((RadioButton) gradeGroup3.getChildAt(i)).isChecked()) {
                stringBuilder.append(((RadioButton) gradeGroup3.getChildAt(i)).getText().toString());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 设置编辑权限
     */
    public void setCheckable(boolean canCheckable) {
        // Each group must hold at least three children, since positions 0 to 2 are read without
        // checking the count.
        for (int i = 0; i < 3; i++) {
            gradeGroup1.getChildAt(i).setEnabled(canCheckable);
            gradeGroup2.getChildAt(i).setEnabled(canCheckable);
            gradeGroup3.getChildAt(i).setEnabled(canCheckable);
        }
    }

    public void setGrade(String grade) {
        // A null or empty string, or one longer than three characters, clears all three groups and
        // stops.
        if (TextUtils.isEmpty(grade) || grade.length() <= 0 || grade.length() > 3) {
            gradeGroup1.clearCheck();
            gradeGroup2.clearCheck();
            gradeGroup3.clearCheck();
            return;
        }
        if (grade.length() > 0) {
            // Each character selects button num - 1 in its group; for example "213" checks the
            // second button of group 1, the first of group 2 and the third of group 3. Groups are
            // not cleared on this path, so a value outside 1 to 3, or a missing character in a
            // shorter string, leaves that group's current selection in place.
            int num = DigitParser.toInt(grade.charAt(0) + "");
            if (num >= 1 && num <= 3) {
                ((RadioButton) gradeGroup1.getChildAt(num - 1)).setChecked(true);
            }
        }
        if (grade.length() > 1) {
            int num = DigitParser.toInt(grade.charAt(1) + "");
            if (num >= 1 && num <= 3) {
                ((RadioButton) gradeGroup2.getChildAt(num - 1)).setChecked(true);
            }
        }
        if (grade.length() > 2) {
            int num = DigitParser.toInt(grade.charAt(2) + "");
            if (num >= 1 && num <= 3) {
                ((RadioButton) gradeGroup3.getChildAt(num - 1)).setChecked(true);
            }
        }
    }

    /**
     * 判断三组是否都已选中
     */
    public Boolean isAllChecked() {

        // Collects the label of every checked button across the three groups. A count of exactly
        // three means each group has one, since a RadioGroup checks at most one of its buttons.
        boolean isAllCheck = false;

        List<String> list = new ArrayList<>();
        for (int i = 0; i < gradeGroup1.getChildCount(); i++) {
            if (((RadioButton) gradeGroup1.getChildAt(i)).isChecked()) {
                list.add(((RadioButton) gradeGroup1.getChildAt(i)).getText().toString());
            }
        }
        for (int i = 0; i < gradeGroup2.getChildCount(); i++) {
            if (((RadioButton) gradeGroup2.getChildAt(i)).isChecked()) {
                list.add(((RadioButton) gradeGroup2.getChildAt(i)).getText().toString());
            }
        }
        for (int i = 0; i < gradeGroup3.getChildCount(); i++) {
            if (((RadioButton) gradeGroup3.getChildAt(i)).isChecked()) {
                list.add(((RadioButton) gradeGroup3.getChildAt(i)).getText().toString());
            }
        }
        if (list.size() == 3) {
            isAllCheck = true;
        }
        return isAllCheck;
    }
}
