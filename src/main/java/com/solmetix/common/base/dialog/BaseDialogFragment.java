/*
 * Base dialog fragment that carries the same lifecycle dispatcher and presenter hookup as the
 * fragments, plus its own show guard and loading indicator. onActivityCreated runs preInit,
 * initData, createPresenter with takeView, and afterCreate, in that order, then attaches the
 * cancel listener. Its show overrides accept only one show per instance, tracked by the showing
 * flag, which onDestroy resets. A loading request posts a message delayed by 500 ms to
 * loadingHandler. A nested LoadingDialogFragment appears only if that message is still pending
 * when the delay runs out, so short requests never show it.
 */
package com.solmetix.common.base.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.base.glidelifecycle.LifeCycleCallBack;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.FieldReflector;
import unnamed.LifeCycleDispatcher;
import unnamed.StyleIds;

/**
 * 写这样的话，外面就不用直接控制 dialog 的显示、隐藏、状态等信息。类名自动命名，不要动哈~
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment implements BaseView {

  /**
   * Must be set before onActivityCreated, which is the only place it is attached to the dialog.
   */
  public DialogInterface.OnCancelListener cancelListener ;
  /**
   * Set by the first successful show and reset only in onDestroy, so further show calls on the
   * same instance are ignored until then.
   */
  public AtomicBoolean showing = new AtomicBoolean(false) ;
  /**
   * Open loading requests. The loading dialog is dismissed only when this is zero or below.
   */
  public int loadingCount = 0 ;
  public LifeCycleDispatcher lifeCycleDispatcher ;



  /**
   * Created in onCreate and shown through the child fragment manager.
   */
  public
  @Nullable
  LoadingDialogFragment loadingDialog;

  @Override
  public void clearListeners() {
    if (lifeCycleDispatcher != null) {
      lifeCycleDispatcher.clearListeners();
      lifeCycleDispatcher = null;
    }
  }

  @Override
  public void loadingUI(boolean show) {
    if (show) {
      if (loadingDialog != null && !loadingDialog.isDetached()) {
        // Its own show override ignores repeats, so several delayed show messages still display it
        // only once.
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getFragmentTag());
      }
    } else {
      if (loadingDialog.isAdded() && loadingCount <= 0) {
        loadingDialog.dismissAllowingStateLoss();
      }
    }
  }

  public BaseDialogFragment() {
    // No title bar, plus the shared base dialog style.
    setStyle(AppCompatDialogFragment.STYLE_NO_TITLE, StyleIds.BaseDialogStyle);
  }

  /**
   * The pending show message is removed so the handler cannot show the loading dialog after
   * destruction. clearListeners comes last because it nulls the dispatcher that onDestroy uses.
   */
  public void release(){
    if(loadingDialog !=null){
      loadingDialog.releaseAnimation();
    }

    lifeCycleDispatcher.onDestroy();
    loadingHandler.removeCallbacksAndMessages(null);
    clearListeners();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    if (getDialog() == null) {
      // Without a Dialog, showsDialog is turned off before super so the fragment is handled as an
      // embedded view.
      super.setShowsDialog(false);
    }
    super.onActivityCreated(savedInstanceState);
    preInit();
    initData(savedInstanceState);

    // The presenter is created after initData, and afterCreate runs only once takeView is done.
    BasePresenter basePresenter = createPresenter() ;
    if(basePresenter !=null){
      basePresenter.takeView(this);
    }
    afterCreate(savedInstanceState);

    if (getDialog() != null) {
      getDialog().setOnCancelListener(cancelListener);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (lifeCycleDispatcher == null) {
      lifeCycleDispatcher = new LifeCycleDispatcher();
    }
    // Kept across repeated onCreate calls rather than replaced.
    if(loadingDialog ==null){
      loadingDialog = new LoadingDialogFragment() ;
    }
  }

  @SuppressLint("ResourceType")
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The own layout is inflated only when super returns no view and getLayoutId() is positive.
    // With the default -1, initView receives super's result, which may be null.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    if (getLayoutId() > 0) {
      if (view == null) {
        view = inflater.inflate(getLayoutId(), container, false);
      }
    }
    initView(view);
    return view;
  }

  @Override
  public void onDestroy() {
    // Reset before release so a later show on this instance is accepted again.
    showing.set(false);
    release();

    super.onDestroy();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Detaches every callback from the dialog before it is dismissed, so the dialog keeps no
    // references to them.
    if (getDialog() != null) {
      getDialog().setOnDismissListener(null);
      getDialog().setOnShowListener(null);
      getDialog().setOnCancelListener(null);
      getDialog().setOnKeyListener(null);
    }

    super.onDismiss(dialog);
  }

  @Override
  public void onStart() {
    super.onStart();
    lifeCycleDispatcher.onStart();
    // onVisible runs after the dispatcher's onStart, and onInvisible runs after its onStop.
    onVisible();
  }

  @Override
  public void onStop() {
    super.onStop();

    lifeCycleDispatcher.onStop();
    onInvisible();
  }

  @Override
  public void setLoadingIndicator(boolean loading, boolean status) {
    setLoadingIndicator(loading, status, false);
  }

  /**
   * The method which setting dialog visible , you shouldn't using this method , to keep one page once dialog that is show one is true
   *
   * @param transaction FragmentTransaction
   * @param tag         String
   * @return int
   */
  @Override
  @Deprecated
  public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
    // Returns -1 and commits nothing when the instance is already showing.
    if (showing.compareAndSet(false, true)) {
      return super.show(transaction, tag);
    }
    return -1;
  }

  @Override
  public void setLoadingIndicator(boolean loading, boolean status, boolean forceClose) {
    if (!forceClose) {
      // 加载请求
      if (loading) {
        // For example, a request at 0 ms schedules a show at 500 ms. If it finishes at 300 ms, the
        // count returns to 0 and the message is removed before it fires. Overlapping requests
        // share a single pending message because of the hasMessages check.
        loadingCount++;
        if (!loadingHandler.hasMessages(WHAT_SHOW_LOADING)) {
          loadingHandler.sendEmptyMessageDelayed(WHAT_SHOW_LOADING, 500);
        }
      } else {
        loadingCount--;
        loadingUI(false);
        // Any finished request cancels the pending show, even if other requests are still counted.
        loadingHandler.removeMessages(WHAT_SHOW_LOADING);
      }
    } else {
      loadingCount = 0;
      loadingUI(false);
      loadingHandler.removeMessages(WHAT_SHOW_LOADING);
    }
  }

  @Override
  public void show(@NonNull FragmentManager manager, @Nullable String tag) {
    // Returns before touching showing, so a later show on a live manager still goes through.
    if (manager.isDestroyed()) {
      return;
    }
    if (showing.compareAndSet(false, true)) {
      try {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Allows committing after the host has saved its state, when commit would throw.
        transaction.commitAllowingStateLoss();

        // DialogFragment's own state flags are set by reflection, as its show() would do
        FieldReflector.setFieldValue("mDismissed", this, DialogFragment.class, Boolean.FALSE);
        FieldReflector.setFieldValue("mShownByMe", this, DialogFragment.class, Boolean.TRUE);
      } catch (Exception e) {
        // Only printed. showing stays true after a failure.
        e.printStackTrace();
      }
    }
  }

  @Override
  public void addLifeCycleListener(LifeCycleCallBack lifeCycleCallBack) {
    lifeCycleDispatcher.addLifeCycleListener(lifeCycleCallBack);
  }

  @Override
  public void removeListener(LifeCycleCallBack lifeCycleCallBack) {
    lifeCycleDispatcher.removeListener(lifeCycleCallBack);
  }

  @Override
  public void finish() {
    // Dismisses with state loss allowed, so it works after the host has saved its state.
    dismissAllowingStateLoss();
  }

  @Override
  public boolean isActive() {
    return isAdded();
  }

  /**
   * Returns the presenter that takes this view.
   * <br>
   * if use the dialog fragment that not implement the base presenter please keep it return null
   *
   * @return
   */
  public BasePresenter createPresenter() {
    // Returning null skips takeView.
    return null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Called after the presenter has taken this view.
   *
   * @param savedInstanceState
   */
  public void afterCreate(@Nullable Bundle savedInstanceState) {

  }

  /**
   * Called before initData.
   */
  public void preInit() {

  }

  public abstract void initData(@Nullable Bundle savedInstanceState);

  /**
   * The method which initialize your view , just like onViewCreated in Fragment Lifecycle.<br>
   *
   * @param view View
   */
  public void initView(View view) {

  }

  /**
   * When dialog set visible will call this method
   */
  public void onVisible() {

  }


  /**
   * When dialog set invisible will call this method
   */
  public void onInvisible() {

  }

  public
  @LayoutRes
  int getLayoutId() {
    // -1 means no layout. onCreateView inflates only for positive ids.
    return -1;
  }

  public String getFragmentTag() {
    // Used as the tag when the loading dialog is shown.
    return this.getClass().getSimpleName();
  }

  /**
   * Message code for the delayed loading-dialog show.
   */
  private static final int WHAT_SHOW_LOADING = 0;
  public final Handler loadingHandler = new DialogHandler(this);
  public static class DialogHandler extends Handler{

    /**
     * A weak reference, so a pending delayed message does not keep a destroyed fragment in memory.
     */
    public final WeakReference<BaseDialogFragment> fragmentRef ;
    public DialogHandler(BaseDialogFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment) ;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case WHAT_SHOW_LOADING:
          if (fragmentRef.get() != null) {
            fragmentRef.get().loadingUI(true);
          }
          break;
      }
    }
  }



}
