/*
 * Full-screen popup that shows one drawable resource in a zoomable image view with a close button;
 * the resource id can be set before or after the popup is created.
 */
package com.solmetix.watermark.camera.weight

import android.content.Context
import android.view.View

import com.lxj.xpopup.impl.FullScreenPopupView
import com.solmetix.common.widget.ZoomImageView

import unnamed.R

class ShowPicturePopView(context: Context) : FullScreenPopupView(context) {

    private var previewView: ZoomImageView? = null
    private var imageResId = 0

    override fun onCreate() {
        super.onCreate()
        previewView = findViewById(R.id.iv_preView)
        findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }
        // Applies an id given through setShowImageRes before creation, when previewView was still
        // null.
        previewView?.setImageResource(imageResId)

    }

    override fun getImplLayoutId(): Int = R.layout.watermark_pop_clearing_label

    fun setShowImageRes(resId:Int){
        imageResId = resId
        previewView?.onResetNewImageResource(imageResId)
    }
}
