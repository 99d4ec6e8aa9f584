/*
 * Draws a vertical wheel picker of strings and lets the user drag it to change the selection. The
 * selected item sits at the center, and the items above and below shrink and fade with their
 * distance from it. Touch moves add up in scrollOffset; each time it passes half an item spacing,
 * the selected index shifts (or, when loop is set, the list rotates around a fixed index) and the
 * offset moves back by one spacing. On release, a Timer posts messages every 10 ms to a Handler,
 * which eases the offset back to zero and then reports the centered item to selectListener. Text
 * sizes come from the measured height, so nothing is drawn until onMeasure has run.
 */
package com.solmetix.track.widget.picker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlin.math.pow
import unnamed.ColorResources

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class DatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The handler holds the view only through a WeakReference, so queued snap-back messages keep
     * no strong reference to it.
     */
    private val handler = ScrollHandler(this)
    /**
     * When true, dragging rotates dataList instead of moving selectedIndex, so the list wraps
     * around.
     */
    var loop: Boolean = false
    private var selectedIndex: Int = 0
    private var viewHeight: Int = 0
    private var viewWidth: Int = 0
    private var lastTouchY: Float = 0F
    /**
     * Vertical pixel displacement of the whole wheel from its resting position; positive values
     * move the items down.
     */
    private var scrollOffset: Float = 0F
    /**
     * Guards onDraw, since the text sizes and the center point are only valid after onMeasure.
     */
    private var measured: Boolean = false
    var selectListener: onSelectListener? = null
    private var scrollTask: ScrollTask? = null
    private val dataList: MutableList<String> = mutableListOf()
    private var maxTextSize = 70F
    private var minTextSize = 40F
    private val maxAlpha = 255F
    private val minAlpha = 120F
    /**
     * When false, dispatchTouchEvent rejects every touch, which freezes the wheel.
     */
    var canScroll = true
    private val selectedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unselectedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Created on the first release that needs animation and cancelled on detach; a cancelled Timer
     * cannot be reused, which is why the field is reset to null.
     */
    private var timer: Timer? = null

    interface onSelectListener {
        fun onSelect(item: String)
    }

    private inner class ScrollTask(var handler: Handler) : TimerTask() {
        override fun run() {
            // Runs on the Timer thread and only posts a message, so the offset is changed in
            // handleMessage on the handler's looper.
            handler.sendMessage(handler.obtainMessage())
        }
    }

    private class ScrollHandler(
        view: DatePickerView
    ) : Handler() {
        private val viewRef: WeakReference<DatePickerView> = WeakReference(view)

        override fun handleMessage(msg: Message) {
            val view = viewRef.get() ?: return
            // Each tick moves the offset 10 px toward zero; for example, 35 becomes 25, then 15,
            // then 5, and then snaps to 0.
            if (abs(view.scrollOffset) < 10) {
                view.scrollOffset = 0F
                // The null check makes the listener fire once per snap-back, even if an already
                // queued message arrives after the task is cancelled.
                if (view.scrollTask != null) {
                    view.scrollTask?.cancel()
                    view.scrollTask = null
                    view.notifySelected()
                }
            } else {
                // offset / |offset| is the sign, so this subtracts 10 in the offset's direction.
                view.scrollOffset =
                    view.scrollOffset - view.scrollOffset / abs(view.scrollOffset) * 10
            }
            view.invalidate()
        }
    }

    init {
        selectedPaint.style = Paint.Style.FILL
        selectedPaint.textAlign = Paint.Align.CENTER
        selectedPaint.color = ContextCompat.getColor(context, ColorResources.colorSecondaryVariant)
        unselectedPaint.style = Paint.Style.FILL
        unselectedPaint.textAlign = Paint.Align.CENTER
        unselectedPaint.color = ContextCompat.getColor(context, ColorResources.gray)
    }

    /**
     * 按下手指：清除定时器任务，记录上一次按下的纵坐标值
     */
    private fun handleTouchDown(event: MotionEvent) {
        // Stopping the snap-back lets a new drag start from the current offset instead of fighting
        // the animation.
        scrollTask?.cancel()
        scrollTask = null
        lastTouchY = event.y
    }

    /**
     * 松开手指：开始执行回弹动画
     */
    private fun handleTouchUp() {
        // A release with no displacement needs no animation, and no selection is reported.
        if (abs(scrollOffset) < 0.0001) {
            scrollOffset = 0F
            return
        }
        scrollTask?.cancel()
        scrollTask = null
        val task = ScrollTask(handler)
        scrollTask = task
        if (timer == null) timer = Timer()
        // Starts at once and repeats every 10 ms until handleMessage cancels the task.
        timer?.schedule(
            task, 0, 10
        )
    }

    /**
     * 绘制选中项
     */
    private fun drawCenterItem(canvas: Canvas) {
        // Scale reaches zero at a quarter of the height, so at offset 0 the center item gets full
        // size and alpha.
        val scale = calculateScale(viewHeight / 4F, scrollOffset)
        selectedPaint.textSize = minTextSize + scale * (maxTextSize - minTextSize)
        selectedPaint.alpha = (minAlpha + scale * (maxAlpha - minAlpha)).toInt()
        val x = viewWidth / 2.0
        val y = viewHeight / 2.0 + scrollOffset
        val fontMetrics = selectedPaint.fontMetricsInt
        // Subtracting the average of the top and bottom font metrics centers the glyphs vertically
        // on y, instead of putting the baseline there.
        val baseLine =
            (y - (fontMetrics.bottom / 2.0 + fontMetrics.top / 2.0)).toFloat()
        if (dataList.size > 0) {
            //绘制选中的文字
            canvas.drawText(dataList[selectedIndex], x.toFloat(), baseLine, selectedPaint)
        } else return
        //绘制上方文字
        var i = 1
        // Draws every item above and below, not only the nearby ones; items far from the center
        // get the minimum size and alpha.
        while (selectedIndex - i >= 0) {
            drawNeighborItem(canvas, i, -1)
            i++
        }
        //绘制下方文字
        i = 1
        while (selectedIndex + i < dataList.size) {
            drawNeighborItem(canvas, i, 1)
            i++
        }
    }

    /**
     * 绘制选中项上方（direction = -1）或下方（direction = 1）第 i 项
     */
    private fun drawNeighborItem(canvas: Canvas, i: Int, direction: Int) {
        // Items are spaced 2.8 times the minimum text size apart; a height of 780 gives a minimum
        // size of 50 and a spacing of 140 px.
        val diffY = minTextSize * 2.8f * i
        val offsetY = diffY + scrollOffset * direction

        // With a height of 780, the first neighbor at rest has offsetY 140 and scale 1-(140/195)^2
        // ≈ 0.48, which gives a text size of about 74 and an alpha of about 185.
        val scale = calculateScale((viewHeight / 4f), offsetY)
        unselectedPaint.textSize = minTextSize + scale * (maxTextSize - minTextSize)
        unselectedPaint.alpha = (minAlpha + scale * (maxAlpha - minAlpha)).toInt()
        val x = viewWidth / 2.0
        // Because offsetY includes scrollOffset times direction, y works out to center +
        // direction*diffY + scrollOffset, so all items move together.
        val y = viewHeight / 2.0 + direction * offsetY
        val fontMetrics = unselectedPaint.fontMetricsInt
        val baseLine =
            (y - (fontMetrics.bottom / 2.0 + fontMetrics.top / 2.0)).toFloat()
        canvas.drawText(
            dataList[selectedIndex + direction * i], x.toFloat(), baseLine, unselectedPaint
        )
    }

    /**
     * Parabolic falloff: 1 at x = 0, dropping to 0 at x = ±zero and held at 0 beyond that.
     */
    private fun calculateScale(zero: Float, x: Float): Float {
        val f = (1 - (x / zero).toDouble().pow(2.0)).toFloat()
        return if (f < 0) 0F else f
    }

    private fun notifySelected() {
        // An empty list has no item to report.
        if (selectListener != null && selectedIndex < dataList.size) {
            selectListener!!.onSelect(dataList[selectedIndex])
        }
    }

    /**
     * In loop mode, moves the first item to the end so the item after the selected one slides into
     * selectedIndex; otherwise it does nothing.
     */
    private fun rollForward() {
        if (!loop) {
            return
        }
        val item = dataList[0]
        dataList.removeAt(0)
        dataList.add(item)
    }

    /**
     * Mirror of rollForward: moves the last item to the front so the item before the selected one
     * becomes selected.
     */
    private fun rollBackward() {
        if (!loop) {
            return
        }
        val item = dataList[dataList.size - 1]
        dataList.removeAt(dataList.size - 1)
        dataList.add(0, item)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (measured) {
            //绘制选中项
            drawCenterItem(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = measuredHeight
        viewWidth = measuredWidth
        //根据实际View的高度计算文字最大显示高度
        maxTextSize = viewHeight / 7.8f
        // For example, a height of 780 gives a maximum size of 100 and a minimum of 50.
        minTextSize = maxTextSize / 2f
        measured = true
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> handleTouchDown(event)
            MotionEvent.ACTION_MOVE -> {

                // Adds the movement since the last event; lastTouchY is updated after each move so
                // no distance is counted twice.
                scrollOffset += event.y - lastTouchY
                if (scrollOffset > minTextSize * 2.8f / 2) {//向下滑动超过半个item

                    // Without looping, the first item is the top limit: the offset keeps growing
                    // but the selection does not change.
                    if (!loop && selectedIndex == 0) {
                        lastTouchY = event.y
                        invalidate()
                        return true
                    }
                    if (!loop) {
                        selectedIndex--
                    }
                    rollBackward()
                    // Shifts the offset by one spacing so the drawing stays continuous; for
                    // example, an offset of 75 with a spacing of 140 becomes -65 once the previous
                    // item is selected.
                    scrollOffset -= minTextSize * 2.8f
                } else if (scrollOffset < -minTextSize * 2.8f / 2) {//向上滑动超过半个item
                    // This bottom limit is checked even when loop is set.
                    if (selectedIndex >= dataList.size - 1) {
                        lastTouchY = event.y
                        invalidate()
                        return true
                    }
                    if (!loop) {
                        selectedIndex++
                    }
                    rollForward()
                    scrollOffset += minTextSize * 2.8f
                }

                lastTouchY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP -> handleTouchUp()
        }
        // Returning true claims the whole gesture, so the move and up events keep arriving.
        return true
    }

    fun setData(datas: List<String>) {
        dataList.clear()
        dataList.addAll(datas)
        // Starts the selection a quarter of the way into the list (12 items select index 3)
        // without notifying the listener.
        selectedIndex = (datas.size ) / 4
        invalidate()
    }

    fun setSelected(index: Int) {
        selectedIndex = index
        if (loop) {
            // In loop mode, the list is rotated until the chosen item sits at index size/2; for
            // example, 10 items and index 8 give a distance of -3, so three forward rolls move it
            // to index 5.
            val distance = dataList.size / 2 - selectedIndex
            if (distance < 0) {
                for (i in 0 until -distance) {
                    rollForward()
                    selectedIndex--
                }
            } else if (distance > 0) {
                for (i in 0 until distance) {
                    rollBackward()
                    selectedIndex++
                }
            }
        }
        invalidate()
    }


    /**
     * Selects the first item equal to the string; if none matches, nothing changes.
     */
    fun setSelected(mSelectItem: String) {
        for ((i, s) in dataList.withIndex()) {
            if (s == mSelectItem) {
                setSelected(i)
                break
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A task left pending at detach lost its timer, so handleTouchUp restarts it on a new
        // Timer.
        if (scrollTask != null) handleTouchUp()
    }

    override fun onDetachedFromWindow() {
        // Stops the snap-back ticks; scrollTask stays set so onAttachedToWindow can resume them.
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // With canScroll false, touches are not dispatched and the view reports them as unhandled.
        return canScroll && super.dispatchTouchEvent(event)
    }
}
