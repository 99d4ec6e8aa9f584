/*
 * Shows a bottom-anchored dialog for picking one path down a tree of FieldEntity items, one level
 * at a time. The lower list (adapter) holds the options of the current level, and the horizontal
 * upper list (adapterSel) holds the path chosen so far, one entry per level. Tapping an option
 * appends it and loads the next level; tapping a chosen entry reopens its level and drops the
 * deeper picks. Options come from fieldTree when it is non-empty, otherwise from the loadFields
 * lambda queried by parentId and level, where parentId "-1" with level "1" is the top level. The
 * path is reported through Callback when maxLevel entries are chosen, or on confirm once at least
 * minLevel are chosen.
 */
package com.solmetix.common.widget.field

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.BR
import com.solmetix.common.base.adapter.BaseBindingAdapter
import com.solmetix.common.databinding.CommonDialogBottomFieldSelectorBinding
import com.solmetix.common.enty.bean.BaseBean
import unnamed.AppScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.LayoutIds
import unnamed.StyleIds

/**
 * 只适用于有唯一树形结构的选择器
 */
class BottomFieldSelectorDialog(
    activity: AppCompatActivity,
    dialogTitle: String? = null, //对话框标题
    private val fieldTree: List<FieldEntity>? = null,  //树形结构数据
    private val loadFields: (suspend (queryMap: HashMap<String, Any>) -> BaseBean<List<FieldEntity>>?)? = null,  //加载数据
    maxLevel: Int = 3, //支持的最大级数
    minLevel: Int = maxLevel, //确定选择的最小级数
    private val isShowAllBtn: Boolean = true,  //是否显示“不限"按钮
    isCancelable: Boolean = false, //手机返回键是否可取消对话框
    isCancelOutside: Boolean = false, //是否可以通过点击外部取消对话框
    callback: Callback? = null //选择器回调
) : Dialog(activity, StyleIds.DialogStyle_Bottom) {

    //选择列表适配器
    private val adapter: BaseBindingAdapter<FieldEntity> by lazy {
        BaseBindingAdapter(LayoutIds.common_dialog_bottom_field_selector_item, BR.itemData, BR.itemClickListener)
    }

    //顶部已选列表适配器
    private val adapterSel: BaseBindingAdapter<FieldEntity> by lazy {
        BaseBindingAdapter(LayoutIds.common_dialog_bottom_field_selector_item_sel, BR.itemData, BR.itemClickListener)
    }

    /**
     * Assigned only in initView, so initView must run before anything that reads it, such as
     * setContentView in init.
     */
    private lateinit var dataBinding: CommonDialogBottomFieldSelectorBinding


    init {
        // initView must come first because it creates dataBinding, and initData fills the first
        // level into the adapter that initView attached.
        initView(activity, dialogTitle, maxLevel, minLevel, callback)
        initData()
        // Android requires window features to be requested before content is set, so this stays
        // above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(dataBinding.root)
        //设置对话框的宽度
        val dialogWindow: Window? = this.window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            val display: Display? = windowManager.defaultDisplay
            if (display != null) {
                display.getMetrics(metrics)
            }
            val lp: WindowManager.LayoutParams = dialogWindow.attributes
            // Stretches the dialog to the display width so the bottom sheet spans the whole
            // screen.
            lp.width = metrics.widthPixels
            dialogWindow.attributes = lp
        }
        setCancelable(isCancelable)
        this.setCanceledOnTouchOutside(isCancelOutside)// 外部点击取消
    }

    private fun initView(
        activity: AppCompatActivity,
        dialogTitle: String?,
        maxLevel: Int,
        minLevel: Int,
        callback: Callback?
    ) {
        dataBinding = DataBindingUtil.inflate(activity.layoutInflater, LayoutIds.common_dialog_bottom_field_selector, null, false)
        dataBinding.lifecycleOwner = activity
        dataBinding.setDialogTitle(dialogTitle)

        // With maxLevel 3 and minLevel 2 the confirm button shows and allows finishing after two
        // picks; with the default minLevel equal to maxLevel it is hidden, and only reaching the
        // last level finishes.
        dataBinding.tvConfirm.visibility = if (maxLevel > minLevel) View.VISIBLE else View.GONE //选择级数大于确认级数，显示确定按钮


        //子列表选择适配器设置点击监听
        adapter.setItemListener(object : BaseBindingAdapter.OnItemListener<FieldEntity> {
            override fun onClick(holder: View, item: FieldEntity) {
                //先去除旧的选择 (over a copy: removeData changes the list)
                for (entity in adapterSel.data.toList()) {
                    // Entries at the same level share a parentId, so a new tap replaces the
                    // earlier pick at that level, including the entry left in place after tapping
                    // the chosen list.
                    if (entity.parentId.equals(item.parentId)) {
                        entity.isSelected = false
                        adapterSel.removeData(entity)
                    }
                }
                //添加新的选择
                item.isSelected = true
                adapterSel.addData(item)
                if (!dataBinding.recyclerViewSel.isShown)
                    dataBinding.recyclerViewSel.visibility = View.VISIBLE

                // With maxLevel 3, the first and second picks (count 1 and 2) load the next level,
                // and the third pick (count 3) completes and dismisses.
                if (adapterSel.getItemCount() < maxLevel) {
                    //继续选择
                    dataBinding.tvPrompt.text = when (adapterSel.getItemCount()) {
                        1 -> "请选择子公司"
                        2 -> "请选择场区"
                        else -> "请选择"
                    }
                    // A non-empty fieldTree means in-memory mode; otherwise every level is fetched
                    // through the loadFields lambda.
                    if (fieldTree == null || fieldTree.isNullOrEmpty()) {
                        // The picked item's value becomes the parentId of the next level, and the
                        // level is the new path length plus one, so the first pick asks for level
                        // "2".
                        loadFields(item.value ?: "", (adapterSel.getItemCount() + 1).toString())  //加载下一级数据
                    } else {
                        adapter.setData(item.children)
                    }

                } else {
                    //最终选择
                    callback?.onCompleted(adapterSel.data)
                    this@BottomFieldSelectorDialog.dismiss()
                }
                // Fires after every pick, including the final one after the dialog has been
                // dismissed.
                callback?.onClick(adapterSel.data)
            }
        })
        dataBinding.recyclerView.adapter = this.adapter
        //已选列表选择适配器设置点击监听
        adapterSel.setItemListener(object : BaseBindingAdapter.OnItemListener<FieldEntity> {
            override fun onClick(holder: View, item: FieldEntity) {
                // The position in the chosen list is the zero-based level of the tapped entry.
                val position: Int = adapterSel.findPosition(item)
                dataBinding.tvPrompt.text = when (position) {
                    0 -> "请选择区域"
                    1 -> "请选择子公司"
                    2 -> "请选择场区"
                    else -> "请选择"
                }
                //修改子列表数据
                AppScope.instance.launch(Dispatchers.Main) {
                    if (fieldTree != null && fieldTree.isNotEmpty()) {
                        val children = findTreeListByParentId(fieldTree, item.parentId)
                        adapter.setData(children)
                    } else {
                        val map: HashMap<String, Any> = hashMapOf()
                        map["parentId"] = item.parentId
                        // Position plus one is the tapped entry's own level, so together with its
                        // parentId this reloads the siblings it was chosen from.
                        map["level"] = (position + 1).toString()

                        val bean = loadFields?.invoke(map)
                        if (bean != null && bean.status == 200) {
                            adapter.setData(bean.data)
                        } else {
                            // 无结果或无提示信息时不再调整已选列表
                            val msg = bean?.message ?: return@launch
                            // When a message exists it is shown, and the deeper picks are still
                            // removed below.
                            ToastUtils.showLong(msg)
                        }
                    }
                    //移除之后的选择
                    if (position != adapterSel.getItemCount() - 1) {
                        val removeItems = ArrayList<FieldEntity>()
                        for (i in position + 1 until adapterSel.getItemCount()) {
                            val field = adapterSel.data.get(i)
                            field.isSelected = false
                            removeItems += field
                        }
                        // Collected first and removed in one call so that indexes do not shift
                        // during the loop.
                        adapterSel.removeData(*removeItems.toTypedArray())
                    }
                }
            }
        })

        dataBinding.recyclerViewSel.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        dataBinding.recyclerViewSel.adapter = this.adapterSel

        dataBinding.tvCancel.setOnClickListener { this@BottomFieldSelectorDialog.dismiss() }
        dataBinding.tvConfirm.setOnClickListener {
            // The path length is checked against minLevel; for example, one pick with minLevel 2
            // only shows a toast.
            if (adapterSel.getItemCount() >= minLevel) {
                callback?.onCompleted(adapterSel.data)
                this@BottomFieldSelectorDialog.dismiss()
            } else {
                ToastUtils.showLong("不能小于" + minLevel + "级")
            }
        }
        // "不限" clears the whole path, resets the list to the top level, reports onClear and closes
        // the dialog.
        dataBinding.tvAllArea.setOnClickListener {
            for (entity in adapterSel.data) {
                entity.isSelected = false
            }
            adapterSel.setData(null)
            dataBinding.recyclerViewSel.visibility = View.GONE

            if (fieldTree == null || fieldTree.isNullOrEmpty()) {
                // "-1" with level "1" is the same top-level request that initData makes.
                loadFields("-1", "1")
            } else {
                adapter.setData(fieldTree)
            }
            callback?.onClear()
            dismiss()
        }
        dataBinding.tvAllArea.visibility = if (isShowAllBtn) View.VISIBLE else View.GONE

    }

    private fun initData() {
        if (fieldTree == null || fieldTree.isNullOrEmpty()) {
            loadFields("-1", "1")  //加载数据
        } else {
            adapter.setData(fieldTree)
        }
    }

    interface Callback {
        /**
         * Default empty bodies let callers override only the events they need.
         */
        fun onClick(result: List<FieldEntity>) {}
        fun onCompleted(result: List<FieldEntity>) {}
        fun onClear() {}
    }

    /**
     * 从树形结构的整体数据中找到所要的目标资料
     */
    suspend fun findTreeListByParentId(fieldTree: List<FieldEntity>?, parentId: String?): List<FieldEntity>? {
        // Searches depth first on Default and returns the children of the first node whose value
        // equals parentId; if the node matching "A" has children [A1, A2], the call with "A"
        // returns [A1, A2].
        return withContext(Dispatchers.Default) {
            if (fieldTree == null || fieldTree.isEmpty()) {
                return@withContext null
            }
            if (parentId == null || parentId.isBlank()) {
                return@withContext null
            }
            // "-1" is the top-level sentinel, so the whole tree is returned as the first level.
            if (parentId.equals("-1")) {
                return@withContext fieldTree
            }
            fieldTree?.forEach { tree ->
                if (tree.value.equals(parentId)) {
                    return@withContext tree.children
                }
                // Each recursive call makes its own withContext switch; a null result means the
                // branch had no match, and the search moves on to the next sibling.
                val findTree = findTreeListByParentId(tree.children, parentId)
                if (findTree != null) {
                    return@withContext findTree
                }
            }
            null
        }
    }

    private fun loadFields(parentId: String, level: String) {
        // Launched on Main and not awaited, so the list changes only when the lambda returns. A
        // null lambda or a null bean leaves the list unchanged, and a non-200 status shows the
        // message only when one is present.
        AppScope.instance.launch(Dispatchers.Main) {
            val map: HashMap<String, Any> = hashMapOf()
            map["parentId"] = parentId
            map["level"] = level
            loadFields?.invoke(map)?.also {
                if (it.status == 200) {
                    adapter.setData(it.data)
                } else {
                    it.message?.also { msg -> ToastUtils.showLong(msg) }
                }
            }
        }
    }
}
