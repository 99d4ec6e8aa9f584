/*
 * Collects a handling form for a voice-reported fault: a required measure text, a remark and
 * photos. Each photo added to the SelectPhotoView grid is uploaded at once through the view model.
 * The fragment keeps addedPaths (grid order) and uploadedUrls (local path to server URL) in step,
 * and rebuilds imagePaths after each finished upload or delete. validateMeasure checks the measure
 * field, and fillFormParams copies the fields and the comma-joined URLs into a caller's map.
 * Activity results are forwarded to the photo view.
 */
package com.solmetix.track.ui.mytask.taskdeal.voicedevice

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.common.base.baseactivity.BaseMvvmFragment
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackFragmentVoicedeviceDealBinding
import com.solmetix.track.widget.SelectPhotoView

import kotlinx.coroutines.launch

import unnamed.LayoutIds

/**  处理详情
 *  Y1设备，语音报故障
 */
class MyTaskVoiceDeviceDealFragment :
    BaseMvvmFragment<TrackFragmentVoicedeviceDealBinding, MyTaskVoiceDeviceDealModle>(
        LayoutIds.track_fragment_voicedevice_deal,
        BR.viewModel , BR.clickListener){

    /**
     * Server URLs of the uploaded photos, in the grid's order. It is rebuilt from addedPaths (the
     * grid's photos) and uploadedUrls whenever an upload ends or a photo is deleted.
     */
    var imagePaths: MutableList<String> = ArrayList() // 保存上传后的图片地址

    /**
     * Holds local paths in the grid's order. A path may appear more than once, so it is removed
     * one occurrence at a time.
     */
    private val addedPaths = ArrayList<String>()
    /**
     * Maps a local path to its server URL. An entry is kept while any copy of that path remains in
     * addedPaths.
     */
    private val uploadedUrls = HashMap<String, String>()

    /**
     * Walks addedPaths so the URLs follow grid order. A path still uploading has no entry and is
     * skipped, so imagePaths can be shorter than the grid. Example: added [a, b] with only b
     * uploaded gives [urlB].
     */
    private fun syncImagePaths() {
        imagePaths.clear()
        addedPaths.forEach { p -> uploadedUrls[p]?.let { imagePaths.add(it) } }
    }

    private var mCachedViews: HashMap<Any, Any>? = null
    override fun onClick(v: View?) {}

    override fun clearCache() {
        mCachedViews?.clear()
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initImageAdapter()
    }
    /**
     * Lets the photo view handle the result. This is skipped when the fragment has no activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val photoSelector = dataBinding.photoSelector
        activity?.let {
            photoSelector.onActivityResult(requestCode, resultCode, data, it)
        }
    }
    fun validateMeasure(): Boolean {
        // isEmpty treats null and "" alike, so an untouched field fails, while whitespace-only
        // text passes.
        if(TextUtils.isEmpty(viewModel.handleMeasure.get())){
            ToastUtils.showLong("请输入处理措施")
            return false
        }
        return true
    }
    /**
     * Adds only non-null values, and imgUrl is omitted when no upload has finished.
     */
    fun fillFormParams(formParams: HashMap<String, Any>) {
        viewModel.handleMeasure.get()?.let {
            formParams["handleMeasure"] = it
        }
        viewModel.remark.get()?.let {
            formParams["remark"] = it
        }
        joinImageUrls()?.let {
            formParams["imgUrl"] = it
        }
    }
    private fun uploadImages(){
        launch {
            activity?.let {
                (it as BaseMvvmActivity<*,*>).showLoading()
            }
            dataBinding.photoSelector.getPhotos().forEach {data->
                val url = viewModel.uploadImage(data.file)
                if (url == null || url.isBlank()) {
                    ToastUtils.showShort("图片上传失败")
                    return@launch
                }
            }
            activity?.let {
                (it as BaseMvvmActivity<*,*>).finishLoading()
            }
        }
    }
    /**
     * Example: ["u1","u2"] builds "u1,u2," and the trailing comma is cut to give "u1,u2". An empty
     * list gives null rather than "".
     */
    private fun joinImageUrls(): String? {
        return if (imagePaths.size > 0) {
            val builder = StringBuilder()
            for (imagePath in imagePaths) {
                builder.append(imagePath)
                builder.append(",")
            }
            // 去除末尾多余的","
            builder.substring(0, builder.length - 1)
        } else null
    }
    private fun initImageAdapter(){
        dataBinding.photoSelector.setSelectPhotoListener(object :SelectPhotoView.SelectPhotoListener{
            override fun selectPhoto() {
                val photoSelector = dataBinding.photoSelector
                activity?.let {
                    photoSelector.requestPermissions(it)
                }
            }
            // Removes one occurrence of the path and drops its URL only when no copy is left, then
            // rebuilds imagePaths.
            override fun deleteImage(path: String?, position: Int) {
                path?.let {
                    addedPaths.remove(it)
                    if (!addedPaths.contains(it)) uploadedUrls.remove(it)
                }
                syncImagePaths()
            }
            // The path is recorded before the upload starts so its position matches the grid's.
            override fun notifyAddImage(path: String, position: Int) {
                addedPaths.add(path)
                this@MyTaskVoiceDeviceDealFragment.launch {
                    val url = viewModel.uploadImage(path)
                    if (url == null || url.isBlank()) {
                        ToastUtils.showShort("图片上传失败")
                        // The index is looked up after the upload because deletes may have shifted
                        // it. Removing that index from both the list and the grid keeps them
                        // aligned.
                        val index = addedPaths.indexOf(path)
                        // The path was deleted while uploading, so there is nothing to undo.
                        if (index < 0) return@launch
                        addedPaths.removeAt(index)
                        dataBinding.photoSelector.removeImageAt(index)
                        return@launch
                    }
                    // A photo deleted during its upload gets no URL stored, so it cannot reappear
                    // in imagePaths.
                    if (!addedPaths.contains(path)) return@launch
                    uploadedUrls[path] = url
                    syncImagePaths()
                }
            }
        })
        val photoSelector = dataBinding.photoSelector
        activity?.let {
            photoSelector.setupPhotoGrid(it,5)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        this.clearCache()
    }
}
