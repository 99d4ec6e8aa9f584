/*
 * Toolbar subclass that adds its own title TextView, a right-hand image hidden until an icon is
 * set, and a right-hand text view created on first use. Its constructor builds the title and
 * image, then registers the toolbar as the activity's support action bar, so the context must be
 * an AppCompatActivity. Clicks on either right-hand child go to one ToolBarChildClickListener.
 * When NativeBridge reports active, the title is smaller and left-aligned, and a close icon is
 * shown on the right at once.
 */
package com.solmetix.common.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.SizeUtils;

import unnamed.AttrResources;
import unnamed.ColorRes2;
import unnamed.DrawableResources2;
import unnamed.NativeBridge;

public class BaseToolBar extends Toolbar {
    public TextView titleView;
    public ImageView rightImg;
    public TextView rightTextView;
    /**
     * May be null; clicks on the right-hand children are then ignored.
     */
    public ToolBarChildClickListener childClickListener;

    public BaseToolBar(Context context, AttributeSet attrs) {
        // Inflation path that applies the toolbar style attribute as the default style.
        this(context, attrs, AttrResources.toolbarStyle);
    }

    public BaseToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order: the title and image are added first, then setupActionBar clears the built-in
        // title so only titleView shows text. The start inset beside the navigation icon is 16 raw
        // pixels, and the padding is zeroed.
        addTitleView(context);
        addRightImg(context);
        setupActionBar(context);
        setContentInsetStartWithNavigation(16);
        setPadding(0, 0, 0, 0);
    }

    /**
     * 右侧文字被点击时通知监听器
     *
     * @param action
     */
    private void dispatchChildClick(View action) {
        // The listener receives rightTextView, so a handler can tell it apart from rightImg by
        // identity.
        if (childClickListener != null) {
            childClickListener.toolBarChildClick(rightTextView);
        }
    }

    /**
     * 添加头部文字
     *
     * @param context
     */
    public final void addRightTextView(Context context) {
        // Created only once; later calls make the existing view visible again instead of adding
        // another.
        if (rightTextView == null) {
            rightTextView = new TextView(context);
            Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The right margin is 10 raw pixels, while the end padding below is 15dp converted by
            // SizeUtils.
            lp.rightMargin = 10;
            lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            rightTextView.setLayoutParams(lp);
            rightTextView.setTextColor(getResources().getColor(ColorRes2.blue_6F8));
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            rightTextView.setPadding(0, 0, SizeUtils.dp2px(15), 0);
            rightTextView.setGravity(Gravity.CENTER);
            rightTextView.setId(121662);
            this.addView(rightTextView);

            rightTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchChildClick(v);
                }
            });
        } else {
            rightTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置该 ToolBar 注册到对应类（Activity）中，一定要调用，否则ToolBar样式出不来！
     *
     * @param context
     */
    public final void setupActionBar(Context context) {
        // The cast below throws ClassCastException when the context is not an AppCompatActivity.
        this.setTitle("");
        ((AppCompatActivity) context).setSupportActionBar(this);

    }

    /**
     * 添加头部 Image
     *
     * @param context
     */
    public final void addRightImg(Context context) {

        // A new image view is added each time this runs. It stays GONE until setRightImgRes makes
        // it visible.
        rightImg = new ImageView(context);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = 40;
        rightImg.setPadding(30, 30, 30, 30);
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightImg.setLayoutParams(lp);
        rightImg.setScaleType(ImageView.ScaleType.CENTER);
        this.addView(rightImg);
        rightImg.setVisibility(View.GONE);
        rightImg.setId(123972);
        rightImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null) {
                    childClickListener.toolBarChildClick(rightImg);
                }
            }
        });
        // When active, the close icon is set at once, which also makes the image visible.
        if (NativeBridge.getInstance().isActive()) {
            setRightImgRes(DrawableResources2.icon_dd_close);
        }
    }

    /*添加头部 title*/
    public final void addTitleView(Context context) {
        titleView = new TextView(context);
        titleView.setTextColor(context.getResources().getColor(ColorRes2.color_333333_acacac));
        setNavigationIcon(DrawableResources2.icon_black_white_new);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            titleView.setFocusable(true);
        }
        // Single line, horizontal scrolling, an unlimited repeat (-1) and MARQUEE ellipsizing make
        // a long title scroll instead of being cut; TextView animates a marquee only while the
        // view is focused or selected.
        titleView.setSingleLine();
        titleView.setHorizontallyScrolling(true);
        titleView.setMarqueeRepeatLimit(-1);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleView.setFocusableInTouchMode(true);
        titleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Active: 16sp, left-aligned. Otherwise: 18sp, centred.
        if (NativeBridge.getInstance().isActive()) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            lp.gravity = Gravity.LEFT;
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            lp.gravity = Gravity.CENTER;
        }
        titleView.setLayoutParams(lp);
        this.addView(titleView);
    }

    public CharSequence getmTitle() {
        if (null != titleView) {
            return titleView.getText();
        }
        return null;
    }

    public void setmTitle(String str) {
        // Null or empty text is ignored, so this cannot clear an existing title.
        if (!TextUtils.isEmpty(str)) {
            titleView.setText(str);
        }
    }

    public void setmTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public ImageView getRightImg() {
        return rightImg;
    }

    public void setRightImgRes(int icon_back) {
        rightImg.setVisibility(VISIBLE);
        rightImg.setImageResource(icon_back);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /*右边的文字*/
    public void setRightText(Context context, String rightText) {
        // Creates the view when needed before setting text. getRightTxt and setRightTextColor need
        // it to exist already.
        addRightTextView(context);
        rightTextView.setText(rightText);
    }

    public String getRightTxt() {
        return rightTextView.getText().toString();
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /*子控件的监听器*/
    public void setChildClickListener(ToolBarChildClickListener listener) {
        this.childClickListener = listener;
    }

    public interface ToolBarChildClickListener {
        void toolBarChildClick(View v);
    }


}
