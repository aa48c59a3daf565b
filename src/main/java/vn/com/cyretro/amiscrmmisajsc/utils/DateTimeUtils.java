/*
 * Static helpers that parse, format and compare dates and times for the app's screens. Parsing
 * takes one of two paths: getDateFromString(String) uses Joda's ISO-8601 parser in the device's
 * default zone, and getDateFromString(String, String) uses SimpleDateFormat with a pattern the
 * caller gives. Most formatting goes through convertDateToString, which uses the default locale
 * and zone. The server-string converters try the ISO path first and, if that throws, retry with
 * the "yyyy-MM-dd hh:mm:ss" pattern. Relative labels and the week checks are worked out against
 * the current clock with java.util.Calendar, and every call builds its own formatters, so no state
 * is shared.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class DateTimeUtils {

    public static final String SERVER_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";

    /**
     * The quoted 'Z' is literal text, so parsing with this pattern reads no offset and the time is
     * taken in the formatter's zone.
     */
    public static final String SERVER_DATE_TIME_PATTERN_R27 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String SERVER_DATE_TIME_PATTERN_MISA = "dd/MM/yyyy hh:mm:ss";
    public static final String SERVER_DATE_TIME_PATTERN_MISA_24H = "HH:mm dd/MM/yyyy";
    public static final String TIME_IN_DAY = "HH:mm aa";
    public static final String SERVER_DATE_TIME_PATTERN_1 = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String SERVER_DATE_TIME_PATTERN_HHMMSS = "yyyy-MM-dd hh:mm:ss";
    public static final String SERVER_DATE_TIME_PATTERN_12H = "yyyy-MM-dd hh:mm:ss aa";
    public static final String DATE_INFO_RECORD = "HH:mm dd/MM/yyyy";
    public static final String DATE_TYPE_FORMAT_TYPE_2 = "yyyy-MM-dd-HH-mm-ss";
    public static final String DATE_HOUR = "EEEE, hh:mm aa";
    public static final String DATE_WEEK = "EEEE";


    public static final String DATE_MONTH_PATTERN = "dd/MM";
    public static final String DATE_TIME_PATTERN = "dd/MM/yyyy hh:mm a";
    public static final String DAY_MONTH_YEAR_PATTERN = "dd/MM/yyyy";
    public static final String DAY_MONTH_YEAR_PATTERN_2 = "dd-MM-yyyy";
    public static final String ONLY_YEAR_PATTERN = "yyyy";
    public static final String YEAR_MONTH_DATE_PATTERN = "yyyy/MM/dd";
    public static final String WEEK_MONTH_DAY_YEAR = "EEEE, dd/MM/yyyy";
    public static final String MONTH_DAY_YEAR_PATTERN_MISA = "dd/MM/yyyy hh:mm";
    public static final String MONTH_DAY_YEAR_PATTERN_MISA2 = "dd/MM/yyyy, hh:mm";
    public static final String YEAR_MONTH_DAY_PATTERN = "yyyy-MM-dd";
    public static final String TIME_12_PATTERN = "hh:mm aa";
    public static final String TIME_24_PATTERN = "HH:mm";
    public static final String FULL_MONTH_YEAR_FORMAT = "MMMM, yyyy";
    public static final String MONTH_YEAR_FORMAT = "MMM/yyyy";
    public static final String DAY_MONTH_FORMAT = "MMM dd,HH:mm";
    public static final String DAY_MONTH_YEAR_FORMAT = "MMM dd,yyyy";

    public static Date addTime(Date date, int minute) {
        long curTime = date.getTime();
        // Multiplying by a long literal keeps the product in long arithmetic, so large minute
        // counts do not overflow int; 90 minutes adds 5,400,000 ms, and a negative count moves the
        // date back.
        return new Date(curTime + (minute * 60000L));
    }

    public static long calendarDaysBetween(Calendar c1, Calendar c2) {
        // Copies the inputs into fresh calendars with the same zone and instant, so the callers'
        // calendars are not changed by the truncation below.
        Calendar day1 = Calendar.getInstance();
        day1.setTimeZone(c1.getTimeZone());
        day1.setTimeInMillis(c1.getTimeInMillis());
        Calendar day2 = Calendar.getInstance();
        day2.setTimeZone(c2.getTimeZone());
        day2.setTimeInMillis(c2.getTimeInMillis());
        // Both copies are cut to midnight, so only calendar days count: 22:00 on one day to 01:00
        // on the next gives 1, not 0.
        day1.set(Calendar.HOUR_OF_DAY, 0);
        day1.set(Calendar.MINUTE, 0);
        day1.set(Calendar.SECOND, 0);
        day1.set(Calendar.MILLISECOND, 0);
        day2.set(Calendar.HOUR_OF_DAY, 0);
        day2.set(Calendar.MINUTE, 0);
        day2.set(Calendar.SECOND, 0);
        day2.set(Calendar.MILLISECOND, 0);
        long diffInMillisec = day2.getTimeInMillis() - day1.getTimeInMillis();
        // Rounding rather than truncating keeps days that are 23 or 25 hours long from being lost;
        // the result is positive when c2 is later than c1.
        return Math.round(diffInMillisec / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static boolean checkFormatDateIsTrue(String mDateTime, String patternFormat) {
        try {
            DateTime date = null;
            // The ISO attempt runs only when StringUtils.checkNullOrEmptyString accepts the
            // string; otherwise the method returns false without trying the second pattern.
            if (StringUtils.checkNullOrEmptyString(mDateTime)) {
                String strDate = mDateTime == null ? "" : mDateTime;
                date = DateTimeUtils.getDateFromString(strDate);
                convertDateToString(date.toDate(), patternFormat);
                return true;
            }

            return false;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        // Reached only when the ISO attempt threw, which is reported through
        // MISACommon.handleException first; it retries with the "yyyy-MM-dd hh:mm:ss" pattern and
        // returns false if that throws.
        try {
            Date date = null;
            String strDate = mDateTime == null ? "" : mDateTime;
            date = DateTimeUtils.getDateFromString(strDate, DateTimeUtils.SERVER_DATE_TIME_PATTERN_HHMMSS);
            convertDateToString(date, patternFormat);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Convert sang kiểu ngày tháng khác
     */
    public static String convertDateRelated(String dateString) {
        String resDateStr = null;
        DateFormat dateFormatter = new SimpleDateFormat(SERVER_DATE_TIME_PATTERN);
        Date date;
        try {
            // The input must match SERVER_DATE_TIME_PATTERN; on a ParseException the method
            // returns null, not an empty string.
            date = dateFormatter.parse(dateString);
            String outputPattern = MONTH_DAY_YEAR_PATTERN_MISA;
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

            resDateStr = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return resDateStr;
    }

    public static String convertDateTime(String dateTime, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Joda's parseDateTime throws IllegalArgumentException on text it cannot read, and nothing
        // here catches it, so callers must pass valid ISO input.
        calendar.setTimeInMillis(getDateFromString(dateTime).getMillis());
        return convertServerTime(calendar.getTime(), pattern);
    }

    public static String convertDateTimeToDefaultFormat(String dateString) {
        String resDateStr = "";
        DateFormat dateFormatter = new SimpleDateFormat(DAY_MONTH_YEAR_PATTERN, Locale.ENGLISH);
        Date date;
        try {
            // Input is "dd/MM/yyyy" with no time, so the output always ends in T00:00:00; an empty
            // string comes back when parsing fails.
            date = dateFormatter.parse(dateString);
            String outputPattern = DateTimeUtils.SERVER_DATE_TIME_PATTERN_1;
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

            resDateStr = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return resDateStr;
    }

    /**
     * Chuyển đổi số giây sang format time
     *
     * @param ms số giây
     */
    public static String convertNumbertToTimeFormat(Context context, int ms) {
        // The argument is a count of seconds. For example, 3725 gives ss = 5, then 62 minutes,
        // which splits into hh = 1 and mm = 2, and produces the hh:mm:ss resource with "01", "02"
        // and "05".
        int ss = ms % 60;
        int mm = (ms / 60);
        int hh = mm / 60;
        mm = mm % 60;
        String hhStr = String.valueOf(hh), mmStr = String.valueOf(mm), ssStr = String.valueOf(ss);

        // Each part is padded to two digits only when it is below 10, so 100 or more hours print
        // all their digits.
        if (hh < 10) {
            hhStr = "0" + hh;
        }
        if (mm < 10) {
            mmStr = "0" + mm;
        }
        if (ss < 10) {
            ssStr = "0" + ss;
        }

        // The hours field is left out when it is zero, so 125 seconds uses the mm:ss resource with
        // "02" and "05".
        if (hh > 0) {
            return context.getResources().getString(R.string.format_time_hh_mm_ss, hhStr, mmStr, ssStr);
        } else {
            return context.getResources().getString(R.string.format_time_mm_ss, mmStr, ssStr);
        }
    }

    /**
     * Đổi sang kiểu ngày tháng khác
     */
    public static String convertServerDateTimeToOtherFormat(String mDateTime, String patternFormat) {
        try {
           DateTime date = null;
            // Same two steps as checkFormatDateIsTrue, but it returns the formatted text; a string
            // that StringUtils.checkNullOrEmptyString rejects gives "" without any parsing.
            if (StringUtils.checkNullOrEmptyString(mDateTime)) {
                String strDate = mDateTime == null ? "" : mDateTime;
                date = DateTimeUtils.getDateFromString(strDate);
                return convertDateToString(date.toDate(), patternFormat);
            } else {
                return  "";
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        try {
            Date date = null;
            String strDate = mDateTime == null ? "" : mDateTime;
            date = DateTimeUtils.getDateFromString(strDate, DateTimeUtils.SERVER_DATE_TIME_PATTERN_HHMMSS);
            return convertDateToString(date, patternFormat);
        } catch (Exception e) {
            // When the fallback also throws, the input comes back unchanged if
            // StringUtils.checkNullOrEmptyString accepts it; otherwise the result is an empty
            // string.
            return !StringUtils.checkNullOrEmptyString(mDateTime) ? "" : mDateTime;
        }
    }

    public static String convertServerTime(Date date, String pattern) {
        // A null date gives "" here, unlike convertDateToString, which returns null.
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Convert ngày tháng sang kiểu string
     */
    public static String convertDateToString(Date mDateTime, String patternFormat) {
        if (mDateTime == null) {
            return null;
        } else {
            Locale locale = Locale.getDefault();

            SimpleDateFormat normalFmt = new SimpleDateFormat(patternFormat, locale);
            return getDateTimeString(mDateTime, normalFmt);
        }
    }


    //ngay tháng đã đặt timezone là gmt
    public static String convertDateToStringGMT(Date mDateTime, String patternFormat) {
        if (mDateTime == null) {
            return null;
        } else {
            Locale locale = Locale.getDefault();

            SimpleDateFormat normalFmt = new SimpleDateFormat(patternFormat, locale);
            // Without this line the formatter uses the device zone; with it, an instant at 00:30
            // UTC prints as 00:30 even on a device at UTC+7.
            normalFmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            return getDateTimeString(mDateTime, normalFmt);
        }
    }

    /**
     * Chuyển đối tượng date sang kiểu String
     *
     * @param mDateTime :  Dửo liệu ngày
     * @param format    : kiểu chuyển đổi
     */
    private static String getDateTimeString(Date mDateTime, SimpleDateFormat format) {
        return format.format(mDateTime);
    }


    /**
     * Chuyển thời gian sang dạng text tương đối so với hiện tại
     *
     * @param dateString : String thời gian dạng yyyy-MM-dd'T'HH:mm:ss
     * @return day text
     */
    public static String covertTimeToText(String dateString) {

        String convTime = null;

        try {

            // The pattern has no offset, so the string is read as wall time in the device's
            // default zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat(SERVER_DATE_TIME_PATTERN_1);

            Date pasTime = dateFormat.parse(dateString);

            Date nowTime = new Date();


            // The difference is negative for a future time, so a future time also falls into the
            // "vừa xong" branch below.
            long dateDiff = nowTime.getTime() - pasTime.getTime();

            long second = TimeUnit.MILLISECONDS.toSeconds(dateDiff);

            long minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff);

            Calendar c = Calendar.getInstance();
            c.setTime(pasTime);

            Calendar currentTimeCalendar = Calendar.getInstance();

            if (second < 60) {
                convTime = "vừa xong";
            } else if (minute < 60) {
                // toMinutes truncates, so 119 seconds ago gives 1.
                convTime = minute + " phút trước";
            } else if (c.get(Calendar.DAY_OF_MONTH) == currentTimeCalendar.get(Calendar.DAY_OF_MONTH) && c.get(Calendar.MONTH) == currentTimeCalendar.get(Calendar.MONTH) && c.get(Calendar.YEAR) == currentTimeCalendar.get(Calendar.YEAR)) {
                String pattern = "HH:mm";
                convTime = convertDateToString(pasTime, pattern);

            } else {
                String pattern = "dd/MM/yyyy HH:mm";

                convTime = convertDateToString(pasTime, pattern);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("ConvTimeE", e.getMessage());
        }

        // Null is returned when the string does not match the pattern.
        return convTime;
    }

    public static DateTime getDateFromString(String mDateTime) {
        // The parser accepts a date alone or a date with a time and an optional offset; withZone
        // makes the result's fields read in the device zone, while any offset in the text still
        // sets the instant.
        DateTimeFormatter iso8601formatter = ISODateTimeFormat.dateTimeParser()
                .withZone(DateTimeZone.getDefault());

        return iso8601formatter.parseDateTime(mDateTime);
    }



    public static String getCurrentDateTimeWithFormat(String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return convertDateToString(date, pattern);
    }

    public static String getDateAfterAddHour(String pattern, int numberOfHour) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Calendar.add carries across day, month and year boundaries, and a negative count moves
        // into the past.
        calendar.add(Calendar.HOUR_OF_DAY, numberOfHour);
        return convertDateToString(calendar.getTime(), pattern);
    }

    public static Calendar getFirstDayOfCurrentWeek() {
        Calendar calendar = Calendar.getInstance();
        // lùi từng ngày cho đến thứ hai
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }
        return calendar;
    }

    public static Calendar getLastDayOfCurrentWeek() {
        Calendar calendar = Calendar.getInstance();
        // tiến từng ngày cho đến chủ nhật
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return calendar;
    }

    @SuppressLint("StringFormatInvalid")
    public static String getTimeAgoLabel(Context context, String dateTime) {
        long time = getDateFromString(dateTime).getMillis();
        Calendar thatDay = Calendar.getInstance();
        thatDay.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        long curTime = today.getTimeInMillis();
        // A time in the future keeps diff at 1 ms, which falls into the "just" branch below when
        // the year matches.
        long diff = 1;
        if (curTime >= time) {
            diff = curTime - time;
        }
        String mLabelTime = null;
        if (diff > 0) {
            // same year
            if (thatDay.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                // other day and at least 24 h ago: show date
                if (thatDay.get(Calendar.DATE) != today.get(Calendar.DATE) && diff >= 24 * 60 * 60 * 1000) {
                    mLabelTime = convertDateToString(thatDay.getTime(), DATE_MONTH_PATTERN);
                }
                // before 59s
                else if (diff < 59 * 1000) {
                    mLabelTime = context.getString(R.string.common_label_time_just);
                    // before 60 m
                } else if (diff < 60 * 60 * 1000) {
                    // The division is integer division, so the count is whole minutes rounded
                    // down: 150,000 ms gives 2. The count is written as a prefix and is also
                    // passed as the resource's format argument.
                    mLabelTime = String.valueOf((int) Math.ceil((diff / (60 * 1000)))) +
                            " " +
                            context.getString(R.string.common_label_time_minute_ago,
                                    (Math.ceil((diff / (60 * 1000))) != 0 ? String.valueOf((int) Math.ceil((diff / (60 * 1000)))) : context.getString(R.string.common_label_time_just)));
                    // before 24 h
                } else if (diff < 24 * 60 * 60 * 1000) {
                    // Under 24 hours old, the label counts whole hours even when the time fell on
                    // the previous calendar day: 7,300,000 ms gives 2.
                    mLabelTime = (int) (diff / (60 * 60 * 1000)) + " " + context.getString(R.string.comment_label_time_hour_ago);
                }
            }
        }

        if (!TextUtils.isEmpty(mLabelTime)) {
            return mLabelTime;
        } else {
            return convertDateToString(thatDay.getTime(), DAY_MONTH_YEAR_PATTERN);
        }
    }

    /**
     * Lấy thứ theo ngày
     */
    public static String getWeekDaysByDate(String date) {
        String dayOfTheWeek = "";
        try {
            // The text is parsed as dd/MM/yyyy and formatted as "EEEE", both in the default
            // locale, giving the weekday name; the result is "" on any failure.
            SimpleDateFormat sdf = new SimpleDateFormat(DAY_MONTH_YEAR_PATTERN);
            Date d = sdf.parse(date);
            sdf = new SimpleDateFormat("EEEE");
            dayOfTheWeek = sdf.format(d);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return dayOfTheWeek;
    }


    public static long subtractDate(String inputDate) {
        long dayRemain = 0;
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(SERVER_DATE_TIME_PATTERN_1);

            Date pasTime = dateFormat.parse(inputDate);

            Date nowTime = new Date();


            // Positive when the input is in the future. toDays truncates toward zero, and one is
            // added, so 36 hours ahead gives 2 and anything from 24 hours behind up to 24 hours
            // ahead gives 1; a parse failure gives 0.
            long dateDiff = pasTime.getTime() - nowTime.getTime();
            long day = TimeUnit.MILLISECONDS.toDays(dateDiff);
            dayRemain = day + 1;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return dayRemain;
    }


    /**
     * The month is Calendar's zero-based value, and this method takes month before year, the
     * reverse of getLastDateOfMonth. The current time of day is kept.
     */
    public static Date getFirstDateOfMonth(int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, 1);
        return cal.getTime();
    }

    public static Date getLastDateOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // The day is set to 1 first, so getActualMaximum is worked out for the target month rather
        // than for one that spilled over from a day such as the 31st. For example, month 1 in a
        // leap year gives 29.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        int day = cal.getActualMaximum(Calendar.DATE);
        cal.set(Calendar.DAY_OF_MONTH, day);
        return cal.getTime();
    }


    public static Date getDateFromString(String date, String format) {
        SimpleDateFormat outputFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // Parses in the device zone and returns null on a ParseException, so callers must
            // check for null.
            return outputFormat.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isDateInCurrentWeek(Date date) {
        Calendar currentCalendar = Calendar.getInstance();
        // Both dates are moved back to their own week start, then compared by that day's day of
        // the year and year, which still works when the week spans a new year.
        moveToStartOfWeek(currentCalendar);
        // The week start follows the locale's first day of week, not the Monday rule of the
        // helpers above.
        int week = currentCalendar.get(Calendar.DAY_OF_YEAR);
        int year = currentCalendar.get(Calendar.YEAR);
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(date);
        moveToStartOfWeek(targetCalendar);
        int targetWeek = targetCalendar.get(Calendar.DAY_OF_YEAR);
        int targetYear = targetCalendar.get(Calendar.YEAR);
        return week == targetWeek && year == targetYear;
    }

    private static void moveToStartOfWeek(Calendar calendar) {
        // For example, a Wednesday (4) with a Sunday (1) start gives (4 - 1 + 7) % 7 = 3 days
        // back; a Sunday with a Monday (2) start gives (1 - 2 + 7) % 7 = 6.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        calendar.add(Calendar.DATE, -offset);
    }

    /**
     * Changes and returns the same calendar. Up to :30 rounds to :30 of the same hour (10:00
     * becomes 10:30); after :30 rounds to the next full hour (10:45 becomes 11:00). Seconds and
     * milliseconds are left as they were.
     */
    public static Calendar roundDateTime(Calendar calendar) {
        int currentHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinutes = calendar.get(Calendar.MINUTE);
        int newHour = currentHourOfDay;
        int newMinute = 0;
        if (currentMinutes <= 30) {
            newMinute = 30;
            newHour = currentHourOfDay;
        }

        if (currentMinutes > 30) {
            // At 23:31 or later the hour becomes 24, which a lenient Calendar carries into 00:00
            // of the next day.
            newHour = currentHourOfDay + 1;
        }
        calendar.set(Calendar.HOUR_OF_DAY, newHour);
        calendar.set(Calendar.MINUTE, newMinute);
        return calendar;
    }

    public static Calendar tryParseStringToCalendar(String stringDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            org.joda.time.DateTime dateTime = getDateFromString(stringDate);
            // Joda months run 1 to 12 and Calendar months run 0 to 11, hence the minus one. The
            // fields are copied as wall time into the default zone, and the milliseconds of the
            // current time remain.
            calendar.set(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth(), dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), dateTime.getSecondOfMinute());
            return calendar;
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Any failure gives the current time rather than null.
            return Calendar.getInstance();
        }
    }

    public static String validateFromDateAndEndDate(Context context, String date, String dateTimeFormat) {
        try {
            Calendar calendarSelect = Calendar.getInstance();
            Date dateSelect = DateTimeUtils.getDateFromString(date, DateTimeUtils.DAY_MONTH_YEAR_PATTERN);
            calendarSelect.setTime(dateSelect);
            Calendar cal = Calendar.getInstance();
            // Outside the current week, the dateTimeFormat argument is returned unchanged; it is
            // also returned on any exception.
            if (isDateInCurrentWeek(calendarSelect.getTime())) {
                // Only the day of the month is compared, which is enough to tell today, tomorrow
                // or yesterday apart inside one week; other days in the week show the weekday
                // name.
                if (calendarSelect.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                    dateTimeFormat = context.getResources().getString(R.string.to_day);
                } else {
                    if (calendarSelect.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH) + 1) {
                        dateTimeFormat = context.getResources().getString(R.string.tomorrow);
                    } else {
                        if (calendarSelect.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH) - 1) {
                            dateTimeFormat = context.getResources().getString(R.string.yesterday);
                        } else {
                            dateTimeFormat = DateTimeUtils.convertDateToString(calendarSelect.getTime(), "EEEE");
                        }

                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return dateTimeFormat;
    }

    public static String getYearCurrent(){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        return String.valueOf(cal.get(Calendar.YEAR));
    }

}
