/*
 * Lets the user redo the installation photos of a voice device whose bound images were rejected,
 * for the device row passed in the launching intent. Each photo added in the SelectPhotoView is
 * compressed with Luban, stamped with the current time, saved as a JPEG and uploaded through the
 * view model. Uploaded URLs are kept by local path and rebuilt in grid order into selectedImages.
 * Submitting joins at least three of those URLs with commas and sends them with the row id. The
 * reject info observed in loadData fills the image list and decides which editing controls stay
 * visible.
 */
package com.solmetix.track.ui.voiceequip.devicedetails.bindImage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.adapter.BaseBindingAdapter
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackActivityBingimgRejectdealDealBinding
import com.solmetix.track.entity.SoundBindImgRejectInfoBean
import com.solmetix.track.entity.VoiceListBean
import com.solmetix.track.ui.preview.PreViewActivity
import com.solmetix.track.widget.SelectPhotoView
import kotlinx.coroutines.launch
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import unnamed.LayoutIds
import unnamed.StorageDirs
import unnamed.ViewIds
import java.io.File
import java.text.SimpleDateFormat

class VoiceDeviceBindImgRejectDealActivity : BaseMvvmActivity<TrackActivityBingimgRejectdealDealBinding, VoiceDeviceBindImgRejectDealModle>(
    LayoutIds.track_activity_bingimg_rejectdeal_deal, BR.viewModel, BR.clickListener, null, true
) {

    // 上传成功后，返回图片路径
    var selectedImages = mutableListOf<String>()
    /**
     * Maps each local photo path to its uploaded URL; entries are never removed, but
     * selectedImages is rebuilt only from the paths the grid returns, so URLs of photos no longer
     * in the grid are left out at the next rebuild.
     */
    private val uploadedUrls = HashMap<String, String>()
    /**
     * Starts with an empty list that loadData fills with the reject info's image URLs; tapping an
     * item opens it in the preview screen.
     */
    private val imageAdapter: BaseBindingAdapter<String> by lazy { // 延迟初始化
        BaseBindingAdapter(
            LayoutIds.track_item_bindimg,
            BR.itemData,
            BR.itemListener,
            mutableListOf(),
            object : BaseBindingAdapter.OnItemListener<String> {
                override fun onClick(v: View, item: String) {
                    // 处理点击事件，例如查看图片大图
                    previewImage(item)
                }
            }
        )
    }

    private fun previewImage(url: String) {
        // The preview screen receives the tapped URL under the "image_url" extra.
        val intent = Intent(this, PreViewActivity::class.java)
        intent.putExtra("image_url", url)
        startActivity(intent)
    }

    //提交绑定图片
    private fun submitBindImg() {
        //必须添加三张才能点击提交
        val bindImg: String = joinSelectedImages()
        // joinSelectedImages returns an empty string when fewer than three URLs are held, so this
        // one check enforces the minimum.
        if (bindImg.isEmpty()) {
            ToastUtils.showShort("请至少添加三张安装照片")
            return
        }
        val map = HashMap<String, Any?>()
        // With no selected row or no id, the submit stops silently, with no message.
        val rowsBean: VoiceListBean.RowsBean = viewModel.selectedRow.get() ?: return
        val id: String = rowsBean.id ?: return
        map["id"] = id
        map["bindImgUrl"] = bindImg
        // The screen closes only when the view model runs this callback.
        viewModel.updateBindImage(map) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The row comes from the "data" parcelable extra; onCreate reads it after super.onCreate,
        // and if it is still unset then, no reject list is loaded.
        viewModel.selectedRow.set(intent.getParcelableExtra("data"))
        dataBinding.rvRejectBindImg.adapter = imageAdapter
    }

    //自己去处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands camera and gallery results to the photo view, which turns them into grid images
        // and calls notifyAddImage.
        dataBinding.selectPhoto.onActivityResult(requestCode, resultCode, data, this@VoiceDeviceBindImgRejectDealActivity)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.btn_submit_bindImg -> {
                submitBindImg()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImagePicker()
        viewModel.selectedRow.get()?.id?.let { viewModel.loadBindImageRejectList(it) }

    }

    /**
     * 拼接图片地址 少于三张 不允许提交
     */
    private fun joinSelectedImages(): String {
        if (selectedImages.size < 3) {
            return ""
        }
        val sb = StringBuilder()
        for (img in selectedImages) {
            sb.append(img)
            sb.append(",")
        }
        // Each URL gets a trailing comma, and the last one is dropped; for example a, b, c builds
        // "a,b,c," and returns "a,b,c". The list has at least three items here, so the builder is
        // never empty.
        return sb.deleteCharAt(sb.length - 1).toString()
    }


    private fun initImagePicker() {
        //拍照
        dataBinding.selectPhoto.setSelectPhotoListener(object : SelectPhotoView.SelectPhotoListener {
            override fun notifyAddImage(path: String, index: Int) {
                this@VoiceDeviceBindImgRejectDealActivity.launch {
                    Luban.with(this@VoiceDeviceBindImgRejectDealActivity)
                        .load(path)
                        .ignoreBy(1024)
                        .setTargetDir(StorageDirs.getCacheDir())
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(index: Int, file: File) {
                                val newBitmap = ImageUtils.getBitmap(file)
                                // Stamps the time of processing, not of capture, in white at size
                                // 48, placed at (100, 100) on the bitmap.
                                val watermarkedBitmap = ImageUtils.addTextWatermark(newBitmap, TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), 48, Color.WHITE, 100f, 100f)
                                // The file name is the current time in milliseconds plus
                                // "_w.jpeg", in the image directory.
                                val watermarkPhotoPath = StorageDirs.getImageDir() + File.separator + System.currentTimeMillis() + "_w.jpeg"
                                val saved = ImageUtils.save(
                                    watermarkedBitmap, watermarkPhotoPath, Bitmap.CompressFormat.JPEG
                                )
                                // If saving fails, the photo stays in the grid with no URL and so
                                // never counts toward the three needed.
                                if (!saved) {
                                    return
                                }
                                this@VoiceDeviceBindImgRejectDealActivity.launch {
                                    val uploadedUrl = viewModel.uploadImage(watermarkPhotoPath)
                                    if (uploadedUrl.isNullOrBlank()) {
                                        ToastUtils.showShort("图片上传失败")
                                        // A failed upload removes the thumbnail, so the grid never
                                        // shows a photo that has no uploaded URL behind it. Uploads
                                        // may end out of order, so the photo is found by its path.
                                        val slot = dataBinding.selectPhoto.getImages().indexOf(path)
                                        if (slot >= 0) dataBinding.selectPhoto.removeImageAt(slot)
                                    } else {
                                        // The URLs are kept by photo and listed in the grid's order.
                                        uploadedUrls[path] = uploadedUrl
                                        // For example, with grid paths p1, p2, p3 where only p1
                                        // and p3 have uploaded, selectedImages becomes the URLs of
                                        // p1 and p3, in that order.
                                        selectedImages = dataBinding.selectPhoto.getImages().mapNotNull { uploadedUrls[it] }.toMutableList()
                                    }
                                }
                            }

                            // A failed compression removes the photo from the grid by its path, as
                            // a failed upload does.
                            override fun onError(index: Int, e: Throwable) {
                                ToastUtils.showShort("图片压缩失败")
                                val slot = dataBinding.selectPhoto.getImages().indexOf(path)
                                if (slot >= 0) dataBinding.selectPhoto.removeImageAt(slot)
                            }
                        }).launch()
                }
            }

            // The list holds URLs, not paths, so the path is first looked up in uploadedUrls.
            override fun deleteImage(path: String?, position: Int) {
                // A photo still uploading has no URL yet; its upload is left out when it ends.
                uploadedUrls[path]?.let { selectedImages.remove(it) } // 从列表中移除图片路径
            }

            override fun selectPhoto() {
                // Asking for permissions is the entry point for adding a photo; results come back
                // through onActivityResult.
                dataBinding.selectPhoto.requestPermissions(this@VoiceDeviceBindImgRejectDealActivity)
            }
        })
        dataBinding.selectPhoto.setupPhotoGrid(this, 5)
    }

    override fun loadData() {
        viewModel.rejectInfo.observe(this) { it: SoundBindImgRejectInfoBean? ->
            if ("3" == it?.bindImgStatus) {
                dataBinding.llUploadedImages.visibility = View.VISIBLE // 显示已上传图片
            } else if ("1" == it?.bindImgStatus) {
                dataBinding.llUploadedImages.visibility = View.VISIBLE // 显示已上传图片
                dataBinding.tvTaskDeal.visibility = View.GONE
                dataBinding.takePhoto.visibility = View.GONE
                dataBinding.selectPhoto.visibility = View.GONE
                dataBinding.btnSubmitBindImg.visibility = View.GONE
            }
            // The adapter is given the image list for every status, including null when the info
            // is null.
            imageAdapter.setData(it?.imgUrlList)
        }
    }
}
