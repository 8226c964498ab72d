/*
 * Turns millisecond timestamps into short Chinese display strings, and also parses date strings
 * and formats durations. The two-argument getFriendlyTime and calcTimeDifference sort the same
 * elapsed time into buckets with identical thresholds. The first returns relative text and the
 * second returns one of the int codes. The one-argument getFriendlyTime uses that code to choose
 * between the relative text and calendar-based text built from getAmPm and the formatting helpers.
 */
package com.lannonia.common.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FriendlyTimeUtils {
    /**
     * Codes returned by calcTimeDifference, from the smallest span to the largest;
     * getFriendlyTime(long) checks only the just-now and minute codes.
     */
    private static int justNowCode = 1;
    private static int minuteCode = 2;
    private static int hourCode = 3;
    private static int dayCode = 4;
    private static int weekCode = 5;
    private static int monthCode = 6;
    private static int yearCode = 7;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because that field runs from 1 for Sunday to 7
     * for Saturday.
     */
    private static String[] weekdayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getFriendlyTime(long desTimeStamp, long nowTimeStamp) {
        // Units are checked from largest to smallest by integer division, so the first nonzero
        // quotient wins; a month counts as 30 days and a year as 365. For 90000 seconds, years,
        // months and weeks are 0 and days is 1, which gives the one-day text. A gap under 60
        // seconds falls through to the just-now text, and so does a destination later than now,
        // whose negative quotients fail every check.
        long seconds = (nowTimeStamp - desTimeStamp) / 1000;
        long years = seconds / (86400 * 365);
        if (years > 0) {
            return years + "年前";
        }
        long months = seconds / (86400 * 30);
        if (months > 0) {
            return months + "个月前";
        }
        long weeks = seconds / (86400 * 7);
        if (weeks > 0) {
            return weeks + "周前";
        }
        long days = seconds / 86400;
        if (days > 0) {
            return days + "天前";
        }
        long hours = seconds / 3600;
        if (hours > 0) {
            return hours + "小时前";
        }
        long minutes = seconds / 60;
        if (minutes > 0) {
            return minutes + "分钟前";
        }
        return "刚刚";
    }

    public static int calcTimeDifference(long desTimeStamp, long nowTimeStamp) {
        // These thresholds must stay in step with getFriendlyTime(long, long), because
        // getFriendlyTime(long) uses the returned code to decide whether that method's relative
        // text is shown.
        long seconds = (nowTimeStamp - desTimeStamp) / 1000;
        long years = seconds / (86400 * 365);
        if (years > 0) {
            return yearCode;
        }
        long months = seconds / (86400 * 30);
        if (months > 0) {
            return monthCode;
        }
        long weeks = seconds / (86400 * 7);
        if (weeks > 0) {
            return weekCode;
        }
        long days = seconds / 86400;
        if (days > 0) {
            return dayCode;
        }
        long hours = seconds / 3600;
        if (hours > 0) {
            return hourCode;
        }
        long minutes = seconds / 60;
        if (minutes > 0) {
            return minuteCode;
        }
        return justNowCode;
    }

    public static String getAmPm(long stampTime) {
        Calendar extra = Calendar.getInstance();
        extra.setTimeInMillis(stampTime);
        int hourOfDay = extra.get(Calendar.HOUR_OF_DAY);
        String timeType = null;
        // Hours 23, 0, 1 and 2 match no range and fall to the final branch.
        if (hourOfDay >= 3 && hourOfDay < 5) {
            timeType = "凌晨";
        } else if (hourOfDay >= 5 && hourOfDay < 8) {
            timeType = "早上";
        } else if (hourOfDay >= 8 && hourOfDay < 12) {
            timeType = "上午";
        } else if (hourOfDay >= 12 && hourOfDay < 14) {
            timeType = "中午";
        } else if (hourOfDay >= 14 && hourOfDay < 17) {
            timeType = "下午";
        } else if (hourOfDay >= 17 && hourOfDay < 19) {
            timeType = "傍晚";
        } else if (hourOfDay >= 19 && hourOfDay < 23) {
            timeType = "晚上";
        } else {
            timeType = "深夜";
        }
        return timeType;
    }

    public static String getFriendlyTime(long date) {
        Calendar currentClendar = Calendar.getInstance();
        Calendar yourClendar = Calendar.getInstance();
        yourClendar.setTimeInMillis(date);

        // Only gaps under an hour get relative text; anything from an hour up is shown by calendar
        // position.
        int current = calcTimeDifference(date, currentClendar.getTimeInMillis());
        if (current == justNowCode || current == minuteCode) {
            return getFriendlyTime(date, currentClendar.getTimeInMillis());
        } else {
            String amPm = getAmPm(yourClendar.getTimeInMillis());
            // The period label is spliced into the patterns as literal text; its characters are
            // not ASCII letters, so SimpleDateFormat does not read them as fields.
            String timeFormat = "M月d日 " + amPm + "HH:mm";
            String yearTimeFormat = "yyyy年M月d日 " + amPm + "HH:mm";
            int currentYear = currentClendar.get(Calendar.YEAR);
            int currentMonth = currentClendar.get(Calendar.MONTH);
            int currentDay = currentClendar.get(Calendar.DAY_OF_MONTH);
            int currentWeek = currentClendar.get(Calendar.WEEK_OF_MONTH);

            int yourYear = yourClendar.get(Calendar.YEAR);
            int yourMonth = yourClendar.get(Calendar.MONTH);
            int yourDay = yourClendar.get(Calendar.DAY_OF_MONTH);
            int yourWeek = yourClendar.get(Calendar.WEEK_OF_MONTH);
            int yourDayOfWeek = yourClendar.get(Calendar.DAY_OF_WEEK);

            if (currentYear == yourYear) {
                if (currentMonth == yourMonth) {
                    //判断相隔天数
                    switch (currentDay - yourDay) {
                        case 0:
                            return amPm + " " + getHourAndMin(date);
                        case 1:
                            return "昨天 " + getHourAndMin(date);
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            // Dates 2 to 6 days back get a weekday name only when WEEK_OF_MONTH
                            // matches and the day is not Sunday. WEEK_OF_MONTH follows the default
                            // locale's first day of the week.
                            if (yourWeek == currentWeek) {
                                if (yourClendar.get(Calendar.DAY_OF_WEEK) != 1) {
                                    return weekdayNames[yourDayOfWeek - 1] + getHourAndMin(date);
                                } else {
                                    return getTime(date, timeFormat);
                                }
                            } else {
                                return getTime(date, timeFormat);
                            }
                        default:
                            return getTime(date, timeFormat);
                    }
                } else {
                    return getTime(date, timeFormat);
                }
            } else {
                return getYearTime(date, yearTimeFormat);
            }
        }
    }

    public static String getHourAndMin(long time) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads;
        // output uses the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time));
    }

    public static String getTime(long time, String timeFormat) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        return format.format(new Date(time));
    }

    public static String getYearTime(long time, String timeFormat) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        return format.format(new Date(time));
    }

    public static Date getDate(String source) {
        Date date = null;
        // Any parse failure returns the current time instead of null, so callers cannot tell a bad
        // string from now.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            date = format.parse(source);
        } catch (Exception e) {
            date = new Date();
        }
        return date;
    }


    public static String formatPeriod(int seconds) {
        // No zero padding is applied: 45 gives 45" and 125 gives m = 2, s = 5, so 2'5".
        int m = seconds / 60;
        if (m == 0) {
            return String.format(Locale.getDefault(), "%d\"", seconds);
        }
        int s = seconds % 60;
        return String.format(Locale.getDefault(), "%d'%d\"", m, s);
    }
}
