/*
 * Binds third-level beans for the popup's last list, showing each value and mirroring its select
 * flag as the view's selected state.
 */
package com.solmetix.track.ui.mytask.taskdeal

import android.os.Build
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmetix.track.entity.LineTrobuleBean

import unnamed.ViewIds3.btn_check

class TaskListBottomPopViewAdapter3(layoutId: Int) : BaseQuickAdapter<LineTrobuleBean, BaseViewHolder>(layoutId) {
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun convert(helper: BaseViewHolder, item: LineTrobuleBean) {
        val textView = helper.getView<TextView>(btn_check)
        textView.text = item.value
        // A tap here always ends the path, so this state is seen only until the popup dismisses.
        textView.isSelected = item.select
    }
}
