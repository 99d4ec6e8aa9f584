/*
 * Adds a clear icon on the right of an edit field that appears only while the field has focus and
 * holds text, and empties the field when a touch is released over the icon. Focus changes and text
 * changes both go through setClearIconVisible, and the touch handler treats a present right-hand
 * compound drawable as meaning the icon is shown.
 */
package com.solmetix.eartag.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import unnamed.DrawableResources3;

@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    public Drawable clearIcon;
    /**
     * 控件是否有焦点
     */
    public boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable, so a drawable set in XML is
     * reused and the default icon is loaded only when none is set.
     */
    public final void init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(DrawableResources3.eartag_icon_del);
        }
        // The bounds must be set because setCompoundDrawables draws with the drawable's own bounds
        // rather than its intrinsic size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记录按下的位置来模拟它
     * 当手指抬起的位置在clean的图标的区域
     * 我们就将编辑框的内容清空
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The icon is attached only while it is visible, so a tap in that area while it is
                // hidden does nothing.
                if (getCompoundDrawables()[2] != null) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    int icontHeight = getCompoundDrawables()[2].getBounds().height();
                    // Example: a view 100 high with an icon 40 high gives iconTopY 30, so y must
                    // fall in (30, 70); with width 400, paddingRight 20 and totalPaddingRight 80,
                    // x must fall in (320, 380).
                    int iconTopY = (getHeight() - icontHeight) / 2;
                    // 判断触摸点是否在水平范围内
                    boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight())) && (x < (getWidth() - getPaddingRight()));
                    // 判断触摸点是否在竖直范围内(可能会有点误差)
                    boolean isInnerHeight = (y > iconTopY) && (y < (iconTopY + icontHeight));
                    if (isInnerWidth && isInnerHeight) {
                        // Clearing the text fires onTextChanged with empty text, which hides the
                        // icon again.
                        this.setText("");
                    }
                }
                break;
        }
        // The event always goes on to the superclass, so cursor placement and focus handling still
        // happen.
        return super.onTouchEvent(event);
    }


    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored for onTextChanged, which updates the icon only while the field has focus.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The other three drawables are passed back unchanged, so only the right slot is replaced.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

}
