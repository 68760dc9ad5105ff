// Stand-in for Android-PickerView's TimePickerView: a dialog with a date picker; 确定 hands the
// picked date to the OnTimeSelectListener, 取消 closes it.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder mBuilder;
    private final DatePicker mDatePicker;
    private final AlertDialog mDialog;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        // Only year, month and day can be picked, on a platform DatePicker in a dialog, unlike
        // Android-PickerView's wheels, which also offer hour, minute and second when the type asks
        // for them.
        mDatePicker = new DatePicker(builder.context, null, 0, android.R.style.Widget_DatePicker);
        mDatePicker.setCalendarViewShown(false);
        // The day wheel is hidden when the type leaves the day out.
        if (builder.type.length > 2 && !builder.type[2]) {
            View day = mDatePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) day.setVisibility(View.GONE);
        }
        mDialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(mDatePicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        boolean withDay = mBuilder.type.length < 3 || mBuilder.type[2];
                        picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), withDay ? mDatePicker.getDayOfMonth() : 1);
                        if (mBuilder.listener != null) mBuilder.listener.onTimeSelect(picked.getTime(), null);
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
