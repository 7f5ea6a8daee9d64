/*
 * Turns time values into display text and dates: how long ago an epoch-millisecond timestamp was,
 * durations given in seconds, minute-precision dates built from an offset into today, and an
 * inclusive date-range check. The age labels in format come from the private converters, which
 * chain integer divisions so that each unit is truncated toward zero. getStartTimeOfDay supplies
 * the local midnight that TimeStamp2Date adds its offset to.
 */
package com.jalmezo.aslauncher.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeUtil {

    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    private static final long ONE_WEEK = 7 * ONE_DAY;


    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    /**
     * 获取和当前时间的差值
     */
    public static String format(long timeStamp) {
        long now = System.currentTimeMillis();
        long duaration = now - timeStamp;
        long time = 0;
        // Ages under a minute, and timestamps in the future (negative differences), all read as
        // one minute ago.
        if (duaration < ONE_MINUTE) {
            return "1" + ONE_MINUTE_AGO;
        } else if (duaration < (ONE_MINUTE * 45)) {
            //1-45分钟显示分钟
            time = toMinutes(duaration);
            time = (time > 0) ? time : 1;
            return time + ONE_MINUTE_AGO;
        } else if (duaration < ONE_DAY) {
            //45分钟-24小时显示小时
            time = toHours(duaration);
            time = (time > 0) ? time : 1;
            return time + ONE_HOUR_AGO;
        } else if (duaration < (ONE_DAY * 2)) {
            //2天内显示昨天
            return "昨天";
        } else if (duaration < ONE_DAY * 30) {
            //30天内显示天数
            time = toDays(duaration);
            time = (time > 0) ? time : 1;
            return time + ONE_DAY_AGO;
        } else if (duaration < ONE_WEEK * 48) {
            //一月到11月
            time = toMonths(duaration);
            time = (time > 0) ? time : 1;
            return time + ONE_MONTH_AGO;
        } else {
            // Ages from 336 to 364 days give toYears 0, so the clamp shows them as one year.
            time = toYears(duaration);
            time = (time > 0) ? time : 1;
            return time + ONE_YEAR_AGO;
        }

    }

    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }

    /**
     * 秒数转换为时间格式
     */
    public static String secToTime(int timer) {
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        // Example: 3725 seconds splits into 1 hour, 2 minutes and 5 seconds, which gives 1小时2分5秒;
        // units that are zero are skipped.
        hours = timer / 3600;
        minutes = (timer - hours * 3600) / 60;
        seconds = timer - hours * 3600 - minutes * 60;

        StringBuffer sb = new StringBuffer();
        if (hours > 0) {
            sb.append(hours + "小时");
        }
        if (minutes > 0) {
            sb.append(minutes + "分");
        }
        if (seconds > 0) {
            sb.append(seconds + "秒");
        }
        // Zero or negative input leaves every unit non-positive, so the text falls back to <1秒.
        if (sb.length() == 0) {
            sb.append("<1秒");
        }
        return sb.toString();
    }

    static String format = "HH:mm:ss";
    static SimpleDateFormat sf = new SimpleDateFormat(format);

    /**
     * Formats the date in the default time zone at minute precision, so seconds are dropped.
     */
    public static String getStringDate(Date date) {
        // 定义日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);  // 格式化日期
    }

    public static Date TimeStamp2Date(Long timeStamp) {
        // The argument is a millisecond offset from local midnight today, not an absolute time.
        // Formatting and then parsing at minute precision drops the seconds and milliseconds, so
        // 9h30m15s yields today at 09:30.
        timeStamp = getStartTimeOfDay(System.currentTimeMillis()) + timeStamp;
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timeStamp));
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            // When parsing fails, the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return date;
    }

    private static long getStartTimeOfDay(long time) {
        // Uses the default time zone, so the midnight returned is local midnight in that zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // 重新设置毫秒数
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * @description 判断当前时间是否在[startTime, endTime]区间
     */
    public static boolean isEffectiveDate(Date date, Date startDate, Date endDate) {
        // Equality with either bound is checked first so that both ends count as inside, because
        // the after/before test below is strict. If startDate is after endDate, only these
        // equalities can return true.
        if (date.getTime() == startDate.getTime() || date.getTime() == endDate.getTime()) {
            return true;
        }

        Calendar data = Calendar.getInstance();
        data.setTime(date);
        Calendar begin = Calendar.getInstance();
        begin.setTime(startDate);
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);

        if (data.after(begin) && data.before(end)) {
            // 当前时间在开始与结束时间范围内
            return true;
        } else {
            return false;
        }
    }
}
