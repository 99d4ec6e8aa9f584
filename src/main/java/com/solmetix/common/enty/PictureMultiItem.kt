/*
 * Wraps an optional LocalMedia as a list row whose type, ADD or PICTURE, picks the adapter layout.
 */
package com.solmetix.common.enty

import com.chad.library.adapter.base.entity.MultiItemEntity

class PictureMultiItem(var type: Int = 0, var localMedia: LocalMedia? = null) : MultiItemEntity {

    override fun getItemType(): Int {
        return type
    }

    companion object {
        const val ADD = 1
        const val PICTURE = 2
    }
}
