/*
 * Static helpers that read the current date fields, format and parse timestamps, and turn a count
 * of seconds into a zero-padded countdown string.
 */
package com.welrovio.utilslib;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {
    public static int getYear() {
        return Calendar.getInstance()
                .get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar months start at 0, so 1 is added to give 1 to 12.
        return Calendar.getInstance()
                .get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance()
                .get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        // Calendar.HOUR is the 12-hour field, so this returns 0 to 11, not 0 to 23.
        return Calendar.getInstance()
                .get(Calendar.HOUR);
    }

    public static int getMinute() {
        return Calendar.getInstance()
                .get(Calendar.MINUTE);
    }


    /**
     *    获得当前的时间戳
     * */
    public static long getCurrentTimeMillis(){
        return System.currentTimeMillis();
    }

    public static String getCurrentTime(){
        return getFormatDateTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm");
    }

    @SuppressLint("SimpleDateFormat")
    public static String getFormatDateTime(long dateTime,String format){
        // An invalid pattern makes the SimpleDateFormat constructor throw; the catch then leaves
        // the result as an empty string.
        String timeStr = "";
        try {
            SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
            //将long转换成String
            Date date = new Date(dateTime);
            timeStr = sDateFormat.format(date);
        } catch (Exception ex) {
        }
        return timeStr;
    }

    /**
     *   将日期字符串转换成时间戳，不是"yyyy-MM-dd HH:mm:ss"格式时返回0
     * */
    public static long getTime(String adate) {
        // SimpleDateFormat is not thread-safe, so each call builds its own. Parsing uses the
        // device's default time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sDateFormat.parse(adate);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime();
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, padding any part below 10 with a
     * leading zero. For example 3725 gives 1 hour, a remainder of 125, then 2 minutes and 5
     * seconds, so "01:02:05". Hours are not capped, so 100 hours or more prints three digits.
     */
    public static String getCutdownTime(long time){
        String timeStr = "";
        long hour = time / 3600;
        long last = time % 3600;
        long minute = last / 60;
        long second = last % 60;
        if(hour<10){
            timeStr += ("0" + hour + ":");
        }else {
            timeStr += (hour + ":");
        }
        if(minute<10){
            timeStr += ("0" + minute + ":");
        }else {
            timeStr += (minute + ":");
        }
        if(second<10){
            timeStr += ("0" + second);
        }else {
            timeStr += (second);
        }
        return timeStr;
    }
}
