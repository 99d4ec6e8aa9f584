/*
 * View model for a task-handling screen that holds the task and its display texts, loads a symptom
 * dictionary for the task's line status, shows it as a sorted choice dialog and uploads image
 * files. A getPartsInfors call with no stored map only fetches and posts the dictionary into
 * partsResponse. A later call then opens the dialog, which is built once and toggled on each call.
 * A tap in the dialog writes both selectedItemText and selectedKey.
 */
package com.solmetix.track.ui.mytask.taskdeal.deal

import android.view.View
import android.widget.AdapterView
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.common.http.api.UpLoadUtil
import com.solmetix.common.http.exception.ExceptionEngine
import com.solmetix.track.entity.OfflineCase
import com.solmetix.track.entity.TaskDetailsBean
import com.solmetix.track.http.api.ExtranetServiceApi
import com.solmetix.track.widget.SelectDialog
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.GsonUtils
import unnamed.StringUtils
import unnamed.StyleRes2

class MyTaskDealModle : BaseMvvmViewModel() {
    val taskDetail = ObservableField<TaskDetailsBean>()
    val lineStatusText = ObservableField<String>()
    val faultText = ObservableField<String>()
    val loadingFlag = ObservableField<Boolean>(false)
    val selectedItemText = ObservableField<String>()
    var selectedKey: String? = null//弹框选中的key

    val partsResponse by lazy {
        MediatorLiveData<OfflineCase>()
    }

    /**
     * 加载数据字典
     */
    fun getPartsInfors(activity: BaseMvvmActivity<*, *>) {
        // Fetching happens only while no dictionary map is stored, and that call ends after
        // posting the result, so the dialog opens on a later call.
        if (partsResponse == null || partsResponse.value == null || partsResponse.value!!.barpCarPartsMap == null) {
            var type: String? = ""
            taskDetail.get()?.lineStatus?.let {
                // The status passes through toInt before being turned back into a string; with no
                // lineStatus the type stays empty.
                type = it.toInt().toString()
            }
            launchOnlyresult({
                ExtranetServiceApi.instance.getMyTaskSymptomType("V2", type!!)
            }, {
                partsResponse.postValue(it)
            }, {

            }, true)

        } else {
            showSymptomDialog(activity, partsResponse.value?.barpCarPartsMap)
        }
    }

    /**
     * Orders the dictionary keys shown in the dialog by delegating to StringUtils.compare.
     */
    private class SortedKeyComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            return StringUtils.compare(o1, o2)
        }
    }

    /**
     * Built on first use and then reused, so its options stay those of the first partsMap it was
     * given.
     */
    private var selectDialog: SelectDialog? = null
    /**
     * 弹出选择框
     */
    fun showSymptomDialog(activity: BaseMvvmActivity<*, *>, partsMap: Any?) {
        if (selectDialog == null) {
            val optionTexts = mutableListOf<String>()
            val optionKeys = mutableListOf<String>()
            if (partsMap != null) {
                val partKeys = mutableListOf<String>()
                // Serialising through Gson and reparsing as JSONObject lets any map or object be
                // read as key/value pairs, with each value shown via toString.
                val jsonObject: JSONObject = JSONObject(GsonUtils.toJson(partsMap))
                val keys: Iterator<String> = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    partKeys.add(key)
                }
                if (partKeys.size > 1) {
                    partKeys.sortWith(SortedKeyComparator())
                }

                // The two lists share indexes, so a clicked position picks both: keys b and a sort
                // to a, b, and position 1 gives key b and its text.
                for (key in partKeys) {
                    optionTexts.add(jsonObject.get(key).toString())
                    optionKeys.add(key)
                }
            }
            selectDialog = SelectDialog(activity, StyleRes2.TrackPhotoChooseWindowStyle, object : SelectDialog.SelectDialogListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    selectedItemText.set(optionTexts[position])
                    selectedKey = optionKeys[position]
                }
            }, optionTexts)

        }
        // Each call flips visibility, hiding an open dialog and showing a closed one.
        selectDialog?.apply {
            when {
                this.isShowing -> dismiss()
                else -> show()
            }
        }

    }

    /**
     * Returns the uploaded file's URL only when the HTTP call succeeds and the body status is 200;
     * otherwise it returns null.
     */
    suspend fun uploadImage(file: String?): String? = withContext(Dispatchers.IO) {
        if (file == null) {
            return@withContext null
        }
        try {
            val uploadRequestBody = UpLoadUtil.getUploadBarPatrolRequestBody_A(file)
            // execute blocks the thread, which is why the body runs on Dispatchers.IO.
            val uploadPhoto = ExtranetServiceApi.instance.upload(uploadRequestBody).execute()
            if (uploadPhoto.isSuccessful) {
                if (uploadPhoto.body()?.status == 200) {
                    return@withContext uploadPhoto.body()?.data?.url
                }
            }
        } catch (e: Exception) {
            // The exception is turned into a message and toasted, and the method then falls
            // through to return null.
            ToastUtils.showLong(ExceptionEngine.handleException(e))
        }
        return@withContext null
    }
}
