/*
 * Click listener contract that requires onLazyClick alongside the usual onClick.
 */
package com.solmetix.common.base.util

import android.view.View

interface OnLazyClickListener : View.OnClickListener {

    override fun onClick(v: View?)

    fun onLazyClick(view: View)

}
