package com.solmetix.track.ui.mytask

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmetix.track.entity.OffineCaseBean
import unnamed.LayoutIds
import unnamed.ViewIds3

/**
 * Symptom causes of an offline case: each row shows a symptom type and its sub-causes as check
 * boxes, whose ticks are kept in the children's isCheck for OfflineCaseFragment to read.
 */
class MyTaskCauseAdapter(private val context: Context?) :
    BaseQuickAdapter<OffineCaseBean, BaseViewHolder>(LayoutIds.track_item_mytask_cause) {

    override fun convert(helper: BaseViewHolder, item: OffineCaseBean) {
        helper.setText(ViewIds3.tv_title, item.symptomType)
        val container = helper.getView<LinearLayout>(ViewIds3.ll_container)
        container.removeAllViews()
        item.children?.forEach { child ->
            if (child == null) return@forEach
            val box = CheckBox(context ?: container.context)
            box.text = child.smallSymptomType
            box.isChecked = child.isCheck
            box.setOnCheckedChangeListener { _, checked -> child.isCheck = checked }
            container.addView(box)
        }
    }
}
