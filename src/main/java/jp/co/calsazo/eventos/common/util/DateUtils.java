/*
 * Works out date ranges and display strings against Japan time. getCurrentJst returns the JST wall
 * clock re-read as device-local time, and the range checks, today's end and the current-time
 * strings build on that shifted value. getFirstTime and getLastTime snap a date to its day's start
 * or end in the device zone, falling back to getCurrentJst on failure.
 */
package jp.co.calsazo.eventos.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import jp.co.calsazo.eventos.common.module.EVDate;

public class DateUtils {
    private static final String HOLDING_PERIOD_SEPARATER = " - ";

    public static boolean isRangeSystemDate(long startDateTimeLong, long endDateTimeLong) {

        Date startDateTime = new Date();
        startDateTime.setTime(startDateTimeLong);

        Date endDateTime = new Date();
        endDateTime.setTime(endDateTimeLong);

        return isRangeSystemDate(startDateTime, endDateTime);
    }

    /**
     * Null bounds are open, and both null means always in range; both ends are inclusive, since a
     * time equal to either bound passes its check.
     */
    public static boolean isRangeSystemDate(Date startDateTime, Date endDateTime) {

        if (startDateTime == null && endDateTime == null) {
            return true;
        }

        Date checkTime = new Date();
        checkTime.setTime(getCurrentJst());

        if (startDateTime != null) {
            if (startDateTime.after(checkTime)) {
                return false;
            }
        }

        if (endDateTime != null) {
            return !endDateTime.before(checkTime);
        }

        return true;
    }

    /**
     * Joins the formatted start and end around " - ", leaving a missing side blank, so only a
     * start gives "X - ", and both missing give an empty string.
     */
    public static String displayPeriod(Long startDateLong, Long endDateLong) {

        StringBuilder stringBuilder = new StringBuilder();

        if (startDateLong != null) {
            stringBuilder.append((new EVDate(startDateLong)).displayDayString());
        }

        stringBuilder.append(HOLDING_PERIOD_SEPARATER);

        if (endDateLong != null) {
            stringBuilder.append((new EVDate(endDateLong)).displayDayString());
        }

        String result = stringBuilder.toString();

        if (result.equals(HOLDING_PERIOD_SEPARATER)) {
            result = "";
        }

        return result;
    }

    public static Long getLastTime(Date date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // Formats the date's calendar day and reparses it with 23:59:59, giving that day's
            // last second with milliseconds zeroed, in the device zone.
            return format2.parse(format.format(date).toString() + " 23:59:59").getTime();
        } catch (Exception e) {
            // DateUtilsが変だったら、例外発生はするはずないのであえて潰す
        }
        return DateUtils.getCurrentJst();
    }

    public static Long getFirstTime(Date date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            return format2.parse(format.format(date).toString() + " 00:00:00").getTime();
        } catch (Exception e) {
            // DateUtilsが変だったら、例外発生はするはずないのであえて潰す
        }
        return DateUtils.getCurrentJst();
    }

    public static Long getTodayLastTime() {
        Date date = new Date(DateUtils.getCurrentJst());
        return getLastTime(date);
    }

    public static Long getTime(String json){

        EVDate date = EVDate.fromJsonString(json);
        return date.getTime();
    }

    public static long getCurrentJst() {

        try {

            Date date = new Date();
            TimeZone tz = TimeZone.getTimeZone("Asia/Tokyo");

            // Both formats share one pattern so the string round-trips; only the time zone
            // differs.
            SimpleDateFormat ascJavaFormat = new SimpleDateFormat("y/MM/dd H:mm:ss.SSS");
            ascJavaFormat.setTimeZone(tz);
            SimpleDateFormat localFormat = new SimpleDateFormat("y/MM/dd H:mm:ss.SSS");
            // JSTの壁時計時刻を端末のタイムゾーンとして読み直す
            date = localFormat.parse(ascJavaFormat.format(date));
            // For example, at 00:00 UTC on a UTC device JST reads 09:00, so the returned millis
            // are nine hours ahead of the real instant.
            return date.getTime();
        } catch (Exception e) {
            // A parse failure falls back to the true current instant, unshifted.
            return System.currentTimeMillis();
        }
    }

    public static String getCurrentJstString() {
        return getCurrentJstString("yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentJstString(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Formatting the shifted millis in the device zone prints the JST wall clock.
        return simpleDateFormat.format(new Date(getCurrentJst())).toString();
    }

}
