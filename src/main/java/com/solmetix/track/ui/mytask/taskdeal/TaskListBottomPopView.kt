/*
 * Shows up to three levels of LineTrobuleBean items in three lists inside a bottom popup and lets
 * the user pick a path down the tree. A tap marks only that item selected in its list, then either
 * loads its children into the next list or, when it has none, passes the selection to
 * clickListener and dismisses. The selection is held in the beans' select flags, which
 * getSelectResult reads back, so the caller's beans keep those flags after the popup closes.
 */
package com.solmetix.track.ui.mytask.taskdeal

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.solmetix.track.entity.LineTrobuleBean

import unnamed.LayoutIds.track_item_common_select
import unnamed.LayoutIds.track_tasklist_popwindow_list
import com.blankj.utilcode.util.ScreenUtils
import unnamed.ViewIds3.iv_close
import unnamed.ViewIds3.rec_first
import unnamed.ViewIds3.rec_second
import unnamed.ViewIds3.rec_third
import unnamed.ViewIds3.tv_list_title
import unnamed.singleClick

/**
 * clickListener gets the selected path and the tapped item's index within its own list, not within
 * the first list; dismissListener runs on every dismiss, including one from the close button.
 */
class TaskListBottomPopView(context: Context, var title: String, var datalist: List<LineTrobuleBean>,private val clickListener: (MutableList<LineTrobuleBean>,Int) -> Unit,private val dismissListener: () -> Unit) : BottomPopupView(context) {

    private val adapter1 = TaskListBottomPopViewAdapter1(track_item_common_select)
    private val adapter2 = TaskListBottomPopViewAdapter2(track_item_common_select)
    private val adapter3 = TaskListBottomPopViewAdapter3(track_item_common_select)

    /**
     * 获取已选择的数据
     */
    public fun getSelectResult():MutableList<LineTrobuleBean>{
        // Descends only into children of selected items, so flags still set under an unselected
        // parent are ignored; each selected item is followed by its selected descendants, e.g. A
        // selected with child B selected, whose child C is selected, gives [A, B, C].
        val arrayList = mutableListOf<LineTrobuleBean>()
        for (bean in adapter1.data) {
            if (bean.select){
                arrayList.add(bean)
                bean.children?.let {
                    for (bean in it) {
                        if (bean.select){
                            arrayList.add(bean)
                            bean.children?.let {
                                for (bean in it) {
                                    if (bean.select){
                                        arrayList.add(bean)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return arrayList
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reloads the first list from a copy of datalist on each attach, so a list passed to
        // setNewData appears the next time the popup is attached; only the list is copied, the
        // beans are shared.
        adapter1.setNewData(datalist.toMutableList())

    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(tv_list_title).text = title
        findViewById<View>(iv_close).singleClick {
            dismiss()
        }

        findViewById<RecyclerView>(rec_first).adapter = adapter1
        findViewById<RecyclerView>(rec_second).adapter = adapter2
        findViewById<RecyclerView>(rec_third).adapter = adapter3

        //第一级
        adapter1.setNewData(datalist)
        adapter1.setOnItemClickListener { adapter, view, position ->

            adapter1.data.forEach {
                it.select=false
            }
            adapter1.getItem(position)?.select=true
            adapter1.notifyDataSetChanged()



            // Only a null children list ends the path here; an empty but non-null list still opens
            // an empty second list and keeps the popup open.
            if (adapter1.getItem(position)?.children!=null){
                adapter2.setNewData(adapter1.getItem(position)?.children)
                // Clears the third list so it never shows children of a second-level item chosen
                // earlier.
                adapter3.setNewData(null)
            }else{
                adapter2.setNewData(null)
                adapter3.setNewData(null)
                clickListener(getSelectResult(),position)
                dismiss()
            }

        }
        //第二级

        adapter2.setOnItemClickListener { adapter, view, position ->

            adapter2.data.forEach {
                it.select=false
            }
            adapter2.getItem(position)?.select=true
            adapter2.notifyDataSetChanged()



            if (adapter2.getItem(position)?.children!=null){
                adapter3.setNewData(adapter2.getItem(position)?.children)
            }else{
                adapter3.setNewData(null)
                clickListener(getSelectResult(),position)
                dismiss()
            }

        }
        adapter3.setOnItemClickListener { adapter, view, position ->

            adapter3.data.forEach {
                it.select=false
            }
            adapter3.getItem(position)?.select=true
            adapter3.notifyDataSetChanged()

            clickListener(getSelectResult(),position)
            dismiss()

        }



    }

    override fun onDismiss() {
        super.onDismiss()
        dismissListener()

    }

    override fun getImplLayoutId(): Int {
        return track_tasklist_popwindow_list
    }

    override fun getMaxHeight(): Int {
        // Integer math gives exactly the screen height, e.g. 1920*3/3 = 1920.
        return ScreenUtils.getScreenHeight()*3/3
    }

    override fun show(): BasePopupView {
        return super.show()
    }

    public fun setNewData(list:MutableList<LineTrobuleBean>){
        datalist=list.toMutableList()
    }
}
