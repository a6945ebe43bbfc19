/*
 * Stand-in for the TimeSelector library (not served by any registry here): a dialog to pick a date
 * (and in YMDHM mode a time) between two bounds, handed back as "yyyy-MM-dd HH:mm".
 */
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {
    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;
    private MODE mode = MODE.YMDHM;

    public enum MODE {
        YMD, YMDHM
    }

    public interface ResultHandler {
        void handle(String time);
    }

    /** The bounds are "yyyy-M-d HH:mm"; a day past a month's end rolls into the next month. */
    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void show() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(start.getTime());
        datePicker.setMaxDate(end.getTime());
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        if (mode == MODE.YMDHM) {
            content.addView(timePicker);
        }
        // The library shows its own dialog of scrolling wheels; this stub uses the platform date
        // and time pickers in a plain alert dialog instead.
        new AlertDialog.Builder(context).setView(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        Date picked = calendar.getTime();
                        if (picked.before(start)) {
                            picked = start;
                        } else if (picked.after(end)) {
                            picked = end;
                        }
                        handler.handle(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(picked));
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }
}
