/*
 * Backs a task-handling form in which the user enters a handling measure and a symptom remark,
 * says whether a part was replaced and attaches photos. Tapping the part selector asks the view
 * model for part data, and the partsResponse observer then opens the symptom dialog with it. Each
 * photo uploads as soon as it is added, and its URL is stored under its local path. fillParams
 * later reads the view model, the grid's current photos and those stored URLs to fill the caller's
 * request map.
 */
package com.solmetix.track.ui.mytask.taskdeal.deal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.common.base.baseactivity.BaseMvvmFragment
import com.solmetix.track.BR
import com.solmetix.track.R
import com.solmetix.track.databinding.TrackFragmentMytaskdealBinding
import com.solmetix.track.entity.OfflineCase
import com.solmetix.track.entity.TaskDetailsBean
import com.solmetix.track.widget.SelectPhotoView
import kotlinx.coroutines.launch

class MyTaskDealFragment :
    BaseMvvmFragment<TrackFragmentMytaskdealBinding, MyTaskDealModle>(R.layout.track_fragment_mytaskdeal,
        BR.viewModel, BR.clickListener) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Responses without a parts map open no dialog; getPartsInfors in onClick is what triggers
        // this observer.
        viewModel.partsResponse.observe(this,
            Observer<OfflineCase>() {
                it?.barpCarPartsMap?.let {
                    viewModel.showSymptomDialog(activity as BaseMvvmActivity<*, *>, it)
                }
            })
        initPhotoView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the fragment has no activity, the method returns before the photo view gets the
        // result.
        dataBinding.selectPhotoView.onActivityResult(requestCode,
            resultCode,
            data,
            activity ?: return)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selectPart -> {//选择零件
                viewModel.getPartsInfors(activity as BaseMvvmActivity<*, *>)
            }
        }
    }

    /**
     * Rebuilds the list on every call. For example, grid [a, b, c] with b still uploading gives
     * "urlA,urlC". It returns null when no photo has a URL yet.
     */
    fun joinImagePaths():String?{
        // The URLs follow the grid's photos in order; a photo still uploading has none yet.
        photoPaths.clear()
        dataBinding.selectPhotoView.getImages().forEach { p -> uploadedUrls[p]?.let { photoPaths.add(it) } }
        if(photoPaths.size > 0){
            val sb = StringBuilder()
            photoPaths.forEach {
                sb.append(it)
                sb.append(",")
            }
            // Drops the trailing comma left by the loop.
            return sb.substring(0, sb.length - 1)
        }
        return null
    }

    fun initPhotoView() {
        dataBinding.selectPhotoView.setSelectPhotoListener(object : SelectPhotoView.SelectPhotoListener {
            override fun deleteImage(url: String?, index: Int) {
                // joinImagePaths reads the grid's photos, so a deleted photo drops out there.
            }

            override fun notifyAddImage(path: String, index: Int) {
                // Each added photo uploads in its own coroutine, so several uploads can run at
                // once.
                launch {
                    val url = viewModel.uploadImage(path)
                    if (url.isNullOrBlank()) {
                        ToastUtils.showShort("图片上传失败")
                        // Uploads may end out of order, so the photo is found by its path.
                        val slot = dataBinding.selectPhotoView.getImages().indexOf(path)
                        if (slot >= 0) dataBinding.selectPhotoView.removeImageAt(slot)
                    } else {
                        uploadedUrls[path] = url
                    }
                }
            }

            override fun selectPhoto() {
                dataBinding.selectPhotoView.requestPermissions(activity ?: return)
            }
        })
        // The listener is registered before the grid is set up; with no activity, setup is
        // skipped.
        dataBinding.selectPhotoView.setupPhotoGrid(activity ?: return, 5)
    }

    /**
     * Validation gates only the replParts and parts keys; handleMeasure, remark and imgUrl are
     * added whenever they have values. When loadingFlag is true, replParts is 1 and parts is the
     * selected key; otherwise replParts is 0.
     */
    fun fillParams(map:HashMap<String, Any>){
        if(validateInput()){
            if(viewModel.loadingFlag.get() == true){
                //是否更换零件，1是0否
                map.put("replParts", 1)
                //更换零件id
                viewModel.selectedKey?.let { map.put("parts", it) }
            }else{
                map.put("replParts", 0)
            }
        }

        //处理措施
        viewModel.lineStatusText.get()?.let { map.put("handleMeasure", it) }
        //填写现象
        viewModel.faultText.get()?.let { map.put("remark", it) }
        //上传通过url拼接好的
        joinImagePaths()?.let { map.put("imgUrl", it) }
    }

    /**
     * Checks run in order and stop at the first failure, so only one message is shown per call.
     */
    fun validateInput():Boolean{
        if(TextUtils.isEmpty(viewModel.lineStatusText.get())){
            ToastUtils.showLong("请输入处理措施")
            return false
        }
        if(!dataBinding.rbToggle.isChecked && !dataBinding.rbChangeNo.isChecked){
            ToastUtils.showLong("请选择是否更换零件")
            return false
        }
        if(viewModel.loadingFlag.get() == true && TextUtils.isEmpty(viewModel.selectedItemText.get())){
            ToastUtils.showLong("请选择更换的零件")
            return false
        }
        return true
    }

    val photoPaths:MutableList<String> = mutableListOf()
    /**
     * Maps a local photo path to its uploaded URL; entries stay after deletion, and joinImagePaths
     * filters them against the grid.
     */
    private val uploadedUrls = HashMap<String, String>()

    fun setTaskDetails(task: TaskDetailsBean?){
        viewModel.taskDetail.set(task)
    }


    /**
     * Uploads each photo's file in grid order and returns at the first blank result.
     */
    private suspend fun uploadImages(){
        (activity as BaseMvvmActivity<*, *>?)?.showLoading()

        dataBinding.selectPhotoView.getPhotos().forEach {
            val pathOrUrl = viewModel.uploadImage(it.file)
            if(pathOrUrl.isNullOrBlank()){
                ToastUtils.showShort("图片上传失败")
                return
            }
        }

        (activity as BaseMvvmActivity<*, *>?)?.finishLoading()
    }
}
