/*
 * Shows a bottom sheet with a title and a single-choice list of CommonPopBean items, no taller
 * than two thirds of the screen. Each bean's select flag holds the selection state. The adapter
 * draws checked rows from it, and a tap clears every flag in commonList, sets the tapped bean's
 * flag and redraws. selectBean tracks the current choice. Pressing the OK view dismisses the sheet
 * and reports selectBean with its index in commonList, while the close icon dismisses without
 * reporting.
 */
package com.solmetix.common.widget

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.solmetix.common.R
import com.solmetix.common.enty.bean.CommonPopBean
import com.blankj.utilcode.util.ScreenUtils
import unnamed.singleClick

/**
 * @Description 底部列表选择弹窗
 */
class CommonListBottomPopView constructor(
    context: Context, var title: String, var commonList: List<CommonPopBean>,
    private val clickListener: (bean: CommonPopBean, index: Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.production_common_popwindow_list
    }

    override fun getMaxHeight(): Int {
        // For example, a 1920-pixel-tall screen limits the sheet to 1280 pixels.
        return ScreenUtils.getScreenHeight() * 2 / 3
    }

    private var selectBean: CommonPopBean? = null

    private val adapter =
        object : BaseQuickAdapter<CommonPopBean, BaseViewHolder>(R.layout.production_item_common_select) {
            @RequiresApi(17)
            override fun convert(helper: BaseViewHolder, item: CommonPopBean) {
                val radioButton = helper.getView<RadioButton>(R.id.btn_check)
                radioButton.text = item.name
                radioButton.isChecked = item.select
                // Picks up a bean already marked select when its row is bound, so OK can report a
                // choice made before the sheet opened.
                if (radioButton.isChecked) {
                    selectBean = item
                }
                // Shows the check icon at the end side of the checked row only, since resource 0
                // clears the drawable.
                radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, if (radioButton.isChecked) R.drawable.common_ic_checked else 0, 0
                )
                radioButton.singleClick { btn ->
                    updateRadioBtn(btn, item)
                    // A full refresh rebinds the previously checked row so it is drawn unchecked.
                    notifyDataSetChanged()
                }
            }
        }

    /**
     * 修改选中的BtN
     */
    private fun updateRadioBtn(btn: RadioButton, radioItemBean: CommonPopBean) {
        // The flags are cleared on the bean objects, which the adapter's list shares, so at most
        // one row stays checked.
        for (i in 0 until commonList.size){
            commonList[i].select = false
        }
        radioItemBean.select = true
        selectBean = radioItemBean
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (commonList != null) {
            adapter?.setNewData(commonList!!.toList())
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_list_title).text = title
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setNewData(commonList)
        findViewById<TextView>(R.id.tv_ok).singleClick {
            dismiss()
            selectBean?.let {
                // The reported index is looked up in commonList as it stands at the moment of the
                // click.
                clickListener(it, commonList.indexOf(it))
            }
        }
        findViewById<View>(R.id.iv_close).singleClick {
            dismiss()
        }
    }

    fun setNewData(list: List<CommonPopBean>) {
        // Replaces only the stored list, and the adapter receives it the next time
        // onAttachedToWindow runs.
        this.commonList = list.toList()
    }
}
