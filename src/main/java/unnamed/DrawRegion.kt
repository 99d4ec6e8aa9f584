package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/**
 * A copy of this bitmap with the region from (left, top), height high and width wide, outlined in
 * color with the given stroke width.
 */
fun Bitmap.drawRegion(color: Int, left: Float, top: Float, height: Float, width: Float, strokeWidth: Float): Bitmap? {
    val copy = copy(Bitmap.Config.ARGB_8888, true) ?: return null
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = color
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = strokeWidth
    Canvas(copy).drawRect(left, top, left + width, top + height, paint)
    return copy
}
