/*
 * Wraps a java.util.Date and converts it to and from text using fixed patterns. The parsing
 * factories all go through fromString, which builds a Japan-locale SimpleDateFormat on each call
 * and returns null when the text cannot be parsed. The formatting methods all go through
 * toString(pattern), which picks a locale from the device default. Display patterns and weekday
 * labels come from string resources through ApplicationController. The class never changes the
 * wrapped Date after construction.
 */
package jp.co.calsazo.eventos.common.module;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.util.DateUtils;

public class EVDate {

    /**
     * Used only when parsing; formatting picks its locale from the device instead.
     */
    private static final Locale LOCALE = Locale.JAPAN;

    /**
     * Shared by fromJsonString and jsonString, so text written by one can be read back by the
     * other.
     */
    private static final String JSON_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String JSON_DATE_FORMAT_2 = "yyyy.MM.dd";
    private static final String TIME_FORMAT = "HH:mm:ss";

    /**
     * Stored as passed in, not copied; date() hands out this same instance.
     */
    private Date originalDate;

    public static EVDate fromJsonString(String jsonString) {
        return fromString(jsonString, JSON_DATE_FORMAT);
    }

    public static EVDate fromDayString(String dayString) {
        return fromString(dayString, "M/d");
    }

    public static EVDate fromYearDayString(String dayString) {
        return fromString(dayString, "yyyy/M/d");
    }


    public static EVDate fromQueryDayString(String dayString) {
        return fromString(dayString, "yyyy-MM-dd");
    }

    /**
     * Parse failures are printed and turned into null, so every caller of the from* factories must
     * check for null. Fields missing from the pattern fall back to SimpleDateFormat defaults: a
     * "M/d" string has no year, so the result lands in the epoch year at midnight, in the device
     * time zone.
     */
    public static EVDate fromString(String dateString, String formatString) {
        DateFormat dateFormat = new SimpleDateFormat(formatString, LOCALE);
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return new EVDate(date);
        }
        return null;
    }

    public EVDate() {
        this(DateUtils.getCurrentJst());
    }

    public EVDate(Date date) {
        originalDate = date;
    }

    /**
     * The Long is unboxed by setTime, so time must not be null.
     */
    public EVDate(Long time) {
        originalDate = new Date();
        originalDate.setTime(time);
    }

    public String toString(String pattern) {

        Locale locale = Locale.getDefault();
        if (locale.getLanguage() != Locale.JAPAN.getLanguage()) {
            locale = Locale.ENGLISH; // 海外の場合
        }
        // No time zone is set, so output uses the device default zone.
        DateFormat dateFormat = new SimpleDateFormat(pattern, locale);

        return dateFormat.format(originalDate);

    }

    private String toEnglishString(String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return dateFormat.format(originalDate);
    }

    public Date date() {
        return originalDate;
    }

    public String timeString() {
        return toString("HH:mm");
    }

    public String dayString() {
        return toString("M/d");
    }

    public String yearDayString() {
        return toString("yyyy/M/d");
    }

    public String yearDayString2() { return toString("yyyy/MM/dd"); }

    public String queryDayString() {
        return toString("yyyy-MM-dd");
    }

    public String queryDayTimeString() {
        return toString("yyyy-MM-dd HH:mm");
    }

    /**
     * These four patterns are read from string resources, so the layout changes with the app's
     * resource language; they need ApplicationController to be initialised.
     */
    public String displayDayMiniteString() {
        return toString(ApplicationController.getInstance().getStringResource(R.string.common_localed_long_date_format));
    }

    public String displayDayString() {
        return toString(ApplicationController.getInstance().getStringResource(R.string.common_localed_normal_date_format));
    }

    public String displayMonthDayString() {
        return toString(ApplicationController.getInstance().getStringResource(R.string.common_localed_short_date_format));
    }

    public String displayMonthDayAgo() {
        return toString(ApplicationController.getInstance().getStringResource(R.string.commentary_day_ago));
    }

    /**
     * If the weekday lookup yields an empty label, the result ends with a trailing space.
     */
    public String dayWeekString() {
        return dayString() + " " + getDayOfWeekString();
    }

    public String jsonString() {
        return this.toString(JSON_DATE_FORMAT);
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (SUNDAY through SATURDAY) to a resource id; -1 marks a missing
     * match and yields an empty string. Calendar.getInstance uses the device time zone, so near
     * midnight the weekday follows that zone.
     */
    private String getDayOfWeekString() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.originalDate);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int id = -1;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                id = R.string.common_day_sun;
                break;
            case Calendar.MONDAY:
                id = R.string.common_day_mon;
                break;
            case Calendar.TUESDAY:
                id = R.string.common_day_tue;
                break;
            case Calendar.WEDNESDAY:
                id = R.string.common_day_wed;
                break;
            case Calendar.THURSDAY:
                id = R.string.common_day_thu;
                break;
            case Calendar.FRIDAY:
                id = R.string.common_day_fri;
                break;
            case Calendar.SATURDAY:
                id = R.string.common_day_sat;
                break;
            default:
                break;
        }
        if (id != -1) {
            return ApplicationController.getInstance().getResources().getString(id);
        } else {
            return "";
        }
    }

    /**
     * A fresh Calendar each call, so changing it does not affect this object.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(originalDate);
        return calendar;
    }

    public long getTime() {
        return originalDate.getTime();
    }

    /**
     * from から to までの差をミリ秒で返す
     */
    public static long diff(EVDate from, EVDate to) {
        // Positive when to is later: from at 1000 ms and to at 4000 ms gives 3000.
        return to.originalDate.getTime() - from.originalDate.getTime();
    }
    /**
     * Zero and negative timestamps count as no time and give an empty string. Otherwise the time
     * is formatted as HH:mm:ss in the device locale and time zone, not LOCALE.
     */
    public static String timeStampToTimeString(long epoch) {
        if (epoch <= 0) {
            return "";
        }
        Date date = new Date(epoch);
        DateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        return dateFormat.format(date);
    }


}
