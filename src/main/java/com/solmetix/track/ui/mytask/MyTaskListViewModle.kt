/*
 * Holds the filter state and request logic for a paged task list, along with the pickers that
 * change those filters. Each picker writes its choice into the filter fields and then calls
 * getMyTaskList(1, true). That call sends only the non-null filters, posts the page to
 * mTaskListResponse, and also fires a second query with handleStatus flipped into mTaskListCount.
 * The area tree and the trouble-type enum are fetched into LiveData on first use and read from
 * there on later calls. Each *Visible flag is posted false just before its picker opens and true
 * when it closes.
 */
package com.solmetix.track.ui.mytask

import android.view.View
import android.widget.AdapterView
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.lxj.xpopup.XPopup
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.track.R
import com.solmetix.track.entity.AreaLevel
import com.solmetix.track.entity.LineTrobuleBean
import com.solmetix.track.entity.LineTrobuleEnum
import com.solmetix.track.entity.MyTaskList
import com.solmetix.track.entity.ReqAreaLevel
import com.solmetix.track.http.api.ExtranetServiceApi
import com.solmetix.track.popup.Pop_SelectPlace3
import com.solmetix.track.ui.mytask.taskdeal.TaskListBottomPopView
import com.solmetix.track.widget.SelectDialog
import org.json.JSONObject
import unnamed.ApiEndpoints
import unnamed.JsonUtil
import unnamed.UserSession
import com.blankj.utilcode.util.StringUtils

class MyTaskListViewModle : BaseMvvmViewModel() {
    /**
     * Created on the first showAreaPopup call from the list passed then; lists passed on later
     * calls are not used.
     */
    private var areaPopup:Pop_SelectPlace3? = null

    var deviceTypeDialog: SelectDialog? = null
    var warningLevelDialog: SelectDialog? = null
    var taskPopView: TaskListBottomPopView? = null

    /**
     * Cached area tree: once it holds a value, getRoomTypeUnitTree_TrackCheck opens the popup from
     * it instead of requesting again.
     */
    val mListResponse by lazy { MediatorLiveData<List<AreaLevel>>() }
    val areaText = ObservableField<String>()
    /**
     * Posted false right before the popup opens and true from its dismiss listener, so observers
     * can follow whether the picker is open.
     */
    val areaPopupVisible= MediatorLiveData<Boolean>()
    val deviceTypeVisible= MediatorLiveData<Boolean>()
    val deviceTypeText = ObservableField<String>()
    val warningLevelVisible= MediatorLiveData<Boolean>()
    val warningLevelText = ObservableField<String>()
    val taskPopVisible=MediatorLiveData<Boolean>()
    val taskTypeText = ObservableField<String>()
    val loadingVisible= MediatorLiveData<Boolean>()

    /**
     * Overwritten by every getMyTaskList call with the page it requests.
     */
    var page =1//当前页码
    var regionId:String?=null
    var areaId:String?=null
    var fieldId:String?=null
    var segmentId:String?=null
    var unitId:String?=null
    /**
     * Starts at 0 and is always sent when non-null; the count query sends the opposite status.
     */
    var handleStatus:Int?= 0
    var deviceVersion:String?=null
    var warnGrade:String?=null
    var lineStatus:Int?=null
    var troubleType:String?=null
    var smallProblemCode:String?=null
    val mTaskListResponse by lazy { MediatorLiveData<MyTaskList>() }
    /**
     * Receives the result of the flipped-status query started by initMyTaskListCount, not the
     * displayed page.
     */
    val mTaskListCount by lazy { MediatorLiveData<MyTaskList>() }
    val lineTrobuleEnumResponse by lazy { MediatorLiveData<LineTrobuleEnum>() }

    /**
     * Copies the map so that changing handleStatus here leaves the caller's list query untouched.
     * If the incoming handleStatus is 0, the count uses 1. Any other value, including a missing
     * key (get returns null, which is not equal to 0), makes the count use 0.
     */
    fun initMyTaskListCount(vistMap: HashMap<String, Any>){
        val countParams=HashMap<String, Any>()
        countParams.putAll(vistMap)
        if (vistMap.get("handleStatus")==0){
            countParams["handleStatus"]=1
        }else{
            countParams["handleStatus"]=0
        }
        // Uses the same launcher argument order as getMyTaskList but passes false where that call
        // passes showLoading; a failure leaves mTaskListCount unchanged.
        launchOnlyresult({ ExtranetServiceApi.instance.getMyTaskList(countParams) },{mTaskListCount.postValue(it)},{},false)
    }

    /**
     * Builds the tree shown by showPopw. The root "全部" has a null key, the online node has key "1"
     * and the offline node has key "0". A chosen path's first key becomes lineStatus, its second
     * becomes troubleType and its third becomes smallProblemCode. Missing maps simply leave their
     * node out, so a null argument yields only the root.
     */
    fun buildLineTrobuleList(data: LineTrobuleEnum?): MutableList<LineTrobuleBean> {
        val listData= mutableListOf<LineTrobuleBean>()
        listData.add(LineTrobuleBean(null,"全部"))
        if (data?.onLineMap!=null){
            //获取在线问题 显示
            val onLineData = LineTrobuleBean("1","在线问题")
            val onLineChildListData= mutableListOf<LineTrobuleBean>()
            onLineChildListData.add(LineTrobuleBean(null, "全部在线"))

            // Round-trips the map through JSON so its entries can be walked as string keys; each
            // value is turned into its display text with toString.
            val jsonObject = JSONObject(JsonUtil.toJson(data.onLineMap))
            val onLineKeys: Iterator<String> = jsonObject.keys()
            while (onLineKeys.hasNext()) {
                val key = onLineKeys.next()
                onLineChildListData.add(LineTrobuleBean(key, jsonObject[key].toString()))
            }
            onLineData.children=onLineChildListData
            listData.add(onLineData)
        }
        if (data?.offLineMap!=null){
            //获取离线问题  显示
            val offLineData = LineTrobuleBean("0","离线问题")
            val offLineChildListData= mutableListOf<LineTrobuleBean>()
            offLineChildListData.add(LineTrobuleBean(null, "全部离线"))

            val offLineObj = JSONObject(JsonUtil.toJson(data.offLineMap))
            // Only the two nested maps named here are read from offLineMap; any other key in it is
            // ignored.
            if (offLineObj.has("carOffLineMap")){
                //获取小车离线
                val carOffLine = LineTrobuleBean(null, "小车离线")
                offLineChildListData.add(carOffLine)

                val carJson = offLineObj.getJSONObject("carOffLineMap")
                val carOffListData=mutableListOf<LineTrobuleBean>()
                val carOffLineKeys: Iterator<String> = carJson.keys()
                while (carOffLineKeys.hasNext()){
                    val key= carOffLineKeys.next()
                    carOffListData.add(LineTrobuleBean(key, carJson[key].toString()))
                }
                carOffLine.children=carOffListData
            }
            if (offLineObj.has("soundOffLineMap")){
                //获取声音设备离线
                val soundOffLine = LineTrobuleBean(null, "声音设备离线")
                offLineChildListData.add(soundOffLine)
                val soundJson=offLineObj.getJSONObject("soundOffLineMap")
                val soundOffListData = mutableListOf<LineTrobuleBean>()
                val soundOffLineKeys: Iterator<String> = soundJson.keys()
                while (soundOffLineKeys.hasNext()){
                    val key = soundOffLineKeys.next()
                    soundOffListData.add(LineTrobuleBean(key, soundJson[key].toString()))
                }
                soundOffLine.children=soundOffListData
            }
            offLineData.children=offLineChildListData
            listData.add(offLineData)
        }
        return listData
    }

    /**
     * Builds the dialog once, then toggles it: a second call while it is open closes it. The label
     * and key arrays are matched by index, so they must stay the same length and order.
     */
    fun showDeviceTypeDialog(activity: BaseMvvmActivity<*,*>){
        if (deviceTypeDialog==null)  {
            val deviceType = StringUtils.getStringArray(R.array.track_device_type).toList()
            val deviceTypeKeys = StringUtils.getStringArray(R.array.track_device_type_key).toList()
            deviceTypeDialog = SelectDialog(activity,R.style.TrackPhotoChooseWindowStyle, object : SelectDialog.SelectDialogListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    deviceTypeText.set(deviceType.get(position))
                    // The "全部" label clears the filter instead of sending its key.
                    if (deviceTypeText.get().equals("全部")){
                        deviceVersion= null
                    }else{
                        deviceVersion=deviceTypeKeys.get(position)
                    }
                    // A new filter always restarts at page 1.
                    getMyTaskList(1,true)

                }
            },deviceType).apply {
                setOnDismissListener {
                    deviceTypeVisible.postValue(true)
                }
            }
        }
        // Opening posts false first; closing goes through dismiss, whose listener posts true.
        deviceTypeDialog?.let { dialog ->
            if (dialog.isShowing){
                dialog.dismiss()
            }else{
                deviceTypeVisible.postValue(false)
                dialog.show()
            }
        }
    }

    /**
     * Created once, so the listData from the first call stays in use. The callback gets the chosen
     * path, root first, and its length decides which fields are set. Any other length leaves the
     * filters unchanged but still reloads page 1.
     */
    fun showPopw(activity: MyTaskListActivity,listData:MutableList<LineTrobuleBean>){
        if (taskPopView == null) {
            taskPopView = XPopup.Builder(activity)
                .hasShadowBg(false)
                .asCustom(
                    TaskListBottomPopView(activity,"请选择问题类型",listData, { mutableList: MutableList<LineTrobuleBean>, position: Int ->
                        when(mutableList.size){
                            1->{
                                lineStatus=null
                                troubleType=null
                                smallProblemCode=null
                                taskTypeText.set("全部")
                            }
                            2->{
                                // Keys "1" and "0" parse to the line status; a null key gives
                                // null.
                                lineStatus=mutableList.get(0).key?.toInt()
                                troubleType=mutableList.get(1).key
                                smallProblemCode=null
                                taskTypeText.set(mutableList.get(1).value)
                            }
                            3->{
                                lineStatus=mutableList.get(0).key?.toInt()
                                troubleType=mutableList.get(1).key
                                smallProblemCode=mutableList.get(2).key
                                taskTypeText.set(mutableList.get(2).value)
                            }
                        }
                        taskPopView?.dismiss()
                        getMyTaskList(1,true)
                    }) {
                        // The second callback passed to TaskListBottomPopView posts true here.
                        taskPopVisible.postValue(true)
                    }) as TaskListBottomPopView
        }
        // Unlike the other pickers, this one does not toggle: each call posts false and shows the
        // popup.
        if (taskPopView!=null){
            taskPopVisible.postValue(false)
            taskPopView?.show()
        }
    }

    /**
     * Follows the same build-once-then-toggle pattern as showDeviceTypeDialog, with warnGrade as
     * the filter.
     */
    fun showWarningLevelDialog(activity: BaseMvvmActivity<*,*>){
        if (warningLevelDialog==null)  {
            val warningLevel = StringUtils.getStringArray(R.array.track_warning_level).toList()
            // Labels and keys are matched by position, so the two arrays must line up.
            val warningLevelKeys = StringUtils.getStringArray(R.array.track_warning_level_key).asList()
            warningLevelDialog = SelectDialog(activity,R.style.TrackPhotoChooseWindowStyle, object : SelectDialog.SelectDialogListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    warningLevelText.set(warningLevel.get(position))
                    if (warningLevelText.get().equals("全部")){
                        warnGrade= null
                    }else{
                        warnGrade=warningLevelKeys.get(position)
                    }
                    getMyTaskList(1,true)

                }
            },warningLevel).apply {
                setOnDismissListener {
                    warningLevelVisible.postValue(true)
                }
            }
        }
        warningLevelDialog?.let { dialog ->
            if (dialog.isShowing){
                dialog.dismiss()
            }else{
                warningLevelVisible.postValue(false)
                dialog.show()
            }
        }
    }

    /**
     * The popup and its listener are set up only when it does not exist yet. Later calls just open
     * or close it.
     */
    fun showAreaPopup(activity: BaseMvvmActivity<*,*>,list: List<com.solmetix.track.entity.AreaLevel>?){
        if (areaPopup==null){
            areaPopup=Pop_SelectPlace3(activity,list).apply {
                setOnDismissListener {
                    areaPopupVisible.postValue(true)
                }
            }
            areaPopup?.setSelectListener(object : Pop_SelectPlace3.SelectDataListener{
                override fun selectComplate(
                    area1: com.solmetix.track.entity.AreaLevel?,
                    area2: com.solmetix.track.entity.AreaLevel?,
                    area3: com.solmetix.track.entity.AreaLevel?,
                    area4: com.solmetix.track.entity.AreaLevel?,
                    area5: com.solmetix.track.entity.AreaLevel?
                ) {
                    // Builds a slash-joined label from the chosen levels and sets each id field,
                    // clearing the ids for levels that were not chosen so no earlier selection
                    // remains.
                    val name=StringBuilder()
                    regionId=area1?.regionNum
                    name.append(area1?.regionName)
                    if (area2!=null){ area2.regionNum.also { areaId = it }
                        name.append("/").append(area2.regionName)
                    }else{
                        areaId=null
                    }
                    if (area3!=null){ area3.regionNum.also { fieldId = it }
                        name.append("/").append(area3.regionName)
                    }else{
                        fieldId=null
                    }
                    // Keeps only the text after the last underscore, for example "A_B_12" becomes
                    // "12". With no underscore, lastIndexOf gives -1, so the whole string is kept.
                    if (area4!=null){ area4.regionNum?.let { it.substring(it.lastIndexOf('_') + 1) }.also { segmentId = it }
                        name.append("/").append(area4.regionName)
                    }else{
                        segmentId=null
                    }
                    if (area5!=null){ area5.regionNum.also { unitId = it }
                        name.append("/").append(area5.regionName)
                    }else{
                        unitId=null
                    }
                    areaText.set(name.toString())
                    getMyTaskList(1,true)
                }
            })
        }
        areaPopup?.let { popup ->
            if (popup.isShowing){
                popup.dismiss()
            }else{
                areaPopupVisible.postValue(false)
                // Anchors the popup on the first child of the activity's content view.
                popup.showUpContainsViewNoScale(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
            }
        }
    }

    /**
     * When no enum is cached yet, this call only starts the request and posts the result. The
     * popup opens on a later call, built from the cached value.
     */
    fun getLineTrobuleEnum(activity: MyTaskListActivity) {
        if (lineTrobuleEnumResponse.value!=null) {
            showPopw(activity, buildLineTrobuleList(lineTrobuleEnumResponse.value))
        }else{
            launchOnlyresult({ ExtranetServiceApi.instance.getLineTrobuleEnum() }, {lineTrobuleEnumResponse.postValue(it)},{})
        }
    }

    /**
     * Puts page, a fixed limit of 10 and jobNo into the query map, plus only the filters that are
     * non-null, so cleared filters are left out entirely. The count query starts before the list
     * query.
     */
    fun getMyTaskList(pageNum:Int,showLoading:Boolean) {
        page=pageNum
        val vistMap=HashMap<String,Any>()
        vistMap["page"]=page
        vistMap["limit"]=10
        regionId?.let { vistMap.put("regionId", it) }
        areaId?.let { vistMap.put("areaId", it) }
        fieldId?.let { vistMap.put("fieldId", it) }
        segmentId?.let { vistMap.put("segmentId", it) }
        unitId?.let { vistMap.put("unitId", it) }
        handleStatus?.let { vistMap.put("handleStatus", it) }
        deviceVersion?.let { vistMap.put("deviceVersion", it) }
        warnGrade?.let { vistMap.put("warnGrade", it) }
        lineStatus?.let { vistMap.put("lineStatus", it) }
        troubleType?.let { vistMap.put("troubleType", it) }
        smallProblemCode?.let { vistMap.put("smallProblemCode", it) }
        // jobNo is always read from the current session at request time.
        vistMap["jobNo"]=UserSession.getInstance().jobNo
        initMyTaskListCount(vistMap)
        // A failure posts null, so observers must handle a null list result.
        launchOnlyresult({ ExtranetServiceApi.instance.getMyTaskList(vistMap) },{mTaskListResponse.postValue(it)},{mTaskListResponse.postValue(null)},showLoading)
    }

    /**
     * Works like getLineTrobuleEnum: while nothing is cached, it requests the tree for the given
     * level and parent and only posts it; the popup opens on a later call.
     */
    fun getRoomTypeUnitTree_TrackCheck(activity: BaseMvvmActivity<*,*>,level:String,parentId:String?) {
        if (mListResponse.value==null) {
            if (ApiEndpoints.getInstance().isAllowed("GDGetListDataForTree")){
                return
            }
            val reqArea = ReqAreaLevel()
            // level is sent as a string; a null parentId is passed through unchanged.
            reqArea.level = "" + level
            reqArea.parentId = parentId
            launchOnlyresult({ ExtranetServiceApi.instance.GDgetListDataForTree(reqArea) }, {mListResponse.postValue(it)},{},false)
        }else{
            showAreaPopup(activity, mListResponse.value)
        }
    }

}
