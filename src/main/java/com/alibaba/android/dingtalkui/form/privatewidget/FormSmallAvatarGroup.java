/*
 * A horizontal, reverse-ordered RecyclerView that shows small avatars overlapping one another and
 * does not consume touches itself. Each constructor installs the layout manager and the overlap
 * decoration through initLayout. setAvatarAdapter then supplies the data through
 * DtFormSmallAvatarGroupAdapter.
 */
package com.alibaba.android.dingtalkui.form.privatewidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkui.form.select.DtFormSmallAvatarGroupAdapter;
import com.alibaba.android.dingtalkui.widget.base.AbstractRecyclerView;

import unnamed.UiDimen;

public class FormSmallAvatarGroup extends AbstractRecyclerView {

    public FormSmallAvatarGroup(Context context) {
        super(context);
        initLayout();
    }

    public FormSmallAvatarGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public FormSmallAvatarGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public final void initLayout() {
        // The third argument, reverseLayout true, places adapter position 0 at the end side and
        // lays later items out toward the start.
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        setLayoutManager(linearlayoutmanager);
        addItemDecoration(new MyItemDecoration());
    }

    // 不消费触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed, so it goes back to the containing view.
        return false;
    }

    /**
     * 设置适配器
     */
    public void setAvatarAdapter(DtFormSmallAvatarGroupAdapter adapter) {
        // Accepts only DtFormSmallAvatarGroupAdapter through this entry point. The inherited
        // setAdapter stays available as well.
        setAdapter(adapter);
    }

    // 除第一个外，每个头像与右侧头像重叠半个边长
    public class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition can return NO_POSITION (-1) for a view being removed, and
            // such a view also gets the negative offset.
            int position = parent.getChildAdapterPosition(view);
            if (position != 0) {
                // A negative right offset pulls the neighbouring item over this one. For example,
                // with a 48px side length, right becomes -24, so half of each avatar is covered.
                // With 45px, integer division gives -22. Position 0 keeps a zero offset, so it
                // keeps its full width at the end.
                outRect.right = (-1) * (getResources().getDimensionPixelOffset(UiDimen.ui_common_image_avatar_item_small_side_length) / 2);
            }
        }
    }
}
