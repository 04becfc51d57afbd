/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with one wheel of options;
 * confirming reports the index of the chosen one. The next show() starts at the last choice.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int option, View v);
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String[] options = new String[0];
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The options, shown by their toString(). */
    public void setPicker(List<T> items) {
        options = new String[items.size()];
        for (int i = 0; i < options.length; i++) options[i] = String.valueOf(items.get(i));
        selected = 0;
    }

    /** Opens the dialog; nothing happens without options. */
    public void show() {
        if (options.length == 0) return;
        final NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(options.length - 1);
        wheel.setDisplayedValues(options);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.min(selected, options.length - 1));
        new AlertDialog.Builder(context).setView(wheel).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected = wheel.getValue();
                        listener.onOptionsSelect(selected, wheel);
                    }
                }).show();
    }
}
