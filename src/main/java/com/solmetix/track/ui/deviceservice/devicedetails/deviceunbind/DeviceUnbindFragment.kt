/*
 * Collects a reason for unbinding a device and sends it, with the record id from the fragment
 * arguments, to DeviceUnbindModle. After the activity is created, the four reason buttons are
 * resized and listeners are attached. Preset buttons write fixed text into the shared reason
 * field, while the custom button shows the input box, whose text watcher keeps reason in step with
 * the typed text. The submit click sends only a non-empty reason, and a LoadState with code 200
 * (which the model posts on success) closes the host activity.
 */
package com.solmetix.track.ui.deviceservice.devicedetails.deviceunbind

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.basefragment.BaseVMFragment
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackFragmentDeviceunbindBinding
import unnamed.LayoutIds
import unnamed.LoadState
import unnamed.ViewIds3

class DeviceUnbindFragment : BaseVMFragment<TrackFragmentDeviceunbindBinding, DeviceUnbindModle>(
    LayoutIds.track_fragment_deviceunbind, BR.viewModel, BR.clickListener) {
    /**
     * Null when the argument is missing, in which case submit sends nothing.
     */
    private val recordId by lazy {
        arguments?.getString("recordId")
    }

    /**
     * Shared by the radio listener, the text watcher and the submit check; empty until an option
     * is picked or text is typed.
     */
    private var reason=""

    override fun initData() {

    }

    /**
     * Gives each of the four buttons half the screen width minus 20dp, e.g. 1080px wide at density
     * 3 gives 540 - 60 = 480px.
     */
    fun resizeReasonButtons() {
        val point = Point()
        val metrics = DisplayMetrics()
        val defaultDisplay = activity?.windowManager?.defaultDisplay
        defaultDisplay?.getSize(point)
        defaultDisplay?.getMetrics(metrics)
        val width = point.x
        val px20 = SizeUtils.dp2px(20f)
        //重新布局按钮的宽度
        val offlineParams = dataBinding?.rbOffline?.layoutParams
        // Assigning the params back on the next line makes the view lay out again with the new
        // width.
        offlineParams?.width=width/2-px20
        dataBinding?.rbOffline?.layoutParams=offlineParams

        val errorParams = dataBinding?.rbError?.layoutParams
        errorParams?.width=width/2-px20
        dataBinding?.rbError?.layoutParams=errorParams

        val replaceParams = dataBinding?.rbReplace?.layoutParams
        replaceParams?.width=width/2-px20
        dataBinding?.rbReplace?.layoutParams=replaceParams

        val customParams = dataBinding?.rbCustom?.layoutParams
        customParams?.width=width/2-px20
        dataBinding?.rbCustom?.layoutParams=customParams
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        resizeReasonButtons()


        // Only the custom option shows the input layout; each preset hides it and overwrites
        // reason.
        dataBinding?.typeGroup?.setOnCheckedChangeListener{ group, checkedId ->
            when(checkedId){
                ViewIds3.rb_custom->{
                    dataBinding?.unbindReasonLayout?.visibility=View.VISIBLE
                    // Custom takes the field's current text, so submit stays blocked while it is
                    // empty. The input layout is shown only for this option.
                    reason=dataBinding?.unbindReason?.text?.toString() ?: ""
                }
                ViewIds3.rb_offline->{
                    dataBinding?.unbindReasonLayout?.visibility=View.GONE
                    reason="设备经常离线"
                }
                ViewIds3.rb_error->{
                    dataBinding?.unbindReasonLayout?.visibility=View.GONE
                    reason="设备绑定错误"
                }
                ViewIds3.rb_replace->{
                    dataBinding?.unbindReasonLayout?.visibility=View.GONE
                    reason="V3设备替换V2设备"
                }
            }
        }

        dataBinding?.unbindReason?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit, so the counter reads e.g. "37/200" and reason always takes the
            // field's latest text.
            override fun afterTextChanged(s: Editable?) {
                dataBinding?.textCount?.text="${s?.length}/200"
                reason= dataBinding?.unbindReason?.text.toString()
                // The toast fires once the length reaches 200, on each further edit.
                if (s?.length!!>=200)
                    ToastUtils.showLong("最多可输入200个字符")
            }

        })
    }

    override fun onClick(v: View?) {
        when(v){
            dataBinding?.submitButton->{
               // An empty field gets the first message; otherwise the second is shown.
               if (reason.isEmpty()){
                   if (dataBinding?.unbindReason?.text!!.isEmpty())
                       ToastUtils.showLong("请输入解绑设备原因")
                   else
                   ToastUtils.showLong("请选择解绑设备原因")
               }
                else{
                    // Skipped when recordId is null.
                    recordId?.let { viewModel.applyForDeviceUnbind(it,reason) }
                }
            }
        }
    }

    override fun onMessage(msg: LoadState) {
        super.onMessage(msg)
        // Only code 200 finishes the activity; other codes go only to the base handler.
        if (msg.code==200)
            activity?.finish()
    }

    override fun onResume() {
        super.onResume()
    }
}
