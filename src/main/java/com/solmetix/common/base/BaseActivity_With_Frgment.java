/*
 * Base activity that builds a screen from a layout, configures the toolbar and hosts one fragment
 * in a container. onCreate runs the subclass hooks in a fixed order: initBeforeLayout, then the
 * layout is set and the toolbar found, then setupToolBar, initData, init, and finally
 * createInitialFragment and replaceFragment. The currentFragment field is the state the other
 * methods share: space, Enter, Delete and Ctrl key-ups are forwarded to it when it is a
 * BaseFragment_InActivity, and activity results are forwarded to it too. Touch dispatch hides the
 * soft keyboard when a press lands outside the focused EditText.
 */
package com.solmetix.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import unnamed.LayoutIds;
import unnamed.StatusBarUtils;

public abstract class BaseActivity_With_Frgment extends AppCompatActivity {
    /**
     * Assigned only from createInitialFragment in onCreate; replaceFragment leaves it unchanged,
     * so key and result forwarding keep going to whatever fragment is stored here.
     */
    public Fragment currentFragment;
    /**
     * Looked up by id after setContentView; it is null when the layout has no toolbar, and
     * setupToolBar then does nothing.
     */
    @Nullable
    public BaseToolBar toolBar;


    /**
     * Looks up whatever fragment occupies containerId now. If it is the same instance as
     * targetFragment nothing is removed or added, but the empty transaction is still committed.
     * Otherwise the old fragment is removed and the target added in one transaction.
     */
    public void replaceFragment(@NonNull Fragment targetFragment, @IdRes int containerId) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(containerId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment != targetFragment) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(containerId, targetFragment);
        }
        // commitAllowingStateLoss does not throw when called after the activity's state was saved;
        // the change may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 将空格、回车、删除、Ctrl 按键抬起事件转交给当前 Fragment 处理。
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up events are consumed. The matching key-down still reaches super, so for
        // example Enter-down reaches the focused view normally, while Enter-up calls
        // onEnterKeyPressed and returns true, hiding it from super.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_SPACE) {/*空格（62）*/
                onSpaceKeyPressed();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                onEnterKeyPressed();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                onDeleteKeyPressed();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_CTRL_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_CTRL_RIGHT) {
                onCtrlKeyPressed();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void initBeforeLayout() {
    }

    /**
     * @return 目标布局文件的ID
     */
    @LayoutRes
    public int getLayoutId() {
        // Default layout; it must contain the view used by getContainerId whenever
        // createInitialFragment returns a fragment.
        return LayoutIds.common_activity_base;
    }

    public void init() {
    }

    /*在activity里使用Fragment*/
    @Nullable
    public Fragment createInitialFragment() {
        // Returning null means onCreate adds no fragment and currentFragment stays null.
        return null;
    }

    @IdRes
    public int getContainerId() {
        return unnamed.IdRes.container;
    }

    /**
     * 一般在这里绑定数据
     */
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 点击返回顶部导航按钮时，若父类未处理则关闭当前页面
     */
    @Override
    public boolean onSupportNavigateUp() {
        // super returns true when it navigated up to a parent activity; otherwise the page
        // finishes. The method reports the event as handled in both cases.
        if (!super.onSupportNavigateUp()) {
            finish();
        }
        return true;
    }

    public void onCtrlKeyPressed() {
        {
            // instanceof is false for null, so this also covers the case where no fragment was
            // created; other Fragment types ignore the key.
            if (currentFragment instanceof BaseFragment_InActivity) {
                ((BaseFragment_InActivity) currentFragment).onCtrlKey();
            }
        }
    }


    /**
     * 是否设置 ActionBar 的返回按钮，默认为设置
     */
    public boolean hasHomeAsUp() {
        // Read by setupToolBar only when shouldShowToolBar is true; it decides whether
        // isHomeAsUpEnabled is applied at all.
        return true;
    }

    /*控制 toolBar 返回按钮是否显示，默认为显示*/
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    public void onDeleteKeyPressed() {
        {
            if (currentFragment instanceof BaseFragment_InActivity) {
                ((BaseFragment_InActivity) currentFragment).onDeleteKey();
            }
        }
    }

    public void onEnterKeyPressed() {
        {
            if (currentFragment instanceof BaseFragment_InActivity) {
                ((BaseFragment_InActivity) currentFragment).onEnterKey();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (currentFragment instanceof BaseFragment_InActivity) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    public void onSpaceKeyPressed() {
        {
            if (currentFragment instanceof BaseFragment_InActivity) {
                ((BaseFragment_InActivity) currentFragment).onSpaceKey();
            }
        }
    }

    public boolean shouldShowToolBar() {
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the keyboard is hidden once per gesture. The event still
        // goes to super at the end, so the touched view receives it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isTouchOutsideEditText returns false for a null or non-EditText view, so v is a
            // non-null EditText inside this block.
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (v instanceof EditText) {
                        v.clearFocus();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the EditText's window position from getLocationInWindow with the event's x and y.
     * Example: an EditText at (100, 200) sized 300×80 covers x in (100, 400) and y in (200, 280).
     * A touch at (150, 250) gives false, and one at (150, 300) gives true. The bounds are strict,
     * so a touch exactly on x = 100 counts as outside.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        boolean result = false;
        if (v != null && v instanceof EditText) {
            final int[] coord = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(coord);
            int left = coord[0];
            int top = coord[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void finish() {
        super.finish();
        //关闭Activity没有动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the stored fragment receives this forwarded result; any other fragment in the
        // activity gets nothing from this call.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 初始化数据，这里一般放置 toolbar 设置以及Fragment动作
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so subclass setup that must precede the content view goes
        // here.
        initBeforeLayout();
        //状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(getLayoutId());
        // Must follow setContentView, because the toolbar lives in the inflated layout.
        toolBar = findViewById(unnamed.IdRes.toolbar);

        StatusBarUtils.init(this);

        // Needs toolBar already found. The action bar it configures comes from BaseToolBar, whose
        // constructor registers itself with the activity.
        setupToolBar();

        // initData and init both run before the fragment is created, so a subclass can prepare
        // state that createInitialFragment depends on.
        initData(savedInstanceState);
        init();

        currentFragment = createInitialFragment();
        if (currentFragment != null) {
            replaceFragment(currentFragment, getContainerId());
        }

    }

    /**
     * When shouldShowToolBar is false the toolbar is hidden and the up button is left alone. When
     * it is true and hasHomeAsUp is true, the up button follows isHomeAsUpEnabled. The final
     * visibility is always set from shouldShowToolBar, so it is called up to three times.
     */
    public final void setupToolBar() {
        if (toolBar != null) {
            if (!shouldShowToolBar()) {
                toolBar.setVisibility(View.GONE);
            }
            if (shouldShowToolBar() && hasHomeAsUp()) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
                }
            }
            toolBar.setVisibility(shouldShowToolBar() ? View.VISIBLE : View.GONE);
        }
    }

}
