package com.renvevik.renvevik.ui.features.main.chats.single_chat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for chat rows, notifications and photo categories. Times are in the device's time
 * zone. Not meant to be instantiated.
 */
public class DateUtils {

    /**
     * Hebrew day names indexed by Calendar.DAY_OF_WEEK (Sunday is 1).
     */
    private static final String[] DAY_NAMES = {
            "", "יום ראשון", "יום שני", "יום שלישי", "יום רביעי", "יום חמישי", "יום שישי", "שבת"
    };

    private DateUtils() {
    }

    /**
     * "HH:mm" for a time today, "אתמול" for yesterday, otherwise "dd/MM/yy". For example a message
     * from today at 9:05 gives "09:05".
     */
    public static String formatDateTime(long timeInMillis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeInMillis);
        Calendar now = Calendar.getInstance();
        if (isSameDay(time, now)) {
            return formatTime(timeInMillis);
        }
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(time, now)) {
            return "אתמול";
        }
        return new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(new Date(timeInMillis));
    }

    /**
     * "HH:mm" of the given time.
     */
    public static String formatTime(long timeInMillis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timeInMillis));
    }

    /**
     * The Hebrew day name followed by a space, e.g. "יום ראשון ", or "" for a null date.
     */
    public static String formatDateToDay(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK)] + " ";
    }

    /**
     * Day and month without padding, e.g. "5.3" for the 5th of March.
     */
    public static String formatShortDate(long timeInMillis) {
        return new SimpleDateFormat("d.M", Locale.getDefault()).format(new Date(timeInMillis));
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
