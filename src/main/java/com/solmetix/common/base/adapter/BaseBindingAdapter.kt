/*
 * Fills RecyclerView rows from a single data-binding layout, setting the row item, an optional
 * listener and any extra variables on each binding by variable id. onCreateViewHolder inflates the
 * layout into a BindingHolder. onBindViewHolder pushes the values through the holder's bind
 * methods and then flushes them. The backing list changes only through the helper methods, and
 * each change that alters the list is followed by an adapter notification.
 */
package com.solmetix.common.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * [brData]数据representId
 * [brListener]监听representId
 */
class BaseBindingAdapter<T> @JvmOverloads constructor(
    @LayoutRes val itemLayout: Int = 0,
    private val brData: Int,
    private val brListener: Int = 0,
    val data: MutableList<T> = mutableListOf(),
    private var itemListener: OnItemListener<T>? = null
) : RecyclerView.Adapter<BaseBindingAdapter<T>.BindingHolder>() {

    /**
     * Each entry is set on every row in onBindViewHolder, after the item and the listener; an
     * entry whose key is 0 is skipped.
     */
    var extraVariables: HashMap<Int, Any?>? = null
    /**
     * Both methods have empty default bodies, so an implementation overrides only the callbacks
     * its layout uses.
     */
    interface OnItemListener<T> {
        fun onClick(v: View, item: T) {

        }

        fun onCheckedChanged(v: CompoundButton, isChecked: Boolean, item: T) {

        }
    }


    inner class BindingHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: T) {
            // An id of 0 means the layout has no variable for this value, so nothing is set.
            if (brData != 0) {
                binding.setVariable(brData, item)
            }
        }

        fun bindListener(listener: OnItemListener<T>?) {
            if (brListener != 0){
                binding.setVariable(brListener, listener)
            }
        }

        fun bindVariable(variableId: Int,value: Any?){
            if (variableId != 0){
                binding.setVariable(variableId,value)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        // A null item is not set, so a recycled row keeps the item it was last bound to.
        data[position]?.run {
            holder.bindItem(this)
        }
        // With no listener set, the binding keeps whatever listener it last received.
        itemListener?.run {
            holder.bindListener(this)
        }
        extraVariables?.forEach {
            holder.bindVariable(it.key, it.value)
        }
        // Applies the new variables at once instead of on the next frame, so the row is measured
        // with its current data.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return BindingHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                itemLayout, parent, false
            )
        )
    }

    fun addData(item: T) {
        this.data.add(item)
        notifyDataSetChanged()
    }

    fun setData(list: List<T>?) {
        this.data.clear()
        list?.run {
            this@BaseBindingAdapter.data.addAll(this)
        }
        notifyDataSetChanged()
    }

    /**
     * With 5 items and a list of 3, start is 5 and rows 5 to 7 are reported as inserted; a null or
     * empty list returns without any notification.
     */
    fun appendData(list: List<T>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        val start = data.size
        this.data.addAll(list)
        notifyItemRangeInserted(start,list.size)
    }

    /**
     * Each argument removes only its first equal element, and arguments not in the list are
     * ignored; the full refresh happens even if nothing was removed.
     */
    fun removeData(vararg items: T) {
        items.forEach {
            this.data.remove(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Matches by equals and returns -1 when the item is absent.
     */
    fun findPosition(item: T): Int {
        return data.indexOf(item)
    }

    /**
     * Existing rows see the new listener only when they are next bound, because no notification is
     * sent.
     */
    fun setItemListener(listener: OnItemListener<T>?) {
        this.itemListener = listener
    }
}
