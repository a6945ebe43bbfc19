package com.zalsatro.bangbangche.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Server times are epoch seconds carried as Strings; the default time zone applies.
 */
public class DateUtils {

    /** Epoch seconds to "yyyy-MM-dd HH:mm". */
    public static String data(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /** Epoch seconds to "yyyy-MM-dd". */
    public static String dataToYmd(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    public static String dataToY(String seconds) {
        return format(seconds, "yyyy");
    }

    public static String dataToM(String seconds) {
        return format(seconds, "MM");
    }

    public static String dataToD(String seconds) {
        return format(seconds, "dd");
    }

    /** "yyyy-MM-dd HH:mm:ss" to epoch seconds; "" when the text is not such a time. */
    public static String getTime(String time) {
        try {
            // The fixed locale keeps parsing independent of the device's locale.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            // The parser is lenient, so an out-of-range field such as month 13 rolls into the next
            // year instead of failing.
            return "";
        }
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The current month, 1 to 12. */
    public static int getMonth() {
        // Calendar counts months from 0, so January's 0 becomes 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The number of days of the month (1 to 12) of the year. */
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clears the fields left over from the current time, so only the date set below counts.
        calendar.clear();
        // Example: month 2 of a leap year gives 29.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The weekday of a date: 1 Sunday to 7 Saturday. */
    public static int getWek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar is lenient, so a day past the month's end rolls on: day 32 of month 1 is day 1
        // of month 2.
        calendar.set(year, month - 1, day);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    private static String format(String seconds, String pattern) {
        // seconds must be a number, or Long.parseLong throws NumberFormatException. Multiplying by
        // 1000 gives the milliseconds that Date takes.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
