/*
 * Shows a task's handling details as two lists. One list holds label/value rows built from a
 * TaskDetailsBean. The other is a horizontal strip of image URLs. showDetails is the entry point:
 * it fills the row adapter, then replaces the image adapter's contents. Tapping a photo opens a
 * full-screen viewer over that same URL list, starting at the tapped image.
 */
package com.solmetix.track.ui.mytask.taskdeal.deal.details

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.solmetix.common.base.adapter.BaseBindingAdapter
import com.solmetix.common.base.baseactivity.BaseMvvmFragment
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackFragmentTaskdealDetailsBinding
import com.solmetix.track.entity.OfflineCaseBean
import com.solmetix.track.entity.TaskDetailsBean
import unnamed.LayoutIds
import unnamed.PopupImageLoader
import unnamed.ViewIds3

class TaskDealDetailsFragment :
    BaseMvvmFragment<TrackFragmentTaskdealDetailsBinding, TaskDealDetailsModle>(
        LayoutIds.track_fragment_taskdeal_details,
        BR.viewModel,
        BR.clickListener
    ) {

    /**
     * Rows are OfflineCaseBean label/value pairs; the item listener overrides no callbacks.
     */
    private val caseAdapter by lazy {
        BaseBindingAdapter<OfflineCaseBean>(
            itemLayout = LayoutIds.track_item_offlinecase_details, brData = BR.itemData, BR.itemListener,
            itemListener = object : BaseBindingAdapter.OnItemListener<OfflineCaseBean> {}
        )
    }

    private val imgAdapter by lazy {
        BaseBindingAdapter<String>(
            itemLayout = LayoutIds.track_item_img,
            brData = BR.itemData, BR.itemListener,
            itemListener = object : BaseBindingAdapter.OnItemListener<String> {
                override fun onClick(v: View, item: String) {
                    super.onClick(v, item)
                    // Only taps on the photo view open the viewer. The start index comes from
                    // indexOf, so a repeated URL opens at its first occurrence.
                    if (v.id == ViewIds3.iv_photo) {
                        val xPopupImageLoader = PopupImageLoader()
                        XPopup.Builder(context).asImageViewer(
                            null,
                            getImages().indexOf(item),
                            getImages(), null,
                            xPopupImageLoader
                        ).show()
                    } }
            })
    }


    override fun onClick(v: View?) {


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding.recTaskDeal.apply {
            adapter = caseAdapter
        }
        // Images scroll horizontally in a single row.
        val imagesLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        dataBinding.recImgs.apply {
            layoutManager = imagesLayoutManager
            adapter = imgAdapter
        }
    }

    fun showDetails(taskDetailsBean: TaskDetailsBean?) {
        val offlineCaseBeanList = arrayListOf<OfflineCaseBean>()
        // Each field adds a row only when it is non-null, so the row count varies. With a null
        // bean the list stays empty and the adapter is cleared.
        taskDetailsBean?.handleMeasure?.let {
            offlineCaseBeanList.add(OfflineCaseBean("处理措施:", it))
        }
        taskDetailsBean?.replParts?.let {
            // The flag "1" adds a second row holding partsStr. Any other non-null value adds only
            // the negative-answer row.
            if (it == "1") {
                offlineCaseBeanList.add(OfflineCaseBean("是否更换零件:", "是"))
                offlineCaseBeanList.add(OfflineCaseBean("更换零件:", taskDetailsBean?.partsStr))
            } else {
                offlineCaseBeanList.add(OfflineCaseBean("是否更换零件:", "否"))
            }
        }
        taskDetailsBean?.handleUserName?.let {
            offlineCaseBeanList.add(OfflineCaseBean("处理人:", it))
        }
        taskDetailsBean?.handleTime?.let {
            offlineCaseBeanList.add(OfflineCaseBean("处理时间:",it))
        }
        taskDetailsBean?.remark?.let {
            offlineCaseBeanList.add(OfflineCaseBean("备注",it))
        }
        caseAdapter.setData(offlineCaseBeanList)
        addData(taskDetailsBean)
    }

    private fun addData(bean: TaskDetailsBean?) {
        // Clearing first keeps repeated showDetails calls from stacking images from an earlier
        // task.
        imgAdapter.setData(arrayListOf<String>())
        bean?.imgUrl?.let {
            // imgUrl is comma-separated: "a.jpg,b.jpg" adds two items in that order.
            val split = it.split(",")
            for (i in split) {
                imgAdapter.addData(i)
            }
        }
    }

    /**
     * Reads the image adapter's data, which the photo viewer uses both as its image list and to
     * find the start index.
     */
    fun getImages(): List<String> {
        return imgAdapter.data
    }


}
