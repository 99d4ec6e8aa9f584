/*
 * Shows a full-screen, non-cancelable dialog that previews a back-fat image and its result.
 * newInstance stores the values in the arguments, and onViewCreated copies them into
 * PreviewViewModel for data binding. The binding sends clicks to onClick. There, the back, delete
 * and re-measure actions are forwarded to OnOperationListener. setOperationListener must be called
 * before the user acts; otherwise, deleting and re-measuring only close the dialog.
 */
package com.solmetix.eartag.ui.boar.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.MessageDialog
import com.solmetix.eartag.databinding.EartagDialogFragmentPreviewBinding
import unnamed.ClickUtils
import unnamed.LayoutIds
import unnamed.ResourceIds4
import com.blankj.utilcode.util.StringUtils
import unnamed.ViewIds2

class PreviewDialogFragment : DialogFragment(), View.OnClickListener {

  lateinit var dataBinding: EartagDialogFragmentPreviewBinding
  lateinit var viewModel: PreviewViewModel
  private var operationListener: OnOperationListener? = null

  /**
   * If the normal dismiss throws, for example after the state has been saved, the dialog is closed
   * anyway without keeping its state.
   */
  override fun dismiss() {
    try {
      super.dismiss()
    } catch (e: Exception) {
      super.dismissAllowingStateLoss()
    }
  }

  fun showDeleteDialog() {
    DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
    // The prompt leaves out the type when it is empty or "P4", and names it otherwise.
    val type = viewModel.type.get()
    MessageDialog.show(requireActivity() as AppCompatActivity,
      "提示",
      "确定删除${if (StringUtils.isEmpty(type) || "P4" == type) "" else type}背膘厚的图片和数据吗？",
      "确定删除",
      "取消").setOnOkButtonClickListener(OnDialogButtonClickListener { _, _ ->
      operationListener?.onDelete()
      dismiss()
      false
    }).show()
  }

  override fun onClick(v: View?) {
    v?.let {
      // Clicks on the same view that come too quickly one after another are ignored.
      if (ClickUtils.isFastDoubleClick(v.id)) return
      when (v.id) {
        ViewIds2.iv_back -> {
          dismiss()
        }
        ViewIds2.btn_delete -> {
          showDeleteDialog()
        }
        ViewIds2.btn_re_back_fat -> {
          // The listener is told before the dialog closes, so it runs while the fragment is still
          // attached.
          operationListener?.onReBackFat()
          dismiss()
        }
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    dataBinding = DataBindingUtil.inflate(inflater,
      LayoutIds.eartag_dialog_fragment_preview,
      container,
      false)
    //1-2.设置lifecycleOwner
    dataBinding.lifecycleOwner = this
    // The ViewModel is scoped to this fragment and created with a no-argument factory.
    viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PreviewViewModel::class.java)
    dataBinding.setViewModel(viewModel)
    dataBinding.setClickListener(this)
    return dataBinding.root
  }

  /**
   * The window settings are applied here because the dialog window exists by this point. It fills
   * the screen on a black background and cannot be closed by Back or an outside touch.
   */
  override fun onStart() {
    super.onStart()
    dialog?.setCancelable(false)
    dialog?.setCanceledOnTouchOutside(false)
    dialog?.window?.setBackgroundDrawableResource(ResourceIds4.black)
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.type.set(arguments?.getString("type"))
    viewModel.backFatImage.set(arguments?.getString("backFatImage"))
    viewModel.backFatResult.set(arguments?.getString("backFatResult"))
    // If the argument is missing, viewOnly falls back to false.
    viewModel.viewOnly.set(arguments?.getBoolean("isViewOnly", false) ?: false)
  }

  /**
   * An exception from showing is printed and not thrown, so in that case the dialog simply does
   * not appear.
   */
  override fun show(manager: FragmentManager, tag: String?) {
    try {
      super.show(manager, tag)
    } catch (ex: java.lang.Exception) {
      ex.printStackTrace()
    }
  }

  fun setOperationListener(listener: OnOperationListener) {
    this.operationListener = listener
  }

  interface OnOperationListener {
    fun onReBackFat()
    fun onDelete()
  }

  companion object Factory {
    @JvmStatic
    fun newInstance(type: String, backFatImage: String, backFatResult: String, isViewOnly: Boolean): PreviewDialogFragment {
      val dialogFragment = PreviewDialogFragment()
      val args = Bundle()
      args.putString("type", type)
      args.putString("backFatImage", backFatImage)
      args.putString("backFatResult", backFatResult)
      args.putBoolean("isViewOnly", isViewOnly)
      dialogFragment.arguments = args
      return dialogFragment
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
