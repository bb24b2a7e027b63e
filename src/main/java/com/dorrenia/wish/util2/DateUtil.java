/*
 * Turns server timestamps into Date objects by trying patterns in turn, formats dates for display,
 * and splits the span until a target into days, hours, minutes and seconds. getTimeDifference
 * clamps the parts at zero but keeps the signed span in the private millis field, so isExpired can
 * still tell a past target from a future one. TimeUnit's level decides which parts are computed
 * and which larger units fold into smaller ones.
 */
package com.dorrenia.wish.util2;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parsing and formatting of the server's dates, and the time left until a date split into parts.
 */
public class DateUtil {

    /**
     * The largest unit a time difference is expressed in; larger units fold into it.
     */
    public enum TimeUnit {
        /**
         * The levels are compared with >=, so they must stay in ascending order from SECOND to
         * DAY.
         */
        SECOND(0), MINUTE(1), HOUR(2), DAY(3);

        public final int level;

        TimeUnit(int level) {
            this.level = level;
        }
    }

    /**
     * Time left until a date, in whole days, hours, minutes and seconds.
     */
    public static class TimeDifference {
        public long days;
        public long hours;
        public long minutes;
        public long seconds;
        /**
         * The signed span from getTimeDifference, negative once the target has passed, while the
         * public parts never go below zero.
         */
        private long millis;

        public boolean isExpired() {
            // A span of exactly zero counts as expired.
            return millis <= 0;
        }

        public boolean isPast() {
            return isExpired();
        }
    }

    /**
     * Zoned patterns come before their zoneless twins, and longer patterns before "yyyy-MM-dd".
     * The reason is that parse can succeed on a leading part of the text. Otherwise a zoned time
     * would lose its offset, or a full timestamp would lose its time.
     */
    private static final String[] SERVER_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * Parses an ISO 8601 date; a date without a zone is taken as UTC.
     */
    public static Date parseIsoDate(String text) throws ParseException {
        if (text == null) {
            throw new ParseException("null date", 0);
        }
        for (String pattern : SERVER_FORMATS) {
            // A fresh SimpleDateFormat is built for each attempt. SimpleDateFormat keeps mutable
            // state and must not be shared between threads.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
            // them over into a later date.
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // the next pattern is tried
            }
        }
        throw new ParseException("Unparseable date: " + text, 0);
    }

    /**
     * Same as parseIsoDate, but an unparseable date gives null.
     */
    public static Date parseDate(String text) {
        try {
            return parseIsoDate(text);
        } catch (ParseException e) {
            // Null text also ends here, because parseIsoDate throws for it.
            return null;
        }
    }

    public static String formatDate(Context context, Date date) {
        // Uses the default locale's medium date style.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    /**
     * "5 minutes ago" style text relative to now.
     */
    public static String formatRelative(Context context, Date date) {
        // MINUTE_IN_MILLIS is the smallest unit reported, so spans under a minute show in minutes,
        // not seconds.
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String formatTimestamp(Context context, Date date) {
        // A null date gives an empty string instead of failing in formatRelative.
        return date == null ? "" : formatRelative(context, date);
    }

    public static TimeDifference getTimeDifferenceFromNow(Date target) {
        return getTimeDifference(target, new Date(), null, TimeUnit.DAY);
    }

    /**
     * Splits the time from now until target, reusing parts when given; units larger than
     * granularity fold into it (with HOUR, two days are 48 hours).
     */
    public static TimeDifference getTimeDifference(Date target, Date now, TimeDifference parts, TimeUnit granularity) {
        // When parts is given, that same object is overwritten and returned, so anyone holding it
        // sees the new values.
        TimeDifference result = parts != null ? parts : new TimeDifference();
        long millis = target.getTime() - now.getTime();
        result.millis = millis;
        // Division truncates toward zero and negatives clamp to 0. A target 1500 ms in the past
        // gives all-zero parts, while millis stays -1500 and isExpired is true.
        long totalSeconds = Math.max(0, millis / 1000);
        long seconds = totalSeconds;
        long minutes = 0, hours = 0, days = 0;
        // Each step runs only when the granularity reaches that unit. For 90061 seconds, DAY gives
        // 1 d 1 h 1 m 1 s, HOUR gives 25 h 1 m 1 s, and SECOND leaves all 90061 in seconds.
        if (granularity.level >= TimeUnit.MINUTE.level) {
            minutes = seconds / 60;
            seconds %= 60;
        }
        if (granularity.level >= TimeUnit.HOUR.level) {
            hours = minutes / 60;
            minutes %= 60;
        }
        if (granularity.level >= TimeUnit.DAY.level) {
            days = hours / 24;
            hours %= 24;
        }
        result.days = days;
        result.hours = hours;
        result.minutes = minutes;
        result.seconds = seconds;
        return result;
    }
}
