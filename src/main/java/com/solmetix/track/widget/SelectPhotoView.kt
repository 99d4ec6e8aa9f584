/*
 * Compound view showing picked image paths in a three-column grid, ending with an "add"
 * placeholder item whose file is null and showAdd is true. The host must call setupPhotoGrid to
 * set the limit and seed the placeholder, and register a SelectPhotoListener. It then calls
 * requestPermissions, usually from selectPhoto, and forwards its own onActivityResult here. A
 * camera or gallery result is turned into a file path that fills the placeholder. Deleting an
 * image restores a placeholder while below the limit, and the listener hears the position of each
 * add and delete.
 */
package com.solmetix.track.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.solmetix.common.base.adapter.BaseBindingAdapter
import com.solmetix.track.BR
import com.solmetix.track.entity.AddImgEntity
import com.permissionx.guolindev.callback.RequestCallback
import unnamed.FilePathResolver
import unnamed.LayoutIds
import com.permissionx.guolindev.PermissionX
import unnamed.PhotoUriProvider
import unnamed.PopupImageLoader
import unnamed.ViewIds3

class SelectPhotoView : LinearLayout {
    /**
     * Kotlin property initializers, including recPhoto = null and maxCount = 5, run before this
     * body, so the lookup here is not overwritten.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(LayoutIds.track_rec_selectphotoview, this, true)
        recPhoto = findViewById(ViewIds3.recPhoto)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(LayoutIds.track_rec_selectphotoview, this, true)
        recPhoto = findViewById(ViewIds3.recPhoto)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(LayoutIds.track_rec_selectphotoview, this, true)
        recPhoto = findViewById(ViewIds3.recPhoto)
    }

    /**
     * The adapter is created on first use. Clicks are routed by the id of the child view:
     * takePhoto asks the listener to pick, delete removes the item, and iv_photo opens a
     * full-screen viewer over all image paths.
     */
    private val imgAdapter by lazy {
        BaseBindingAdapter<AddImgEntity>(
            LayoutIds.track_item_img_select,
            BR.itemData, BR.itemListener,
            itemListener = object :
                BaseBindingAdapter.OnItemListener<AddImgEntity> {

                override fun onClick(v: View, data: AddImgEntity) {
                    super.onClick(v, data)
                    if (v.id == ViewIds3.takePhoto) {
                        listener?.selectPhoto()
                    }else if(v.id == ViewIds3.delete){
                        removeImage(data)
                    }else if(v.id==ViewIds3.iv_photo){
                        XPopup.Builder(context)
                            .asImageViewer(
                                null,
                                getImages().indexOf(data.file),
                                getImages(),
                                null,
                                PopupImageLoader()
                            )
                            .show()
                    }
                }

                override fun onCheckedChanged(
                    buttonView: CompoundButton,
                    isChecked: Boolean,
                    data: AddImgEntity
                ) {
                    super.onCheckedChanged(buttonView, isChecked, data)
                }
            })
    }



    /**
     * Limit on the number of images. With 5: [add] becomes [a, add] and so on up to [a,b,c,d,add].
     * The fifth image gives [a,b,c,d,e] with no placeholder, since size 5 is not below 5.
     */
    private var maxCount=5
    fun getPhotos(): List<AddImgEntity> {
        return imgAdapter.data
    }

    /**
     * The placeholder is excluded because its file is null. For [a, b, add] this returns [a, b],
     * while getPhotos returns all three items.
     */
    fun getImages(): List<String> {
        return imgAdapter.data.mapNotNull { it.file }
    }

   private fun removeImage(entity: AddImgEntity) {
        // The listener is told before removal, so the index is still the item's current position.
        listener?.deleteImage(entity.file, imgAdapter.data.indexOf(entity))
        imgAdapter.removeData(entity)
        // 未达上限且末项不是添加按钮时，补回添加按钮
        if (imgAdapter.data.size < maxCount) {
            if (imgAdapter.data.isEmpty() || imgAdapter.data.last().showAdd == false) {
                imgAdapter.addData(AddImgEntity(null, true))
            }
        }
        imgAdapter.notifyDataSetChanged()
    }

    /**
     * Removes by index without calling deleteImage. It depends on the adapter's data being an
     * ArrayList, otherwise the cast throws ClassCastException.
     */
    fun removeImageAt(index: Int) {
        (imgAdapter.data as ArrayList<AddImgEntity>).removeAt(index)
        if (imgAdapter.data.size < maxCount) {
            if (imgAdapter.data.isEmpty() || imgAdapter.data.last().showAdd == false) {
                imgAdapter.addData(AddImgEntity(null, true))
            }
        }
        imgAdapter.notifyDataSetChanged()
    }

    // 将末尾的添加按钮替换为新图片，未达上限时再追加一个添加按钮
    private fun addImage(file: String) {
        // Fills the last item in place. The position passed to the listener is that slot, taken
        // before any new placeholder is appended.
        imgAdapter.data.last().file = file
        imgAdapter.data.last().showAdd = false
        listener?.notifyAddImage(file, imgAdapter.itemCount - 1)
        if (imgAdapter.data.size < maxCount) {
            imgAdapter.addData(AddImgEntity(null, true))
        }
        imgAdapter.notifyDataSetChanged()
    }


    var recPhoto: RecyclerView? = null

    /**
     * spanCount becomes the photo limit, while the grid always has 3 columns. Each call appends
     * another placeholder.
     */
    fun setupPhotoGrid(activity: FragmentActivity, spanCount: Int){
        maxCount=spanCount
        val imgLayoutManager = GridLayoutManager(activity, 3)
        recPhoto?.setLayoutManager(imgLayoutManager)
        recPhoto?.setAdapter(imgAdapter)
        imgAdapter.addData(AddImgEntity(null, true))
    }


    /**
     * These codes let onActivityResult tell camera results apart from gallery results.
     */
    private val REQUEST_CAMERA = 5001
    private val REQUEST_PHOTO = 5002

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?,activity: FragmentActivity) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PHOTO) {
                if (data != null) {
                    // The gallery returns a content URI that is resolved to a file path. A null
                    // URI or an unresolved path is ignored.
                    val imageUri = data.data
                    val imagePath = imageUri?.let { FilePathResolver.getFilePath(activity,it) }
                    if (imagePath != null) {
                        addImage(imagePath)
                    }
                }
            } else if (requestCode == REQUEST_CAMERA) {
                // The camera result Intent is not read. The photo was written to the shared
                // cameraUri set in openCamera before launch.
                val imagePath =PhotoUriProvider.cameraUri?.let { FilePathResolver.getFilePath(activity,it) }
                if (imagePath != null) {
                    addImage(imagePath)
                }
            }
        }

    }

    /**
     * Created on the first granted request and reused after that.
     */
    private var popup: Pop_AddImg? = null


    interface SelectPhotoListener {
        fun selectPhoto()
        fun notifyAddImage(file: String, position: Int)
        fun deleteImage(imagePath: String?, position: Int)
    }

    private var listener: SelectPhotoListener? = null

    fun setSelectPhotoListener(selectPhotoListener: SelectPhotoListener) {
        listener = selectPhotoListener
    }

   fun requestPermissions(act: FragmentActivity) {
        // The chooser popup is only used when all three permissions are granted. Otherwise a
        // "permission denied" toast is shown.
        PermissionX.init(act)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request(object :
                RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String?>?,
                    deniedList: List<String?>?
                ) {
                    if (allGranted) {
                        if(popup==null) {
                            popup = Pop_AddImg(act)
                            popup!!.setListener(object :
                                Pop_AddImg.AddImgListener {
                                override fun openCamera() {
                                    openCamera(act)
                                }

                                override fun openMedia() {
                                    openMedia(act)
                                }
                            })
                        }
                        // Repeated calls toggle the popup between shown and dismissed.
                        if(popup!!.isShowing){
                            popup!!.dismiss()
                        }else {
                            popup!!.showUpContainsViewNoScale(act.window.decorView)

                        }
                    } else {
                        ToastUtils.showLong("权限被拒绝")
                    }
                }

            }
            )

    }

   private fun openCamera(act: FragmentActivity) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle image capture, nothing is launched and no message is shown.
        if (intent.resolveActivity(act.packageManager) != null) {
            // The URI is stored before launch, because the result path is read back from it in
            // onActivityResult.
            PhotoUriProvider.cameraUri=PhotoUriProvider.createUri(act)
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, PhotoUriProvider.cameraUri)
            act.startActivityForResult(intent, REQUEST_CAMERA)
        }
    }

    private fun openMedia(act: FragmentActivity) {
        // Picks a single image from external media storage, restricted to image MIME types.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.type = "image/*"
        act.startActivityForResult(intent, REQUEST_PHOTO)
    }

}
