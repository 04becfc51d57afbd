/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): one wheel per chosen date/time field.
 * In a dialog, confirming reports the date; placed in a decor view instead, it reports the date on
 * every wheel change.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final LinearLayout row;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar date = Calendar.getInstance();
    private ViewGroup decorView;
    private int startYear = 1900, endYear = 2100;

    /** {@code type}: whether to show year, month, day, hour, minute and second, in that order. */
    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) continue;
            final int field = FIELDS[i];
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    if (decorView != null) TimePickerView.this.listener.onTimeSelect(date.getTime(), row);
                }
            });
            row.addView(wheels[i]);
        }
        update();
    }

    /** Sets one field, keeping the day within the month it ends up in. */
    private void set(int field, int value) {
        int day = date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        update();
    }

    private void update() {
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, date.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setMinValue(ranges[i][0]);
            wheels[i].setMaxValue(ranges[i][1]);
            wheels[i].setValue(date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    /** The years the year wheel offers. */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        update();
    }

    /** Shows the wheels inside {@code decorView} instead of a dialog. */
    public void setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
    }

    /** Turns the wheels to {@code calendar} without reporting it. */
    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        update();
    }

    public void show() {
        if (row.getParent() != null) ((ViewGroup) row.getParent()).removeView(row);
        if (decorView != null) {
            decorView.addView(row);
            return;
        }
        new AlertDialog.Builder(context).setView(row).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onTimeSelect(date.getTime(), row);
                    }
                }).show();
    }
}
