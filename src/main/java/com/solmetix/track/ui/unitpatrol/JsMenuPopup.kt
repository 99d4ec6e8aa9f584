/*
 * A bottom sheet offers up to three menu entries. A permission map passed in by the caller decides
 * whether each entry is shown and whether it is selected. When the sheet is created, onCreate runs
 * initView, which binds each entry and sets its visibility and selected state. Tapping a selected
 * entry reports its view id through ClickListener and closes the sheet. Tapping an unselected
 * entry only shows a toast.
 */
package com.solmetix.track.ui.unitpatrol

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import unnamed.LayoutIds
import unnamed.ViewIds3
import unnamed.singleClick

class JsMenuPopup(
    context: Context,
    val map: HashMap<String, Int>,
    val clickListener: ClickListener,
) : BottomPopupView(context) {

    var jsHk: TextView? = null
    var jsFeed: TextView? = null
    var jsFarrier: TextView? = null

    private fun initView() {
        jsHk = findViewById(ViewIds3.Js_HK)
        // The selected flag gates this click; it is set further down from the map, after the
        // listeners are attached.
        jsHk?.singleClick {
            if (it.isSelected) {
                clickListener.viewClicked(ViewIds3.Js_HK)
                dismiss()
            } else {
                ToastUtils.showLong("没有权限!")
            }
        }
        jsFeed = findViewById(ViewIds3.Js_Feed)
        jsFeed?.singleClick {
            if (it.isSelected) {
                clickListener.viewClicked(ViewIds3.Js_Feed)
                dismiss()
            } else {
                ToastUtils.showLong("没有权限!")
            }
        }
        jsFarrier = findViewById(ViewIds3.Js_Farrier)
        jsFarrier?.singleClick {
            if (it.isSelected) {
                clickListener.viewClicked(ViewIds3.Js_Farrier)
                dismiss()
            } else {
                ToastUtils.showLong("没有权限!")
            }
        }
        findViewById<TextView>(ViewIds3.close).singleClick {
            dismiss()
        }

        // a missing or 0 entry hides the item; only 1 marks it as permitted
        if (map["hk"] == null || map["hk"] == 0) {
            jsHk?.visibility = View.GONE
        } else {
            jsHk?.visibility = View.VISIBLE
            // Example: map["hk"] = 2 keeps the item visible but unselected, so tapping it shows
            // the toast and the listener is not called.
            jsHk?.isSelected = 1 == map["hk"]
        }
        if (map["feed"] == null || map["feed"] == 0) {
            jsFeed?.visibility = View.GONE
        } else {
            jsFeed?.visibility = View.VISIBLE
            jsFeed?.isSelected = 1 == map["feed"]
        }
        if (map["farrier"] == null || map["farrier"] == 0) {
            jsFarrier?.visibility = View.GONE
        } else {
            jsFarrier?.visibility = View.VISIBLE
            jsFarrier?.isSelected = 1 == map["farrier"]
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The views are looked up only here, so the three fields stay null until the popup is
        // created.
        initView()
    }

    override fun getImplLayoutId(): Int {
        return LayoutIds.track_pop_jsmenu
    }

    /**
     * Receives the tapped item's id, such as ViewIds3.Js_HK, just before the sheet dismisses
     * itself.
     */
    interface ClickListener {
        fun viewClicked(viewId: Int)
    }
}
