/*
 * Shows a bottom sheet with a title and a single-choice list of CommonPopBean items. Each item's
 * select flag decides which radio row is checked. Tapping a row moves the flag to that item and
 * redraws the list. The confirm button closes the sheet and passes the chosen item and its index
 * to clickListener. The list is pushed into the adapter in onCreate and again on every attach.
 */
package com.solmetix.common.widget.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.solmetix.common.enty.bean.CommonPopBean
import unnamed.DrawableResources2
import unnamed.IdRes
import unnamed.LayoutIds
import com.blankj.utilcode.util.ScreenUtils
import unnamed.singleClick

@SuppressLint("ViewConstructor")
class CommonListBottomPopView(context: Context,
                              var title: String,
                              var commonList: List<CommonPopBean>,
                              private val clickListener: (CommonPopBean, Int) -> Unit) :
  BottomPopupView(context) {

  /**
   * 当前选中的元素
   */
  var selectBean: CommonPopBean? = null

  override fun getImplLayoutId(): Int {
    return LayoutIds.production_common_popwindow_list
  }

  /**
   * The sheet can grow to at most two thirds of the screen height; for example, on a 1920 px
   * screen it caps at 1280 px.
   */
  override fun getMaxHeight(): Int {
    return ScreenUtils.getScreenHeight() * 2 / 3
  }

  /**
   * This runs on every attach, so a list given through setNewData reaches the adapter here.
   * toMutableList copies only the list, so the beans and their select flags are shared with
   * commonList.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    commonList?.let {
      adapter?.setNewData(it.toMutableList())
    }
  }

  override fun onCreate() {
    super.onCreate()
    val tvListTitle = findViewById<TextView>(IdRes.tv_list_title)
    tvListTitle.text = title
    val recyclerView = findViewById<RecyclerView>(IdRes.recyclerView)
    recyclerView.adapter = adapter
    adapter.setNewData(commonList)
    val tvOk = findViewById<TextView>(IdRes.tv_ok)
    // The sheet is dismissed before the callback runs. If no row was ever checked, nothing is
    // reported. The index comes from indexOf on commonList, which gives -1 if selectBean is not in
    // the current list.
    tvOk.singleClick {
      dismiss()
      selectBean?.let { it1 -> clickListener.invoke(it1, commonList.indexOf(it1)) }
    }
    val ivClose = findViewById<View>(IdRes.iv_close)
    // Closing the sheet this way never calls clickListener, so the selection is dropped.
    ivClose.singleClick {
      dismiss()
    }
  }

  /**
   * CommonPopBean 单选列表
   */
  private val adapter = object : BaseQuickAdapter<CommonPopBean, BaseViewHolder>(
    LayoutIds.production_item_common_select) {
    // The checked state comes only from item.select, so the rows stay consistent after a full
    // rebind.
    override fun convert(helper: BaseViewHolder, item: CommonPopBean) {
      val btnCheck = helper.getView<RadioButton>(IdRes.btn_check)
      btnCheck.text = item.name
      btnCheck.isChecked = item.select
      // selectBean is recorded when a checked row is bound, so a bean already marked select counts
      // as the selection.
      if (btnCheck.isChecked) {
        selectBean = item
      }
      val checkedIcon = if (btnCheck.isChecked) {
        DrawableResources2.common_ic_checked
      } else {
        0
      }
      // An end drawable of 0 clears the check icon on rows that are not selected.
      btnCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, checkedIcon, 0)
      btnCheck.singleClick {
        updateRadioBtn(it, item)
        // A full rebind is needed so that the row that was checked before loses its mark.
        notifyDataSetChanged()
      }
    }
  }

  /**
   * Clears the select flag on every bean in commonList, then marks only the given item. This keeps
   * at most one flag set among the beans that commonList holds.
   */
  fun updateRadioBtn(btnCheck: RadioButton, item: CommonPopBean) {
    commonList.size.let {
      for (i in 0 until it) {
        commonList[i].select = false
      }
    }
    item.select = true
    selectBean = item
  }

  /**
   * Only the field is replaced here. The adapter shows the new list after the next
   * onAttachedToWindow.
   */
  fun setNewData(list: List<CommonPopBean>) {
    commonList = list.toMutableList()
  }
}
