package com.solmetix.common.widget.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.common.base.baseactivity.BaseMvvmActivityTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ViewIds2;

/**
 * The tree selector walks down one level a pick; a tap on a picked chip reopens that level, and a
 * new pick there replaces the old one and the levels below it; the last level completes the path.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomFieldSelectorDialogTest {

    static FieldEntity field(String value, String parentId, FieldEntity... children) {
        return new FieldEntity("", "", value, parentId, value, value, Arrays.asList(children), false);
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    static void tap(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(title)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(list));
    }

    @Test
    public void picksWalkDownTheTreeAndARepickReplacesTheLevel() throws InterruptedException {
        List<FieldEntity> tree = Arrays.asList(
                field("东区", "-1", field("一分公司", "东区", field("一场", "一分公司"))),
                field("西区", "-1", field("二分公司", "西区", field("二场", "二分公司"), field("三场", "二分公司"))));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> completed = new ArrayList<>();
        BottomFieldSelectorDialog dialog = new BottomFieldSelectorDialog(activity, "选择场区", tree, null, 3, 3,
                true, false, false, new BottomFieldSelectorDialog.Callback() {
                    @Override
                    public void onCompleted(List<FieldEntity> result) {
                        for (FieldEntity entity : result) {
                            completed.add(entity.getTitle());
                        }
                    }

                    @Override
                    public void onClick(List<FieldEntity> result) {
                    }

                    @Override
                    public void onClear() {
                    }
                });
        dialog.show();
        RecyclerView list = dialog.findViewById(ViewIds2.recycler_view);
        RecyclerView chips = dialog.findViewById(ViewIds2.recycler_view_sel);
        BaseMvvmActivityTest.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("选择场区", ((TextView) dialog.findViewById(ViewIds2.tv_title)).getText().toString());
        assertEquals(Arrays.asList("东区", "西区"), titles(list));

        tap(list, "东区");
        BaseMvvmActivityTest.idleUntil(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("一分公司"), titles(list));
        assertEquals("请选择子公司", ((TextView) dialog.findViewById(ViewIds2.tv_prompt)).getText().toString());
        tap(list, "一分公司");
        BaseMvvmActivityTest.idleUntil(() -> chips.getChildCount() == 2);

        // Back to the first level: the chips below it go, and another region replaces it.
        tap(chips, "东区");
        BaseMvvmActivityTest.idleUntil(() -> chips.getChildCount() == 1 && list.getChildCount() == 2);
        assertEquals(Arrays.asList("东区", "西区"), titles(list));
        tap(list, "西区");
        BaseMvvmActivityTest.idleUntil(() -> titles(chips).equals(Arrays.asList("西区")) && list.getChildCount() == 1);
        tap(list, "二分公司");
        BaseMvvmActivityTest.idleUntil(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("二场", "三场"), titles(list));
        tap(list, "三场");
        assertEquals(Arrays.asList("西区", "二分公司", "三场"), completed);
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(ViewIds2.tv_confirm).getVisibility());
    }
}
