/*
 * Event object carrying a path and, when given, a date, plus a set of static string and int
 * identifiers.
 */
package com.cynemex.ai38_1.entity;

public class EventRefresh {
    public String path;
    public String date;
    public static String EVENTREFRESH1 = "0x001f4";
    public static String EVENTREFRESH24_FINISH = "0x001f856";
    public static String EVENTREFRESH15_FINISH2 = "0x001f455";
    public static String EVENTREFRESH25 = "0x001f532";
    public static String EVENTREFRESH26 = "0x001f5564";
    public static String EVENTREFRESH27 = "EVENTREFRESH27";
    public static String EVENTREFRESH28 = "SPLASH_AGREE";
    public static String EVENTREFRESH29FINISH = "EVENTREFRESH29FINISH";
    public static int EVENTREFRESH23 = 128050;
    /**
     * Note the argument order: date comes first, then path.
     */
    public EventRefresh(String date, String path) {
        this.date = date;
        this.path = path;
    }

    /**
     * Leaves date null.
     */
    public EventRefresh(String path) {
        this.path = path;
    }

    public static final String TAG_CREATION = "TAG_CREATION";
}
