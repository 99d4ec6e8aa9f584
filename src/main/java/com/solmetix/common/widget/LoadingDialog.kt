/*
 * One dialog shows either an indeterminate loading state or a timed success or failure prompt,
 * switching visibility between the progress view and the state icon. Builder inflates the content
 * layout and applies the cancel settings, and the show methods depend on it because they look up
 * views in that layout. Each prompt posts a delayed dismiss on the icon view, and pendingDismiss
 * keeps it so a later prompt or showLoading can cancel it. Every show call replaces the dismiss
 * listener with the given block, or removes it when no block is given.
 */
package com.solmetix.common.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.solmetix.common.R

class LoadingDialog(context: Context) : Dialog(context, R.style.DialogStyle) {
    /**
     * Holds the delayed dismiss posted by the last prompt, or null while the loading state is
     * shown.
     */
    private var pendingDismiss: Runnable? = null

    class Builder(
        private val context: Context
    ) {
        /**
         * Both flags default to false, so unless the caller enables them the dialog ignores back
         * presses and touches outside it.
         */
        var isCancelOutside = false
        var isCancelable = false

        @SuppressLint("InflateParams")
        fun create(): LoadingDialog {
            val loadingView = LayoutInflater.from(context)
                .inflate(R.layout.common_dialog_loading_new, null)
            val loadingDialog = LoadingDialog(context)
            loadingDialog.setContentView(loadingView)
            loadingDialog.setCancelable(isCancelable)
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside)
            return loadingDialog
        }
    }

    /**
     *  修改状态
     *  @param tip 展示的文字
     *  @param icon 状态图标
     *  @param delay 显示多久后消失
     *  @param block 消失时候需要做的事情
     */
    private fun showStatePrompt(
        tip: CharSequence?,
        @DrawableRes icon: Int,
        delay: Long = 1500,
        block: (() -> Unit)?
    ) {
        val progressView = findViewById<View>(R.id.progress)
        progressView.visibility = View.GONE

        val ivState = findViewById<ImageView>(R.id.ivState)
        ivState.visibility = View.VISIBLE
        ivState.setImageResource(icon)

        findViewById<TextView>(R.id.tipTextView).text = tip

        // Cancels the previous prompt's timer so it cannot close this prompt early. For example, a
        // fail prompt at 0 ms followed by a success prompt at 1000 ms keeps the dialog open until
        // 2500 ms.
        pendingDismiss?.let { ivState.removeCallbacks(it) }
        val dismissAction = Runnable {
            // isShowing skips a dialog that is already closed, and any exception thrown by dismiss
            // is printed and swallowed.
            try {
                if (isShowing) {
                    dismiss()
                }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
        pendingDismiss = dismissAction
        ivState.postDelayed(dismissAction, delay)
        // A null block sets a null listener, which clears any listener left by an earlier call.
        this.setOnDismissListener(block?.let {
            DialogInterface.OnDismissListener { _ -> it() }
        })
        show()
    }

    fun showLoading(tip: CharSequence?, block: (() -> Unit)? = null) {
        val progressView = findViewById<View>(R.id.progress)
        progressView.visibility = View.VISIBLE

        val ivState = findViewById<ImageView>(R.id.ivState)
        ivState.visibility = View.GONE
        // Cancels any pending prompt timer so the loading state stays until code or the user
        // dismisses it.
        pendingDismiss?.let { ivState.removeCallbacks(it) }
        pendingDismiss = null

        findViewById<TextView>(R.id.tipTextView).text = tip

        this.setOnDismissListener(block?.let {
            DialogInterface.OnDismissListener { _ -> it() }
        })
        show()
    }

    fun showFailPrompt(tip: CharSequence?, delay: Long = 1500, block: (() -> Unit)? = null) {
        // With the default delay of 1500 ms, the dialog closes 1.5 s after this call and block
        // then runs from the dismiss listener.
        showStatePrompt(tip, R.drawable.common_icon_loading_error, delay, block)
    }

    fun showSuccessPrompt(tip: CharSequence?, delay: Long = 1500, block: (() -> Unit)? = null) {
        showStatePrompt(tip, R.drawable.common_loading_success, delay, block)
    }
}
