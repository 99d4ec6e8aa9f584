package com.alibaba.android.dingtalkui.form.privatewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkui.form.select.DtFormSmallAvatarGroupAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.UiDimen;

/** Form widgets as a host form layout holds them: pressed icons, passive fields, overlapping avatars. */
@RunWith(RobolectricTestRunner.class)
public class FormWidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static MotionEvent touch(int action) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0);
    }

    @Test
    public void buttonsShowThePressedIconOnlyWhilePressed() {
        FormAddAnnexButton button = new FormAddAnnexButton(activity, Robolectric.buildAttributeSet().build());
        assertSame(button.normalIcon, button.getDrawable());
        assertEquals("附件", button.normalIcon.text);
        button.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertSame(button.pressedIcon, button.getDrawable());
        assertEquals(0xFF2878C8, button.pressedIcon.paint.getColor());
        button.onTouchEvent(touch(MotionEvent.ACTION_CANCEL));
        assertSame(button.normalIcon, button.getDrawable());
    }

    @Test
    public void fieldsStayPassiveAndAvatarsOverlap() {
        FormFixedEditText field = new FormFixedEditText(activity);
        assertFalse(field.isFocusable());
        assertFalse(field.onTouchEvent(touch(MotionEvent.ACTION_DOWN)));

        FormSmallAvatarGroup group = new FormSmallAvatarGroup(activity);
        group.setAvatarAdapter(new DtFormSmallAvatarGroupAdapter(Arrays.asList("Ann", "Bo", "Cy")));
        FrameLayout root = new FrameLayout(activity);
        root.addView(group, new FrameLayout.LayoutParams(600, 100));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 600, 100);
        int side = activity.getResources().getDimensionPixelOffset(UiDimen.ui_common_image_avatar_item_small_side_length);
        Rect first = new Rect();
        Rect second = new Rect();
        group.getItemDecorationAt(0).getItemOffsets(first, group.getChildAt(0), group, null);
        group.getItemDecorationAt(0).getItemOffsets(second, group.getChildAt(1), group, null);
        assertEquals(0, first.right);
        assertEquals(-side / 2, second.right);
    }
}
