/*
 * Provides an abstract activity that ties a data-binding layout to a view model created by
 * reflection, then drives loading popups, toasts, pull-to-refresh paging and an empty-state swap
 * from that view model's UI events. onCreate sets up the window, inflates the binding, builds and
 * observes the view model, binds optional layout variables, and then calls the subclass hooks
 * initView and loadData in that order. Paging state (pageIndex, totalPages) is shared between the
 * refresh listeners here and the subclass's onRefresh and onLoadMore overrides. The activity is
 * its own main-thread coroutine scope, cancelled in onDestroy, and page appear and disappear
 * events are reported on create and destroy.
 */
package com.solmetix.common.base.baseactivity

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.solmetix.common.base.BaseToolBar
import com.solmetix.mywebfunny.MYEventType
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.lang.reflect.ParameterizedType

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.DeviceUtils
import com.solmetix.common.http.util.AppUtils
import unnamed.AnimIds
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.DrawableResources2
import unnamed.EventTracker2
import unnamed.IdRes
import unnamed.NativeBridge
import unnamed.LayoutIds
import unnamed.LoadState
import unnamed.StatusBarUtils
import unnamed.StringRes
import unnamed.singleClick

/**
 * Subclasses must extend this class directly with concrete DB and VM type arguments, because
 * initViewModel reads them from the generic superclass. The class is declared as a click listener,
 * so concrete subclasses supply onClick, which the layout receives when variableIdClickListener is
 * given.
 */
abstract class BaseMvvmActivity<DB : ViewDataBinding, VM : BaseMvvmViewModel>
    /**
     * contentLayoutID must be non-zero or onCreate throws. The two variable ids are optional
     * data-binding ids. smartRefreshId, when given, must name a SmartRefreshLayout in the layout,
     * or the non-null assertion in onCreate fails.
     */
    protected constructor(private val contentLayoutID : Int, private val variableIdViewModel : Int?, private val variableIdClickListener : Int?,
private val smartRefreshId : Int? = null, private val useCustomTitle : Boolean = false) : AppCompatActivity(), View.OnClickListener, CoroutineScope {
   /**
    * Set by showEmptyView to the status layout's operate button so subclasses can configure it;
    * null until the empty view first appears.
    */
   protected var emptyOperateView : AppCompatTextView? = null
   private var emptyClickListener : View.OnClickListener? = null
   @JvmField protected var refreshLayout : SmartRefreshLayout? = null
   protected var loadingPopup : BasePopupView? = null
   protected lateinit var dataBinding : DB
   lateinit var viewModel : VM
   @JvmField protected var toolBar : BaseToolBar? = null
   protected var titleLeftView : TextView? = null
   protected var titleRightView : TextView? = null
   protected var titleView : TextView? = null
   private var emptyContentView : View? = null
   private var emptyStatusView : View? = null
   private var emptyTips : String? = null
   private var emptyImageRes = 0
   private val scope : CoroutineScope = MainScope()
   protected val defaultPageIndex : Int = 0x1
   /**
    * Next page to request. onRefresh resets it to defaultPageIndex, and subclasses must advance it
    * after each load, since the load-more check compares it with totalPages.
    */
   protected var pageIndex : Int = 1
   /**
    * Stays Int.MAX_VALUE until a subclass sets it, so load-more never reports the end on its own.
    */
   protected var totalPages : Int = Int.MAX_VALUE
   protected var pageSize : Int = 48
   /**
    * Created on first access with the no-argument Handler constructor, which binds to the calling
    * thread's looper.
    */
   protected val mHandler : Handler by lazy { Handler() }
   private val emptyView : View by lazy {
      layoutInflater.inflate(LayoutIds.common_layout_empty, null, false)
   }

   /**
    * Delegates to MainScope, so coroutines launched from the activity run on the main dispatcher
    * and are cancelled together in onDestroy.
    */
   override val coroutineContext : CoroutineContext
      get() = this.scope.coroutineContext
   /**
    * Only ACTION_DOWN goes through the normal activity dispatch, after hiding the keyboard when
    * AppUtils reports the touch is outside the focused view. Every other action goes straight to
    * the window and falls back to onTouchEvent when the window does not consume it.
    */
   public override fun dispatchTouchEvent(ev : MotionEvent?) : Boolean {
      if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
         // hide the keyboard when the touch lands outside the focused view
         val v = this.currentFocus
         if (v != null && AppUtils.isShouldHideKeyboard(v, ev)) {
            KeyboardUtils.hideSoftInput(v)
            v.clearFocus()
         }
         return super.dispatchTouchEvent(ev)
      } else {
         return window.superDispatchTouchEvent(ev) || this.onTouchEvent(ev)
      }
   }

   /**
    * Takes the second type argument of the direct generic superclass as the view-model class. It
    * falls back to BaseMvvmViewModel when that argument is not a plain Class, and obtains the
    * instance through ViewModelFactory. If the superclass is not parameterized, viewModel stays
    * unset and the later addObserver call in onCreate throws.
    */
   private fun initViewModel() {
      val type: java.lang.reflect.Type? = javaClass.genericSuperclass
      if (type is ParameterizedType) {
         val modelClass = type.actualTypeArguments[1] as? Class<*> ?: BaseMvvmViewModel::class.java
         @Suppress("UNCHECKED_CAST")
         viewModel = ViewModelProviders.of(this, ViewModelFactory()).get(modelClass as Class<ViewModel>) as VM
      }
   }

   /**
    * Maps the view model's uiChange events to the loading popup, short toasts and
    * onLoadStateChanged; the observers are tied to this activity's lifecycle.
    */
   private fun observeViewModel() {
      this.viewModel.uiChange.showLoadingEvent.observe(this, Observer {
         showLoading()
      })
      this.viewModel.uiChange.dismissLoadingEvent.observe(this, Observer {
         finishLoading()
      })
      this.viewModel.uiChange.toastEvent.observe(this, Observer { ToastUtils.showShort(it) })
      this.viewModel.uiChange.toast.observe(this, Observer {
         this.onLoadStateChanged(it)
      })
   }

   /**
    * Order matters here. The custom-title feature must be requested before setContentView, and the
    * view model must exist before it is bound or observed. initView runs before observeViewModel
    * and loadData, so views are ready when the first events arrive.
    */
   public override fun onCreate(savedInstanceState : Bundle?) {
      if (this.useCustomTitle) {
         this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR keeps the icons dark on the white status bar.
         // Assigning it replaces any other visibility flags.
         window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      }
      super.onCreate(savedInstanceState)
      StatusBarUtils.setColor(window, Color.WHITE, 0.0f)
      if (contentLayoutID == 0) {
         throw IllegalArgumentException("contentViewLayoutID can not be empty!")
      }
      dataBinding = DataBindingUtil.setContentView(this, contentLayoutID)
      dataBinding.lifecycleOwner = this
      initViewModel()
      lifecycle.addObserver(viewModel)
      smartRefreshId?.let {
         val smartRefresh = dataBinding.root.findViewById<SmartRefreshLayout>(smartRefreshId)
         smartRefresh!!.setOnRefreshListener {
            onRefresh(it)
         }
         smartRefresh!!.setOnLoadMoreListener {
            // pageIndex is the next page to fetch. With totalPages 3 and pageIndex 4, the check 4
            // - 1 >= 3 holds, so the footer shows no more data instead of calling onLoadMore.
            if (pageIndex - 1 >= totalPages) {
               it.finishLoadMoreWithNoMoreData()
            } else {
               onLoadMore(it, pageIndex)
            }
         }
         refreshLayout = smartRefresh
      }
      // Binds the view model and this activity into the layout only when the matching variable ids
      // were supplied.
      variableIdViewModel?.let { dataBinding.setVariable(it, viewModel) }
      variableIdClickListener?.let { dataBinding.setVariable(variableIdClickListener, this) }

      // The toolbar is optional; when the layout has one, its navigation icon acts as back.
      toolBar = findViewById(IdRes.toolbar)
      toolBar?.setNavigationOnClickListener { onBackPressed() }

      if (useCustomTitle) {
         // Applies the custom title layout after the content is set; initTitle then looks up its
         // views.
         window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, LayoutIds.common_title)
         initTitle()
      }
      initView(savedInstanceState)
      observeViewModel()
      loadData()

      // The tracked page name prefers the custom title text and falls back to the activity title
      // when that text is missing or blank.
      var currentTitle = titleView?.text?.toString()
      if (currentTitle.isNullOrBlank()) {
         currentTitle = title?.toString()
      }
      EventTracker2.getInstance().trackPageEvent(this,javaClass.simpleName, currentTitle,MYEventType.M_EVENT_APPEAR,null,null)
   }

   /**
    * Fills the title with the activity title and makes the left view a single-click back button.
    * The right view is shown only while NativeBridge reports active; tapping it notifies the
    * bridge and moves the whole task to the background with the bottom-to-top animations.
    */
   protected open fun initTitle() {
      titleView = findViewById(IdRes.tvTitle)
      titleView?.let { view -> title?.let { view.text = it } }
      titleLeftView = findViewById(IdRes.tvTitleLeft)
      titleLeftView?.let {
         it.singleClick { onBackPressed() }
      }
      titleRightView = findViewById(IdRes.tvTitleRight)
      titleRightView?.let {
         if (NativeBridge.getInstance().isActive()) {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
               NativeBridge.getInstance().notifyExit()
               moveTaskToBack(true)
               overridePendingTransition(AnimIds.pop_enter_bottom_top, AnimIds.pop_exit_top_bottom)
            }
         } else {
            it.visibility = View.GONE
         }
      }

      titleLeftView?.setBackgroundResource(DrawableResources2.icon_black_white_new)
   }

   /**
    * Every resource lookup is passed through AdaptScreenUtils.adaptWidth, with 720 on tablets and
    * 360 otherwise, so dimensions are scaled against that width on each call.
    */
   override fun getResources(): Resources {
      return if (DeviceUtils.isTablet()) {
         AdaptScreenUtils.adaptWidth(super.getResources(), 720)
      } else {
         AdaptScreenUtils.adaptWidth(super.getResources(), 360)
      }
   }

   /**
    * Reports the disappear event with the same title fallback as onCreate, cancels the coroutine
    * scope so running coroutines stop, and unbinds before the superclass tears down.
    */
   override fun onDestroy() {
      var currentTitle = titleView?.text?.toString()
      if (currentTitle.isNullOrBlank()) {
         currentTitle = title?.toString()
      }
      EventTracker2.getInstance().trackPageEvent(this,javaClass.simpleName, currentTitle,MYEventType.M_EVENT_DISAPP,null,null)

      this.cancel()
      dataBinding.unbind()
      super.onDestroy()
   }

   /**
    * Only records which view to swap out and how the empty state looks; nothing changes on screen
    * until showEmptyView.
    */
   protected open fun setStatusContentView(contentView : View, emptyTips : String = getString(StringRes.no_data_available), @DrawableRes emptyImageRes : Int = DrawableResources2.bt_empt, emptyClickListener : View.OnClickListener? = null) {
      this.emptyContentView = contentView
      this.emptyTips = emptyTips
      this.emptyImageRes = emptyImageRes
      this.emptyClickListener = emptyClickListener
   }

   /**
    * Reverses showEmptyView. It does nothing unless both views are known and the status view is
    * attached to a ViewGroup; otherwise it puts the content view back at the status view's index,
    * skipping the add if it is already there.
    */
   protected open fun restoreContentView() {
      val contentView = this.emptyContentView ?: return
      val statusView = this.emptyStatusView ?: return
      val parent = this.emptyStatusView?.parent
      if (parent !is ViewGroup) return
      val statusIndex = parent.indexOfChild(statusView)
      parent.removeViewAt(statusIndex)
      if (parent.indexOfChild(contentView) == -1) {
         parent.addView(contentView, statusIndex)
      }
   }

   /**
    * Works even when nothing is showing: the popup is dismissed only if visible, and both the
    * refresh and load-more states are ended, so one dismiss event ends whichever is pending.
    */
   fun finishLoading() {
      loadingPopup?.let {
         if (loadingPopup?.isShow == true)
            it.dismiss()
      }
      refreshLayout?.finishRefresh()
      refreshLayout?.finishLoadMore()
   }

   /**
    * The popup is built once on the first call, ignores the back key and has no animation;
    * repeated calls while it is showing do not show it again.
    */
   fun showLoading() {
      if (loadingPopup == null) {
         loadingPopup = XPopup.Builder(this).dismissOnBackPressed(false).popupAnimation(PopupAnimation.NoAnimation).asCustom(LoadingPopupView(this))
      }
      System.err.println("\u5c55\u793a\u8fdb\u5ea6")
      loadingPopup?.let { popupView -> if (!popupView.isShow) popupView.show() }
   }

   /**
    * Replaces the content view with the status layout at the same child index, keeping its
    * position in the parent. Returns early when no content view was set or it is detached, so a
    * second call while the status view is shown does nothing. The status layout is inflated once
    * and reused, and the click listener goes on the tip text, not the operate button.
    */
   open fun showEmptyView() {
      val originView = this.emptyContentView ?: return
      val parent = originView.parent ?: return
      if (parent !is ViewGroup) return
      val originIndex = parent.indexOfChild(originView)
      if (originIndex == -1) {
         return
      }
      parent.removeViewAt(originIndex)

      val statusView = this.emptyStatusView ?: LayoutInflater.from(this).inflate(LayoutIds.common_layout_status, parent, false)
      this.emptyStatusView = statusView
      val emptyDataText = statusView.findViewById<AppCompatTextView>(IdRes.text_empty_data)
      val emptyDataImage = statusView.findViewById<AppCompatImageView>(IdRes.iv_empty_icon)
      this.emptyOperateView = statusView.findViewById(IdRes.btn_empty_operate)
      val tips = emptyTips
      if (tips.isNullOrEmpty()) {
         emptyDataText?.visibility = View.GONE
      } else {
         emptyDataText?.visibility = View.VISIBLE
         emptyDataText?.text = tips
      }
      val listener = emptyClickListener
      if (listener != null && emptyDataText != null) {
         emptyDataText.setOnClickListener(listener)
      }

      // A resource id of zero or below hides the image, so passing 0 gives a text-only empty
      // state.
      if (emptyImageRes <= 0) {
         emptyDataImage?.visibility = View.GONE
      } else {
         emptyDataImage?.visibility = View.VISIBLE
         emptyDataImage?.setImageResource(emptyImageRes)
      }
      if (parent.indexOfChild(statusView) == -1) {
         parent.addView(statusView, originIndex)
      }
   }

   /**
    * Resets paging to the first page; overrides should call through or reset pageIndex themselves
    * before reloading.
    */
   protected open fun onRefresh(refreshLayout : RefreshLayout?) {
      pageIndex = defaultPageIndex
   }

   /**
    * Called only while pageIndex - 1 is below totalPages, with pageIndex passed as the page to
    * fetch.
    */
   protected open fun onLoadMore(refreshLayout : RefreshLayout, pageIndex : Int) {
   }

   /**
    * Receives every value from uiChange.toast; the default ignores it.
    */
   protected open fun onLoadStateChanged(data : LoadState?) {}
   protected abstract fun initView(savedInstanceState : Bundle?)
   protected abstract fun loadData()


}
