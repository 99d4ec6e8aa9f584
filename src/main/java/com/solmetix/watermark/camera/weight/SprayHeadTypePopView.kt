/*
 * Bottom popup listing spray head types for single selection. setData fills dataList and picks the
 * initial choice, onAttachedToWindow hands the adapter a copy of that list, and onCreate wires the
 * title, list and buttons. Taps move the highlight between rows. Only the ok button reports
 * selectedBean to the caller, and close dismisses without calling it.
 */
package com.solmetix.watermark.camera.weight

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.solmetix.watermark.entity.shower.SprayHeadTypeBean

import unnamed.R
import unnamed.singleClick

class SprayHeadTypePopView(
    context: Context,
    var title: String,
    private val clickListener: (SprayHeadTypeBean?) -> Unit
) : BottomPopupView(context) {

    private val dataList: MutableList<SprayHeadTypeBean> = mutableListOf()
    private var selectedBean: SprayHeadTypeBean? = null

    /**
     * Call before the popup is attached, since the adapter copies dataList then. With a null bean
     * the list must be non-empty, because first() throws on an empty list.
     */
    fun setData(list: List<SprayHeadTypeBean>, bean: SprayHeadTypeBean?){
        dataList.clear()
        dataList.addAll(list)
        selectedBean = bean ?: dataList.first()
    }

    private val adapter = object : BaseQuickAdapter<SprayHeadTypeBean, BaseViewHolder>(R.layout.watermark_item_spray_head_type) {
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        override fun convert(helper: BaseViewHolder, item: SprayHeadTypeBean) {
            helper.itemView.apply {
                // Selection is compared by value rather than by instance.
                val isSelected = item.value == selectedBean?.value
                findViewById<TextView>(R.id.tv_name)!!.apply {
                    text = item.name
                    setSelected(isSelected)
                }
                tag = item
                findViewById<View>(R.id.iv_selected)!!.visibility = if (isSelected) View.VISIBLE else View.GONE
                singleClick {
                    val toMutableBean = it.tag as SprayHeadTypeBean
                    if (selectedBean != null){
                        // Adapter positions count header views, so list index 2 with one header
                        // refreshes position 3. The old row is redrawn first to drop its
                        // highlight.
                        val oldPosition = dataList.indexOf(selectedBean!!) + headerLayoutCount
                        notifyItemChanged(oldPosition)
                    }
                    selectedBean = toMutableBean
                    notifyItemChanged(dataList.indexOf(toMutableBean) + headerLayoutCount)
                }
            }
        }
    }


    override fun getImplLayoutId(): Int = R.layout.watermark_spray_type_popwidow


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is a copy, so later changes to dataList do not reach the adapter, though both lists
        // hold the same beans.
        adapter.setNewData(dataList.toMutableList())
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_list_title)!!.apply {
            text = title
        }
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply{
            adapter = this@SprayHeadTypePopView.adapter
        }
        findViewById<View>(R.id.tv_close).singleClick {dismiss() }
        findViewById<View>(R.id.tv_ok).singleClick {
            clickListener.invoke(selectedBean)
            dismiss()
        }
    }
}
