// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): picks a date and time on
// the wheels that setType turns on (year, month, day, hour, minute, second), within the range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] WHEELS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options, enabledWheels(options.type));
        start = options.startDate != null ? options.startDate : at(1900, 0, 1);
        end = options.endDate != null ? options.endDate : at(2100, 11, 31);
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(WHEELS[i]);
            if (wheels[i] != null) {
                wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            }
        }
        fill(wheels[0], start.get(Calendar.YEAR), end.get(Calendar.YEAR), 0);
        fill(wheels[1], 1, 12, 1);
        fill(wheels[3], 0, 23, 3);
        fill(wheels[4], 0, 59, 4);
        fill(wheels[5], 0, 59, 5);
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillDays());
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillDays());
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static String[] enabledWheels(boolean[] type) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                names.add(WHEELS[i]);
            }
        }
        return names.toArray(new String[0]);
    }

    private static Calendar at(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        return calendar;
    }

    private void fill(WheelView wheel, int from, int to, int field) {
        if (wheel == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            items.add(v + options.labels[field]);
        }
        fill(wheel, items);
    }

    private void fillDays() {
        Calendar month = at(start.get(Calendar.YEAR) + value(0), value(1), 1);
        fill(wheels[2], 1, month.getActualMaximum(Calendar.DAY_OF_MONTH), 2);
    }

    private int value(int wheel) {
        return wheels[wheel] == null ? 0 : wheels[wheel].getValue();
    }

    public void setDate(Calendar date) {
        Calendar clamped = clamp(date);
        int[] values = {clamped.get(Calendar.YEAR) - start.get(Calendar.YEAR), clamped.get(Calendar.MONTH), 0,
                clamped.get(Calendar.HOUR_OF_DAY), clamped.get(Calendar.MINUTE), clamped.get(Calendar.SECOND)};
        for (int i : new int[]{0, 1}) {
            if (wheels[i] != null) {
                wheels[i].setValue(values[i]);
            }
        }
        fillDays();
        values[2] = clamped.get(Calendar.DAY_OF_MONTH) - 1;
        for (int i = 2; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(values[i]);
            }
        }
    }

    private Calendar clamp(Calendar date) {
        if (date.before(start)) {
            return (Calendar) start.clone();
        }
        return date.after(end) ? (Calendar) end.clone() : date;
    }

    @Override
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.MILLISECOND, 0);
        int[] values = {start.get(Calendar.YEAR) + value(0), value(1), value(2) + 1, value(3), value(4), value(5)};
        for (int i = 0; i < 6; i++) {
            // A wheel that is off keeps the field at its start: month January, day 1, time 0.
            picked.set(FIELDS[i], options.type[i] ? values[i] : (i == 2 ? 1 : i == 0 ? values[0] : 0));
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(clamp(picked).getTime(), null);
        }
    }
}
