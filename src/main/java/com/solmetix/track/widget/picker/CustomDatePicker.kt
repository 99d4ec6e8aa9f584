package com.solmetix.track.widget.picker

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.solmetix.track.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.LayoutIds
import unnamed.StyleRes2

/**
 * Bottom dialog with wheels for year, month and day (and hour and minute when the specific time
 * is shown), within beginDate..endDate ("yyyy-MM-dd HH:mm"). Single mode answers one time; multi
 * mode asks for a start and then an end and answers both, as text and as dates.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class CustomDatePicker(
    private val context: Context,
    beginDate: String,
    endDate: String,
    private val callback: ResultCallback
) {
    interface ResultCallback {
        fun handle(time: String)
        fun handle(startDate: Date, endData: Date)
        fun handle(startDate: String, endDate: String)
    }

    private val bounds = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    private val begin: Calendar = Calendar.getInstance().apply { time = bounds.parse(beginDate)!! }
    private val end: Calendar = Calendar.getInstance().apply { time = bounds.parse(endDate)!! }
    private val selected: Calendar = Calendar.getInstance()
    private var specificTime = false
    private var multiSelect = false
    private var firstPick: Date? = null

    private val dialog = Dialog(context, StyleRes2.TrackPhotoChooseWindowStyle).apply {
        setContentView(LayoutIds.track_custom_date_picker)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    private val title: TextView = dialog.findViewById(R.id.tv_picker_title)!!
    private val wheels: List<DatePickerView> = listOf(R.id.dpv_year, R.id.dpv_month, R.id.dpv_day,
        R.id.dpv_hour, R.id.dpv_minute).map { dialog.findViewById<DatePickerView>(it)!! }
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE)

    init {
        dialog.findViewById<View>(R.id.tv_picker_cancel)!!.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.tv_picker_confirm)!!.setOnClickListener { confirm() }
        wheels.forEachIndexed { i, wheel ->
            wheel.selectListener = object : DatePickerView.onSelectListener {
                override fun onSelect(item: String) {
                    val v = item.toInt() - if (fields[i] == Calendar.MONTH) 1 else 0
                    if (i < 2) setKeepingDay(fields[i], v) else selected.set(fields[i], v)
                    if (i < 2) fill(2)
                }
            }
        }
    }

    fun setLoop(loop: Boolean) = wheels.forEach { it.loop = loop }

    fun showSpecificTime(show: Boolean) {
        specificTime = show
        wheels[3].visibility = if (show) View.VISIBLE else View.GONE
        wheels[4].visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Whether the dialog slides in and out. */
    fun setExecuteAnimator(animate: Boolean) =
        dialog.window?.setWindowAnimations(if (animate) StyleRes2.TrackDialogMenuAnimStyle else 0)

    fun setMultiSelect(multi: Boolean) {
        multiSelect = multi
    }

    /** Starts at defaultDate (in the format of the shown columns), else in defaultYear, else now. */
    fun setSelectedTime(defaultYear: String?, defaultDate: String?) {
        val start = defaultDate?.let { runCatching { format().parse(it) }.getOrNull() }
        selected.time = start ?: Date()
        defaultYear?.toIntOrNull()?.let { if (start == null) selected.set(Calendar.YEAR, it) }
    }

    fun show() {
        firstPick = null
        title.text = if (multiSelect) "开始时间" else "选择时间"
        for (i in fields.indices) fill(i)
        dialog.show()
    }

    private fun format() = SimpleDateFormat(if (specificTime) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd", Locale.getDefault())

    private fun setKeepingDay(field: Int, value: Int) {
        val day = selected.get(Calendar.DAY_OF_MONTH)
        selected.set(Calendar.DAY_OF_MONTH, 1)
        selected.set(field, value)
        selected.set(Calendar.DAY_OF_MONTH, minOf(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)))
    }

    private fun fill(index: Int) {
        val field = fields[index]
        val range = when (field) {
            Calendar.YEAR -> begin.get(Calendar.YEAR)..end.get(Calendar.YEAR)
            Calendar.MONTH -> 1..12
            Calendar.DAY_OF_MONTH -> 1..selected.getActualMaximum(Calendar.DAY_OF_MONTH)
            Calendar.HOUR_OF_DAY -> 0..23
            else -> 0..59
        }
        val value = (selected.get(field) + if (field == Calendar.MONTH) 1 else 0).coerceIn(range)
        if (field == Calendar.YEAR) setKeepingDay(field, value)
        wheels[index].setData(range.map { if (field == Calendar.YEAR) "$it" else String.format("%02d", it) })
        wheels[index].setSelected(value - range.first)
    }

    private fun confirm() {
        val picked = selected.time
        val first = firstPick
        when {
            !multiSelect -> {
                callback.handle(format().format(picked))
                dialog.dismiss()
            }
            first == null -> {
                firstPick = picked
                title.text = "结束时间"
            }
            else -> {
                callback.handle(first, picked)
                callback.handle(format().format(first), format().format(picked))
                dialog.dismiss()
            }
        }
    }
}
