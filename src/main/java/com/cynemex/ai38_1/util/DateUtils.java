/*
 * Formats a Date with a pattern, compares two strings, and wraps epoch milliseconds in a Date.
 */
package com.cynemex.ai38_1.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static boolean equalsString(String a, String b) {
        // b must not be null; a null a gives false.
        return b.equals(a);
    }

    public static Date toDate(long time) throws ParseException {
        return new Date(time);
    }
}
