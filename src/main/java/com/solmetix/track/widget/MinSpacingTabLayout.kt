/*
 * TabLayout subclass that shrinks the minimum tab width used in scrollable mode. During
 * construction it uses reflection to overwrite a private TabLayout field with 10. If the field
 * cannot be found or set, the stack trace is printed and the default width stays.
 */
package com.solmetix.track.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.tabs.TabLayout

class MinSpacingTabLayout : TabLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * This runs for every constructor, because each one only delegates to super.
     */
    init {
        applyMinSpacing()
    }
    fun applyMinSpacing() {
        // 通过反射修改 TabLayout 可滚动模式下的最小 tab 宽度
        try {
            val field = TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            field.isAccessible = true
            // The raw value 10 is written straight into the field, with no dp conversion.
            field.set(this, 10)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
