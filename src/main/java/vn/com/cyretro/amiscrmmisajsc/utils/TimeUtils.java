/*
 * Formats a millisecond duration as "mm:ss" with whole hours dropped, so 3,725,000 ms, which is 62
 * min 5 s, gives "02:05".
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.annotation.SuppressLint;

import java.util.concurrent.TimeUnit;

public class TimeUtils {
    @SuppressLint("DefaultLocale")
    public static  String parseTime(long milliSecond) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSecond) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSecond)),
                TimeUnit.MILLISECONDS.toSeconds(milliSecond) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSecond)));
    }
}
