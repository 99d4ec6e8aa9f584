/*
 * Shows a bottom-docked, screen-wide dialog where the user drills down through up to three area
 * levels: region, then subsidiary or district, then field. Each level's list is fetched from
 * EartagServiceApi after the previous pick. The main adapter shows the current level's choices,
 * and selectedAdapter holds the picks so far in a horizontal row. levelLists caches each fetched
 * level so that tapping an earlier pick redisplays it without a request. maxLevel sets how many
 * levels are used and which one comes first, and results reach the caller through Callback.
 */
package com.solmetix.eartag.widget.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.adapter.BaseBindingAdapter
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.exception.ExceptionEngine
import com.solmetix.common.http.response.BaseFlowCollector
import com.solmetix.eartag.BR
import com.solmetix.eartag.databinding.EartagDialogAreaSelectorBinding
import com.solmetix.entity.EartagAreaEntity
import com.solmetix.http.EartagServiceApi
import java.net.ConnectException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import unnamed.AppScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.LayoutIds
import unnamed.UserSession
import unnamed.StyleIds

/**
 * maxLevel has to be 1, 2 or 3 to match the loaders' slot arithmetic. minLevel is the fewest picks
 * the confirm button accepts. codes seeds the top-level request when maxLevel is 1 or 2 and is
 * ignored for 3.
 */
@InternalCoroutinesApi
class EartagAreaSelectorDialog @JvmOverloads constructor(
    activity: AppCompatActivity,
    dialogTitle: String? = null,
    private val maxLevel: Int,
    minLevel: Int,
    private val codes: List<String>? = null,
    isShowAllArea: Boolean,
    isCancelable: Boolean = true,
    isCancelOutside: Boolean = true,
    callback: Callback? = null
) : Dialog(activity, StyleIds.DialogStyle_Bottom), RadioGroup.OnCheckedChangeListener {

    /**
     * Assigned in setupViews, which init runs before any loader or setContentView reads it.
     */
    private lateinit var dataBinding: EartagDialogAreaSelectorBinding
    /**
     * One slot per level, top level at index 0. Regions go to slot 0, subsidiaries or districts to
     * size-2, and fields to size-1. For example, with maxLevel 2 the district list sits in slot 0
     * and fields in slot 1.
     */
    private val levelLists = arrayOfNulls<List<EartagAreaEntity>>(maxLevel)

    /**
     * Lists the choices of the level currently being picked. The BR ids name the binding variables
     * that receive each item and its click listener.
     */
    private val adapter: BaseBindingAdapter<EartagAreaEntity> by lazy {
        BaseBindingAdapter(LayoutIds.eartag_dialog_area_selector_item, BR.itemData, BR.itemClickListener)
    }

    /**
     * Holds the picks in level order, so a pick's position equals its levelLists index;
     * ParentItemListener relies on this.
     */
    private val selectedAdapter: BaseBindingAdapter<EartagAreaEntity> by lazy {
        BaseBindingAdapter(LayoutIds.eartag_dialog_area_selector_item_sel, BR.itemData, BR.itemClickListener)
    }

    /**
     * setupViews must run before loadLevel because the loaders write to dataBinding views.
     */
    init {
        setupViews(activity, dialogTitle, maxLevel, minLevel, isShowAllArea, callback)
        // Starts the request for the top level chosen by maxLevel.
        loadLevel(maxLevel, codes)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(dataBinding.root)
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay?.getMetrics(outMetrics)
            val params = window.attributes
            // The width is set to the display width in pixels so the bottom-gravity dialog spans
            // the screen.
            params.width = outMetrics.widthPixels
            window.attributes = params
        }
        setCancelable(isCancelable)
        setCanceledOnTouchOutside(isCancelOutside)
    }

    /**
     * Maps a level count to the loader for the top level; any other value loads nothing.
     */
    fun loadLevel(level: Int, list: List<String>?) {
        when (level) {
            1 -> loadChildField(list)
            2 -> loadCwComp(list)
            3 -> loadCwRegion()
        }
    }

    private fun setupViews(activity: AppCompatActivity, dialogTitle: String?, maxLevel: Int, minLevel: Int, isShowAllArea: Boolean, callback: Callback?) {
        dataBinding = DataBindingUtil.inflate(activity.layoutInflater, LayoutIds.eartag_dialog_area_selector, null, false)
        dataBinding.lifecycleOwner = activity
        dataBinding.setDialogTitle(dialogTitle)

        dataBinding.rgAreaType.setOnCheckedChangeListener(this)
        // When maxLevel <= minLevel, picking the last level completes the dialog on its own, so no
        // confirm button is shown.
        dataBinding.tvConfirm.visibility = if (maxLevel <= minLevel) View.GONE else View.VISIBLE
        dataBinding.recyclerView.apply {
            this@EartagAreaSelectorDialog.adapter.setItemListener(object : BaseBindingAdapter.OnItemListener<EartagAreaEntity> {
                override fun onClick(v: View, item: EartagAreaEntity) {
                    // Picks with the tapped item's parentCode came from the same level's list, so
                    // a new pick at a level replaces the old one instead of adding a second.
                    for (entity in selectedAdapter.data) {
                        if (entity.parentCode == item.parentCode) {
                            entity.selected = false
                            selectedAdapter.removeData(entity)
                        }
                    }
                    item.selected = true
                    selectedAdapter.addData(item)
                    with(dataBinding.recyclerViewSel) {
                        if (!isShown) {
                            visibility = View.VISIBLE
                        }
                    }

                    // For example, with maxLevel 3, a region pick makes the count 1 and loads
                    // subsidiaries or districts for its lastCode. A second pick makes it 2 and
                    // loads fields. The third pick reaches maxLevel and completes.
                    if (selectedAdapter.itemCount < maxLevel) {
                        if (maxLevel == 2) {
                            loadChildField(listOf(item.lastCode))
                        } else if (maxLevel == 3) {
                            if (selectedAdapter.itemCount == 1) {
                                loadCwComp(listOf(item.lastCode))
                            } else if (selectedAdapter.itemCount == 2) {
                                loadChildField(listOf(item.lastCode))
                            }
                        }
                    } else {
                        callback?.onCompleted(selectedAdapter.data)
                        dismiss()
                    }

                    // This also runs after onCompleted and dismiss, so the caller receives onClick
                    // for the final pick too.
                    callback?.onClick(selectedAdapter.data)
                }
            })
            adapter = this@EartagAreaSelectorDialog.adapter
        }

        dataBinding.recyclerViewSel.apply {
            this.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // ParentItemListener receives selectedAdapter as its own adapter, so its removals act
            // on the picks row.
            selectedAdapter.setItemListener(ParentItemListener(selectedAdapter, this@EartagAreaSelectorDialog))
            this.adapter = selectedAdapter
        }

        dataBinding.tvCancel.setOnClickListener { dismiss() }
        dataBinding.tvConfirm.setOnClickListener {
            // For example, with minLevel 2 and one pick, only the toast appears: fewer than 2
            // levels is refused.
            if (selectedAdapter.itemCount >= minLevel) {
                callback?.onCompleted(selectedAdapter.data)
                dismiss()
            } else {
                ToastUtils.showLong("不能小于${minLevel}级")
            }
        }
        // Clears every pick and puts the cached top-level list back before dismissing. If the same
        // dialog is shown again, it opens at the top level without a new request.
        dataBinding.tvAllArea.setOnClickListener {
            for (entity in selectedAdapter.data) {
                entity.selected = false
            }
            selectedAdapter.setData(null)
            dataBinding.recyclerViewSel.visibility = View.GONE
            dataBinding.tvPrompt.text = "请选择区域"

            adapter.setData(levelLists[0])
            callback?.onClear()
            dismiss()
        }

        dataBinding.tvAllArea.visibility = if (!isShowAllArea) View.GONE else View.VISIBLE
    }

    /**
     * Subsidiary and district lists differ, so changing the radio button discards all picks and
     * reloads the top level. For maxLevel 3 the region list is fetched again even though its
     * request takes no branch parameter.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        dataBinding.tvPrompt.visibility = View.VISIBLE
        selectedAdapter.setData(null)
        dataBinding.recyclerViewSel.visibility = View.GONE
        dataBinding.tvError.visibility = View.GONE
        when (maxLevel) {
            1 -> loadChildField(codes)
            2 -> loadCwComp(codes)
            3 -> loadCwRegion()
        }
    }

    // Retries up to twice on connection errors; any other failure is emitted as a bean with status 999.
    fun <T> requestFlow(block: suspend () -> BaseBean<T>): Flow<BaseBean<T>> {
        // flowOn runs block on the IO dispatcher. catch sits downstream of flowOn, so its fallback
        // bean is emitted in the collector's context. retry(2) allows three attempts in total.
        return flow<BaseBean<T>> {
            emit(block())
        }.retry(2) { cause ->
            cause is ConnectException
        }.flowOn(Dispatchers.IO)
            .catch { e: Throwable ->
                val weatherResult  = BaseBean<T>().apply {
                    status = 999
                    message = ExceptionEngine.handleException(e)
                }
                emit(weatherResult)
            }
    }

    /**
     * Runs on the main thread, hiding the list and showing the progress bar until one collector
     * callback replaces them.
     */
    private fun loadChildField(codes: List<String>?) = AppScope.global.launch(Dispatchers.Main) {
        dataBinding.tvPrompt.text = "请选择场区"
        dataBinding.recyclerView.visibility = View.GONE
        dataBinding.progressBar.visibility = View.VISIBLE

        requestFlow {
            val api = EartagServiceApi.getInstance()
            // With maxLevel above 1, codes is the single lastCode of the picked parent, so
            // firstOrNull and lastOrNull are the same value. With maxLevel 1 they come from the
            // constructor. A null or empty codes sends an empty string.
            if (maxLevel != 1) {
                if (dataBinding.rbSubsidiary.isChecked) {
                    api.getFields(hashMapOf<String, Any>(
                        "areaIds" to listOf(codes?.firstOrNull() ?: "")
                    ))
                } else {
                    api.getFieldsByDist(hashMapOf<String, Any>(
                        "districtCodes" to listOf(codes?.lastOrNull() ?: "")
                    ))
                }
            } else {
                // Only the single-level subsidiary path sends the session's job number instead of
                // a parameter map.
                val jobNo = UserSession.getInstance().jobNo
                if (dataBinding.rbSubsidiary.isChecked) {
                    api.getChildField(jobNo, codes?.firstOrNull() ?: "")
                } else {
                    api.getFieldsByDist(hashMapOf<String, Any>(
                        "districtCodes" to listOf(codes?.lastOrNull() ?: "")
                    ))
                }
            }
        }.collect(object : BaseFlowCollector<List<EartagAreaEntity>> {
            override fun onSuccess(t: List<EartagAreaEntity>?) {
                dataBinding.progressBar.visibility = View.GONE
                if (t.isNullOrEmpty()) {
                    dataBinding.tvError.visibility = View.VISIBLE
                    dataBinding.tvError.text = "暂无场区数据"
                } else {
                    dataBinding.recyclerView.visibility = View.VISIBLE
                }
                // Fields always fill the last slot. Each one gets the first requested code as
                // parentCode, the key the item click handler uses to replace a pick at this level.
                levelLists[levelLists.size - 1] = t?.map {
                    it.parentCode = codes?.firstOrNull()
                    it
                }
                adapter.setData(levelLists[levelLists.size - 1])
            }

            override fun onFailure(error: BaseBean<List<EartagAreaEntity>>?) {
                dataBinding.progressBar.visibility = View.GONE
                dataBinding.tvError.visibility = View.VISIBLE
                dataBinding.tvError.text = error?.message
                // The slot is cleared so ParentItemListener cannot later redisplay a list fetched
                // for a different parent.
                levelLists[levelLists.size - 1] = null
                adapter.setData(levelLists[levelLists.size - 1])
                error?.message?.let { ToastUtils.showLong(it) }
            }
        })
    }

    private fun loadCwComp(codes: List<String>?) = AppScope.global.launch(Dispatchers.Main) {
        dataBinding.tvPrompt.text = if (dataBinding.rbSubsidiary.isChecked) "请选择子公司" else "请选择片区"
        dataBinding.recyclerView.visibility = View.GONE
        dataBinding.progressBar.visibility = View.VISIBLE

        requestFlow {
            with(EartagServiceApi.getInstance()) {
                // A null codes becomes an empty list, and the same map goes to whichever endpoint
                // the radio button selects.
                val param = hashMapOf<String, Any>("regionCodes" to (codes ?: emptyList<String>()))
                if (dataBinding.rbSubsidiary.isChecked) getCwComp(param) else getDistrict(param)
            }
        }.collect(object : BaseFlowCollector<List<EartagAreaEntity>> {
            override fun onSuccess(t: List<EartagAreaEntity>?) {
                dataBinding.progressBar.visibility = View.GONE
                if (t.isNullOrEmpty()) {
                    dataBinding.tvError.visibility = View.VISIBLE
                    dataBinding.tvError.text = if (dataBinding.rbSubsidiary.isChecked) "暂无子公司数据" else "暂无片区数据"
                } else {
                    dataBinding.recyclerView.visibility = View.VISIBLE
                }
                // joinToString uses ", " as separator, so ["A", "B"] becomes "A, B". A single
                // picked region yields just its code.
                val joinedCodes = codes?.joinToString()
                levelLists[levelLists.size - 2] = t?.map {
                    it.parentCode = joinedCodes
                    it
                }
                adapter.setData(levelLists[levelLists.size - 2])
            }

            override fun onFailure(error: BaseBean<List<EartagAreaEntity>>?) {
                dataBinding.progressBar.visibility = View.GONE
                dataBinding.tvError.visibility = View.VISIBLE
                dataBinding.tvError.text = error?.message
                levelLists[levelLists.size - 2] = null
                adapter.setData(levelLists[levelLists.size - 2])
                error?.message?.let { ToastUtils.showLong(it) }
            }
        })
    }

    /**
     * Takes no codes and sends an empty parameter map. It is reached only when maxLevel is 3.
     */
    private fun loadCwRegion() = AppScope.global.launch(Dispatchers.Main) {
        dataBinding.tvPrompt.text = "请选择区域"
        dataBinding.recyclerView.visibility = View.GONE
        dataBinding.progressBar.visibility = View.VISIBLE

        requestFlow {
            EartagServiceApi.getInstance().getCwRegion(emptyMap<String, String>())
        }.collect(object : BaseFlowCollector<List<EartagAreaEntity>> {
            override fun onSuccess(t: List<EartagAreaEntity>?) {
                dataBinding.progressBar.visibility = View.GONE
                if (t.isNullOrEmpty()) {
                    dataBinding.tvError.visibility = View.VISIBLE
                    dataBinding.tvError.text = "暂无区域数据"
                } else {
                    dataBinding.recyclerView.visibility = View.VISIBLE
                }
                // Regions are stored as returned, so their parentCode is whatever the server sent.
                // Because every region shares that value, picking another region replaces the
                // first.
                levelLists[0] = t
                adapter.setData(levelLists[0])
            }

            override fun onFailure(error: BaseBean<List<EartagAreaEntity>>?) {
                dataBinding.progressBar.visibility = View.GONE
                dataBinding.tvError.visibility = View.VISIBLE
                dataBinding.tvError.text = error?.message
                // Unlike the other two loaders, a region failure shows only tvError and no toast.
                levelLists[0] = null
                adapter.setData(levelLists[0])
            }
        })
    }

    // Clicking a selected level shows that level's list again and drops the levels selected after it.
    private class ParentItemListener(
        private val adapter: BaseBindingAdapter<EartagAreaEntity>,
        private val dialog: EartagAreaSelectorDialog
    ) : BaseBindingAdapter.OnItemListener<EartagAreaEntity> {

        /**
         * Redisplays the tapped level's cached list and hides any error or progress left by a
         * later level's request.
         */
        override fun onClick(v: View, item: EartagAreaEntity) {
            // levelIndex is both the position in the selected row and the index into levelLists, so
            // the level's cached list is shown again without a network request.
            val levelIndex = adapter.findPosition(item)
            // Converts the position to an absolute level: 0 region, 1 subsidiary or district, 2
            // field. For example, with maxLevel 2 the first pick gives 0 + 3 - 2 = 1.
            when (levelIndex + 3 - dialog.maxLevel) {
                0 -> {
                    dialog.dataBinding.tvPrompt.text = "请选择区域"
                }
                1 -> {
                    val checkedButton = dialog.dataBinding.rbSubsidiary
                    dialog.dataBinding.tvPrompt.text = if (checkedButton.isChecked) "请选择子公司" else "请选择片区"
                }
                2 -> {
                    dialog.dataBinding.tvPrompt.text = "请选择场区"
                }
            }

            dialog.adapter.setData(dialog.levelLists[levelIndex])
            dialog.dataBinding.recyclerView.visibility = View.VISIBLE
            dialog.dataBinding.progressBar.visibility = View.GONE
            dialog.dataBinding.tvError.visibility = View.GONE
            // Tapping the last pick keeps every pick and only shows that level's list again.
            if (levelIndex == dialog.selectedAdapter.itemCount - 1) {
                return
            }
            val list = mutableListOf<EartagAreaEntity>()
            // Every pick after levelIndex is unselected and removed, so the next item tapped in the
            // list fills level levelIndex + 1.
            for (index in (levelIndex + 1) until dialog.selectedAdapter.itemCount) {
                val item = dialog.selectedAdapter.data[index]
                item.selected = false
                list.add(item)
            }
            // adapter here is the selectedAdapter passed in at construction, so this shortens the
            // picks row.
            adapter.removeData(*list.toTypedArray())
        }
    }

    /**
     * onClear follows the all-area reset, onClick follows each pick from the list with the current
     * picks, and onCompleted receives the picks when the level count or confirm check is met.
     */
    interface Callback {

        fun onClear()

        fun onClick(dataList: List<EartagAreaEntity>)

        fun onCompleted(completedList: List<EartagAreaEntity>)

    }
}
