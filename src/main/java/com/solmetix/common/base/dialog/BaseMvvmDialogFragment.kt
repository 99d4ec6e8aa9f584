/*
 * Shows a data-bound layout in a dialog. Callers set layoutId, size, cancel options and
 * bindingInitializer before showing it. onCreateView inflates the binding and passes it to
 * bindingInitializer, and onActivityCreated then applies the cancel rules and the window size.
 * showFlag, set through compareAndSet, lets each instance be shown once until onDestroy clears the
 * flag. The cache is emptied whenever the view is destroyed.
 */
package com.solmetix.common.base.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.ScreenUtils
import unnamed.FieldReflector
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("ValidFragment")
class BaseMvvmDialogFragment<DB : ViewDataBinding> : AppCompatDialogFragment()  {
    /**
     * Optional store kept with this instance; clearCache empties it in onDestroyView.
     */
    var cache: HashMap<Any,Any?>? = null
    lateinit var dataBinding: DB
    var layoutId : Int = 0
    /**
     * Zero means use the default computed in onActivityCreated; a non-zero value is passed
     * straight to Window.setLayout.
     */
    var width = 0
    var height = 0
    var bindingInitializer: (DB,  Bundle?) -> Unit = {_:DB,_: Bundle? -> {}}
    /**
     * Controls both cancelling by back press and cancelling by a touch outside the dialog.
     */
    var dialogCancelable = false
    var cancelListener: DialogInterface.OnCancelListener ?= null
    /**
     * True from a successful show call until onDestroy, so any repeated show call on this instance
     * is ignored.
     */
    private val showFlag = AtomicBoolean(false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // With no dialog, dialog mode is switched off before super runs, so the fragment is not
        // handled as a dialog.
        if (dialog == null) {
            super.setShowsDialog(false)
        }
        super.onActivityCreated(savedInstanceState)
        dialog?.setOnCancelListener(cancelListener)
        dialog?.setCancelable(dialogCancelable)
        dialog?.setCanceledOnTouchOutside(dialogCancelable)
        dialog?.window?.let {
            // Default width is 85% of the screen width, and the default height keeps a 540:376
            // ratio to it. For example, a screen width of 1080 gives 918 by 639 (918*376/540 =
            // 639.2).
            val w = if (width == 0) (ScreenUtils.getScreenWidth() * 0.85) .toInt() else width
            val h = if (height == 0) (ScreenUtils.getScreenWidth() * 0.85*376/540).toInt() else height
            it.setLayout(w, h)
        }
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // layoutId must be set before the view is created; the binding is not attached to
        // container.
        dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        dataBinding.lifecycleOwner = this
        // Runs after lifecycleOwner is set, so any observers the initializer sets up through the
        // binding are tied to this fragment.
        bindingInitializer.invoke(dataBinding, savedInstanceState)
        return dataBinding.root
    }

    open fun cleanup() {}

    override fun onDestroy() {
        showFlag.set(false)
        cleanup()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Drops the listeners the dialog holds before the normal dismiss handling runs.
        getDialog()?.setOnDismissListener(null)
        getDialog()?.setOnShowListener(null)
        getDialog()?.setOnCancelListener(null)
        getDialog()?.setOnKeyListener(null)
        super.onDismiss(dialog)
    }

    @Deprecated("")
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns -1 without committing when this instance is already marked as shown.
        return if (showFlag.compareAndSet(false, true)) {
            super.show(transaction, tag)
        } else {
            -1
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A destroyed manager is skipped before showFlag is touched, so a later show can still
        // succeed.
        if (manager.isDestroyed) {
            return
        }
        if (showFlag.compareAndSet(false, true)) {
            try {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                // Allows the commit even after the host has saved its state.
                ft.commitAllowingStateLoss()
                // This path does not call DialogFragment.show, so the private mDismissed and
                // mShownByMe flags are set through reflection instead.
                FieldReflector.setFieldValue("mDismissed", this, DialogFragment::class.java,false)
                FieldReflector.setFieldValue("mShownByMe",this, DialogFragment::class.java,true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun clearCache(){
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
