package com.google.android.material.datepicker;

import android.icu.text.DateFormat;
import android.icu.util.TimeZone;

import java.util.Calendar;
import java.util.Locale;

/**
 * The date helpers AppUtils' date formatting uses: calendars and formats in UTC.
 */
public final class i_mzpr9 {

    /**
     * Today, at midnight UTC.
     */
    public static Calendar i_rm9pz() {
        Calendar now = Calendar.getInstance();
        Calendar today = i_rzmp9(null);
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    /**
     * A UTC calendar holding the given calendar's time, or an empty one (epoch) for null.
     */
    public static Calendar i_rzmp9(Calendar from) {
        Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        if (from == null) {
            calendar.clear();
        } else {
            calendar.setTimeInMillis(from.getTimeInMillis());
        }
        return calendar;
    }

    /**
     * The locale's date format for a skeleton such as "yMMMd", in UTC.
     */
    public static DateFormat i_rmz9p(String skeleton, Locale locale) {
        DateFormat format = DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
