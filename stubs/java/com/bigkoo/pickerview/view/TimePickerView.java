// Stand-in for Android-PickerView's TimePickerView, which no registry serves: wheels for the fields setType
// turns on (year 1900-2100, month, day, hour, minute, second; each number followed by its label), starting at
// now; submit reports the chosen Date (fields not shown keep the current time's values).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 0, 1, 0, 0, 0};
    private static final int[] COUNT = {201, 12, 31, 24, 60, 60};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar date;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void addWheels(LinearLayout row) {
        date = Calendar.getInstance();
        date.set(Calendar.MILLISECOND, 0);
        for (int f = 0; f < 6; f++) {
            if (f >= options.type.length || !options.type[f]) continue;
            final int field = f;
            wheels[f] = wheel(row);
            fill(f);
            wheels[f].setOnValueChangedListener((p, o, n) -> set(field, MIN[field] + n));
        }
    }

    private void fill(int f) {
        int n = f == 2 ? date.getActualMaximum(Calendar.DAY_OF_MONTH) : COUNT[f];
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) {
            texts[i] = (MIN[f] + i + (f == 1 ? 1 : 0)) + (f < options.labels.length ? options.labels[f] : "");
        }
        fill(wheels[f], texts, date.get(FIELDS[f]) - MIN[f], false);
    }

    private void set(int f, int value) {
        if (f < 2) {
            // A new year or month keeps the day when it exists there, else takes the month's last day.
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(FIELDS[f], value);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (wheels[2] != null) fill(2);
        } else {
            date.set(FIELDS[f], value);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(date.getTime(), v);
    }
}
