/*
 * Shows a horizontal, single-select tab strip backed by a RecyclerView. setNewData fills listData,
 * and the quick adapter binds each DataItem's name, selection and clickable state onto a row
 * TextView, tagging the row with its item. Taps go through clickListener: clickable items move the
 * selection and notify selectedListener, while other items show a toast and report onNoCanClicked.
 */
package com.solmetix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import unnamed.IdRes
import unnamed.LayoutIds

class RecycleTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView
    private val listData = arrayListOf<DataItem>()
    var selectedListener: OnChangeSelectedListener? = null

    // Declared before init so it exists when attached to the RecyclerView
    private val adapter = object : BaseQuickAdapter<DataItem, BaseViewHolder>(LayoutIds.common_item_tab) {
        override fun convert(helper: BaseViewHolder, item: DataItem) {
            // The tag carries the bound item so the shared clickListener can recover it without a
            // position lookup.
            helper.itemView.tag = item
            helper.itemView.setOnClickListener(clickListener)
            with(helper.itemView.findViewById<TextView>(IdRes.tv_item_name)!!) {
                isSelected = item.isSelected
                isEnabled = item.isCanClick
                text = item.name
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(LayoutIds.common_view_recycle_tab, this, true)
        recyclerView = findViewById(IdRes.common_rv_tab)!!
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.adapter = adapter

        adapter.setNewData(listData)
    }

    /**
     * convert reads this only while binding rows, which happens after construction, so declaring
     * it after init still gives rows a listener.
     */
    private val clickListener = View.OnClickListener { v ->
        val item = v.tag
        if (item is DataItem) {

            if (item.isCanClick) {
                onClick(item)
            } else {
                ToastUtils.showShort(item.noClickTip)
                selectedListener?.onNoCanClicked(item)
            }
        }
    }

    /**
     * When there was no previously selected item, indexOf(null) yields -1 and the range check
     * skips the refresh.
     */
    private fun notifyItemChanged(position: Int) {
        if (position in 0..listData.size) {
            adapter.notifyItemChanged(position)
        }
    }

    private fun onClick(item: DataItem) {
        if (!item.isSelected) {
            // At most one item is expected to be selected; if the data holds several, firstOrNull
            // clears only the first.
            val oldSelectedItem = listData.firstOrNull { it.isSelected }
            oldSelectedItem?.isSelected = false
            item.isSelected = true
            // indexOf uses data-class equality, so when two items have equal fields, the first
            // index is refreshed.
            notifyItemChanged(listData.indexOf(oldSelectedItem))
            notifyItemChanged(listData.indexOf(item))

            selectedListener?.onChangeSelected(oldSelectedItem, item)
        } else {
            // Tapping the current tab leaves the selection unchanged and reports it with a null
            // old item.
            selectedListener?.onChangeSelected(null, item)
        }
    }

    fun setNewData(data: List<DataItem>) {
        listData.clear()
        listData.addAll(data)
        // Items are replaced in place in the list given to the adapter during init, rather than
        // handing the adapter a new list.
        adapter.notifyDataSetChanged()
    }

    data class DataItem(val name: String, var isSelected: Boolean, var isCanClick: Boolean = true) {
        var noClickTip: String? = null
            get() = if (field.isNullOrEmpty()) "当前 $name 不可操作" else field
    }

    interface OnChangeSelectedListener {

        fun onChangeSelected(oldItem: DataItem?, newItem: DataItem)
        fun onNoCanClicked(item: DataItem)
    }


}
