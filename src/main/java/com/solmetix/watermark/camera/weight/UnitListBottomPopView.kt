/*
 * Bottom popup listing units with a check mark per row, working in multiple-choice or
 * single-choice mode. Selection lives in each bean's isSelected flag, which taps toggle in place.
 * The adapter holds a copy of dataList made on attach but shares the same bean objects. The ok
 * button passes the adapter's whole list to the caller, who reads the flags, while close dismisses
 * without a callback.
 */
package com.solmetix.watermark.camera.weight

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.solmetix.watermark.entity.CommonUnitBean

import unnamed.R
import com.blankj.utilcode.util.ScreenUtils
import unnamed.singleClick

class UnitListBottomPopView(
    context: Context,
    var title: String,
    private val clickListener: (List<CommonUnitBean>) -> Unit
) : BottomPopupView(context) {

    private val dataList: MutableList<CommonUnitBean> = mutableListOf()
    private var selectedUnit: CommonUnitBean? = null

    //是否多选栋舍，否则是单选栋舍
    var multipleChoice: Boolean = true

    fun setNewData(list: List<CommonUnitBean>){
        dataList.clear()
        dataList.addAll(list)
        // Tracks the first bean that arrives flagged as selected, which single-choice mode clears
        // on the next tap.
        selectedUnit = dataList.find { it.isSelected }
    }

    private val adapter = object : BaseQuickAdapter<CommonUnitBean, BaseViewHolder>(R.layout.watermark_item_unit_shower_cleaning) {
        @SuppressLint("SetTextI18n")
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        override fun convert(helper: BaseViewHolder, item: CommonUnitBean) {
            helper.itemView.apply {
                findViewById<TextView>(R.id.tv_unit_title)!!.apply {
                    text = item.name
                    setSelected(item.isSelected)
                }
                tag = item
                // In single-choice mode the badge reads 已反馈; otherwise the layout's text stays. It
                // shows only for cleaned units.
                findViewById<TextView>(R.id.tv_cleaned)!!.apply {
                    if (!multipleChoice){
                        text = "已反馈"
                    }
                    isVisible = item.isCleaned
                }
                findViewById<View>(R.id.iv_selected)!!.visibility = if (item.isSelected) View.VISIBLE else View.GONE
                singleClick {
                    val toMutableBean = it.tag as CommonUnitBean
                    toMutableBean.isSelected = !toMutableBean.isSelected
                    // Single choice: tapping B while A is selected sets B, clears A and redraws A.
                    // Tapping A again clears it twice and leaves no selection.
                    if (!multipleChoice){
                        if (selectedUnit != null){
                            selectedUnit?.isSelected = false
                            notifyItemChanged(dataList.indexOf(selectedUnit!!) + headerLayoutCount)
                        }
                    }
                    // In multiple-choice mode this only remembers the last tapped unit if it ended
                    // selected, and other rows keep their flags.
                    selectedUnit = toMutableBean.takeIf { toMutableBean.isSelected }
                    notifyItemChanged(dataList.indexOf(toMutableBean) + headerLayoutCount)
                }
            }
        }
    }


    override fun getImplLayoutId(): Int = R.layout.watermark_unit_popwidow


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adapter.setNewData(dataList.toMutableList())
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_list_title)!!.apply {
            text = title
        }
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply{
            adapter = this@UnitListBottomPopView.adapter
        }
        findViewById<View>(R.id.tv_close).singleClick {dismiss() }
        findViewById<View>(R.id.tv_ok).singleClick {
            // Every row is passed, selected or not.
            clickListener.invoke(this@UnitListBottomPopView.adapter.data)
            dismiss()
        }
    }

    /**
     * Caps the height at two thirds of the screen. Multiplying first keeps integer precision, so a
     * 1920 px screen gives 1280.
     */
    override fun getMaxHeight(): Int  = ScreenUtils.getScreenHeight() * 2/3
}
