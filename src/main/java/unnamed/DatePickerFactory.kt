/*
 * Builds a CustomDatePicker whose range is fixed at 50 years on either side of the current year,
 * then applies the caller's display flags and the default selection.
 */
package unnamed


import com.blankj.utilcode.util.TimeUtils
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.solmetix.track.widget.picker.CustomDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar

object DatePickerFactory {
    /**
     * Builds a picker whose range spans 50 years before and after the current year.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun create(
        context: Context,
        defaultYear: String?,
        defaultDate: String?,
        isLoop: Boolean,
        showSpecificTime: Boolean,
        isExecuteAnimator: Boolean,
        isMultiSelect: Boolean,
        callback: CustomDatePicker.ResultCallback
    ): CustomDatePicker {
        val datePicker: CustomDatePicker
        val now: Calendar = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        // One Calendar is reused. The end year is set from the saved currentYear, not shifted from
        // the begin year, so the two changes don't add up. For year Y the range is Y-50 to Y+50,
        // with the current month, day and time kept.
        now.set(Calendar.YEAR, currentYear - 50)
        val beginDate: String =
            TimeUtils.date2String(now.getTime(), SimpleDateFormat("yyyy-MM-dd HH:mm"))
        now.set(Calendar.YEAR, currentYear + 50)
        val endDate: String =
            TimeUtils.date2String(now.getTime(), SimpleDateFormat("yyyy-MM-dd HH:mm"))
        datePicker = CustomDatePicker(context, beginDate, endDate, callback)
        datePicker.setLoop(isLoop)
        datePicker.showSpecificTime(showSpecificTime)
        datePicker.setExecuteAnimator(isExecuteAnimator)
        datePicker.setMultiSelect(isMultiSelect)
        datePicker.setSelectedTime(defaultYear, defaultDate)
        return datePicker
    }
}
