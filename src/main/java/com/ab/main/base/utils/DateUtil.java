/*
 * Formats and parses dates for display. Each call builds a fresh java.text.SimpleDateFormat and
 * uses java.util.Calendar in the device's default time zone. String inputs are read through
 * formatString2Date and written back out through formatDate2String. Relative labels (today,
 * yesterday, N days ago, weekday names) are chosen by comparing against the current clock.
 * getNewChatTime turns epoch millis into chat-style labels, and getNewChatTimeChange reads such
 * labels back into millis. The only shared state is the constant pattern strings and the dayNames
 * array, so no method depends on another having been called first.
 */
package com.ab.main.base.utils;

import android.text.TextUtils;
import android.util.Log;

import com.ab.main.R;
import com.ab.main.ui.utils.GetStringResUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间日期的类
 */
public class DateUtil {

    /**
     * Short weekday labels indexed by Calendar.DAY_OF_WEEK - 1, so index 0 is Sunday;
     * getNewChatTime reads it for days earlier in the current week.
     */
    static String[] dayNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    
    //今天
    public static final String TAG_TODAY = "今天";
    //昨天
    public static final String TAG_YESTERDAY = "昨天";
    
    /**
     * Six days in milliseconds: 1000*60*60*24*6 = 518,400,000, which still fits in int arithmetic
     * before widening; isWithinAWeek subtracts it from the current time.
     */
    public static final long TAG_TIME_DIFFERENCE = 1000 * 60 * 60 * 24 * 6;

    /**
     * SimpleDateFormat patterns shared by callers, where MM is month, mm is minute and HH is
     * 24-hour; callers pass one pattern to parse input and another to produce output.
     */
    public static final String FORMATYYYYMMDD = "yyyyMMdd";
    public static final String FORMAT_MM_SS = "mm:ss";
    public static final String FORMAT_HH_MM_SS = "HH:mm:ss";
    public static final String FORMAT_HH_MM = "HH:mm";
    public static final String FORMAT_SS = "ss";

    public static final String FORMAT_YYYY_MM_DD = "yyyy年MM月dd日";
    public static final String FORMAT_YYYY_MM = "yyyy年MM月";
    public static final String FORMAT_YYYY_MM_DD_HH_MM = "yyyy年MM月dd日 HH:mm";    //视频列表上右边的发布时间
    public static final String FORMAT_YYYY_MM_DD_HH_MM_SS_WORD_ZH = "yyyy年MM月dd日 HH时mm分ss秒";
    public static final String FORMAT_YYYY_MM_DD_HH_MM_SS_WORD_ZH1 = "yyyy年MM月dd日 HH:mm:ss";
    public static final String FORMAT_YYYY_MM_DD_HH = "yyyy年MM月dd日 HH时";
    public static final String FORMAT_MM = "MM";
    public static final String FORMAT_MM_DD = "MM月dd日";
    public static final String FORMAT_MM_DD_HH_MM = "MM月dd日 HH:mm";
    public static final String FORMAT_MM_DD_HH_MM1 = "MM月dd日HH时mm分";
    public static final String FORMAT_MM_DD_HH_MM2 = "MM月dd日HH:mm";
    public static final String FORMAT_MM_DD_HH_MM3 = "MM月dd日HH点mm分";
    public static final String FORMAT_MM_DDHH_MM = "MM月dd日HH时mm分";
    public static final String FORMAT_YYYY_MM_DDHH_MM = "yyyy年MM月dd日HH时mm分";
    public static final String FORMAT_YYYY_MM_DDHH_MM_SS_WORD_ZH = "yyyy年MM月dd日HH时mm分ss秒";
    public static final String FORMAT_YYYY_LINE_MM_LINE_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YYYY_LINE_MM_LINE_DD_HH_MM = "yyyy-MM-dd HH时mm分";
    /**
     * EEEE prints the full weekday name in the default locale.
     */
    public static final String FORMAT_YYYY_LINE_MM_LINE_DD_WEEK = "yyyy-MM-dd EEEE";
    public static final String FORMAT_MM_LINE_DD_HH_MM = "MM-dd HH:mm";
    public static final String FORMAT_MM_LINE_DD = "MM-dd";
    public static final String FORMAT_MM_SLASH_DD = "MM/dd";
    public static final String FORMAT_MM_SLASH_DD_HH_MM = "MM/dd HH:mm";
    public static final String FORMAT_MM_DOT_DD = "MM.dd";
    public static final String FORMAT_YYYY_SLASH_MM_SLASH_DD = "yyyy/MM/dd";
    public static final String FORMAT_YYYY_LINE_MM_LINE_DD = "yyyy-MM-dd";
    public static final String FORMAT_YYYY_LINE_MM = "yyyy-MM";
    public static final String FORMAT_YYYY = "yyyy";
    public static final String FORMAT_YYYY_SLASH_MM_SLASH_DD_HH_MM = "yyyy/MM/dd HH:mm";
    public static final String FORMAT_YYYY_DOT_MM_DOT_DD = "yyyy.MM.dd";
    public static final String FORMAT_YYYY_DOT_MM = "yyyy.MM";
    public static final String FORMAT_WEEK_E = "E";
    public static final String FORMAT_YYYY_LINE_MM_LINE_DD_HH_MM_SS_SSS = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String FORMAT_YYYY_LINE_MM_LINE_DD_HH_MM_SS_1 = "yyyyMMdd_HHmmss";
    public static final String FORMAT_YYYY_LINE_MM_LINE_DD_HH_MM_CH = "yyyy年MM月dd日 HH:mm";
    /**
     * The embedded newline makes the formatted text span two lines.
     */
    public static final String FORMAT_YYYY_LINE_MM_LINE_DD_HH_MM_CH1 = "yyyy年MM月dd日\nHH:mm";

    //转为今天或昨天
    public static String formatDate2TodayOrYesterday(String date, String format) {
        // Empty or null input yields "" rather than null, so callers can compare the result with
        // equals on the constants.
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date d = sdf.parse(date);
            if (d == null) {
                return "";
            }
            Calendar current = Calendar.getInstance();
            current.setTime(new Date(System.currentTimeMillis()));

            Calendar target = Calendar.getInstance();
            target.setTime(d);


            // Both calendars are compared by year, month and day of month in the default zone, so
            // any time on today's date counts.
            if (isTheSameDay(current, target)) {
                return TAG_TODAY;
            }

            // Calendar.add rolls across month and year boundaries, so on the first of a month the
            // comparison is made against the last day of the previous month.
            current.add(Calendar.DAY_OF_MONTH, -1);
            if (isTheSameDay(current, target)) {
                return TAG_YESTERDAY;
            }
            // Older dates and dates after today both fall through to "".
            return "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 日期转时间戳
     * **/
    public static Long date2TimeStamp(String date_str,String format){
        // Any exception, including a parse failure, is caught and null is returned, so callers
        // must check before unboxing the Long.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date_str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //判断是否是同一天
    public static boolean isSameDay(Date date1, Date date2) {
        // flag stays false when either date is null.
        boolean flag = false;
        if (date1 != null && date2 != null) {
            Calendar c2 = Calendar.getInstance();
            c2.setTime(date2);
            Calendar c1 = Calendar.getInstance();
            c1.setTime(date1);
            // Calendar.DATE is the same field as DAY_OF_MONTH, so this matches
            // isTheSameDay(Calendar, Calendar).
            if (c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR) && c2.get(Calendar.MONTH) == c1.get(Calendar.MONTH) && c2.get(Calendar.DATE) == c1.get(Calendar.DATE)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     *  朋友圈聊天日期字符串
     * **/
    public static String formatTimeForWeChatMoments(String strDate, String format) {
        StringBuilder sb = new StringBuilder();
        Date nowDate = new Date();
        Date timeDate = formatString2Date(strDate, format);

        // Elapsed milliseconds are cut into whole 24-hour periods, not calendar days. For example,
        // a post at 23:00 seen at 08:00 the next morning is 9 hours old, so dayDiff is 0 and the
        // result is 9小时前.
        long dateDiff = nowDate.getTime() - timeDate.getTime();
        long dayDiff = dateDiff / (1000 * 60 * 60 * 24);
        long hourDiff = dateDiff / (1000 * 60 * 60);
        long minuteDiff = dateDiff / (1000 * 60);
        // dayDiff of 1 means 24 to 48 hours have passed. A negative difference (a future time)
        // truncates toward zero, so it makes every count below 1 and ends at the one-minute label.
        if (dayDiff <= 30) {
            if (dayDiff == 1) {
                return "昨天";
            } else if (dayDiff > 1)
                return Integer.parseInt(dayDiff + "") +"天前";
            else if (hourDiff >= 1) {
                return Integer.parseInt(hourDiff + "") +"小时前";
            } else {
                if (minuteDiff >= 1) {
                    return Integer.parseInt(minuteDiff + "") +"分钟前";
                } else
                    return "1分钟前";
            }
        } else {
            // Posts more than 30 full days old switch to an absolute date, without the year when
            // it is the current year.
            if (isThisYear(strDate, format)) {
                sb.append(getNewFormatDateString(strDate, format, FORMAT_MM_SLASH_DD));
            } else {
                sb.append(getNewFormatDateString(strDate, format, FORMAT_YYYY_SLASH_MM_SLASH_DD));
            }
        }
        return sb.toString();
    }




    public static String formatTimeForWeChatMomentsSmart(String strDate, String format) {
        Date nowDate = new Date();
        Date timeDate = formatString2Date(strDate, format);
        // Dividing epoch millis by 86,400,000 gives day numbers counted from UTC midnights, not
        // local ones. The difference is then bucketed with 360-day years and 30-day months. For
        // example, 45 days gives monthDiff 1 and 1月前, while 400 days gives yearDiff 1 and 1年前.
        long dayDiff = nowDate.getTime() / (1000 * 60 * 60 * 24);
        long timeDiff = timeDate.getTime() / (1000 * 60 * 60 * 24);
        if (dayDiff - timeDiff > 0) {
            dayDiff = dayDiff - timeDiff;
            long yearDiff = dayDiff / 360;
            long monthDiff = dayDiff / 30;
            if(yearDiff > 0){
                return Integer.parseInt(yearDiff + "") +"年前";
            }
            else if(monthDiff > 0){
                return Integer.parseInt(monthDiff + "") +"月前";
            }
            else if (dayDiff == 1) {
                return "昨天";
            } else if (dayDiff > 1)
                return Integer.parseInt(dayDiff + "") +"天前";
            else
                return "今天";
        } else {
            return "今天";
        }
    }

    /**
     * Parses a yyyy-MM-dd string and returns true when its UTC day number is at least three below
     * today's. For example, today's day number N and a date on day N-3 give true.
     */
    public static boolean formatTimeForThreeDaysAgo(String strDate) {
        Date nowDate = new Date();
        Date timeDate = formatString2Date(strDate, "yyyy-MM-dd");
        long dayDiff = nowDate.getTime() / (1000 * 60 * 60 * 24);
        long timeDiff = timeDate.getTime() / (1000 * 60 * 60 * 24);
        if (dayDiff - timeDiff >= 3) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * 判断日期是否为同一天
     *
     * @param time1 时间字符串
     * @param time2 时间字符串
     * @return 如果两个时间表示同一天，返回 true，否则返回 false
     */
    public static boolean isTheSameDay(String time1, String format1, String time2, String format2) {
        // Any empty time or format returns false before parsing.
        if (TextUtils.isEmpty(time1) || TextUtils.isEmpty(time2)
               || TextUtils.isEmpty(format1) || TextUtils.isEmpty(format2)){
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        SimpleDateFormat sdf1;
        SimpleDateFormat sdf2;
        // Equal formats share one formatter; the two parse calls run one after the other, so the
        // sharing does not mix state.
        if (format1.equals(format2)){
            sdf2 = sdf1 = new SimpleDateFormat(format1);
        }else {
            sdf1 = new SimpleDateFormat(format1);
            sdf2 = new SimpleDateFormat(format2);
        }
        try {
            Date date1 = sdf1.parse(time1);
            Date date2 = sdf2.parse(time2);
            if (date1 != null && date2 != null) {
                c1.setTime(date1);
                c2.setTime(date2);
                return isTheSameDay(c1, c2);
            }else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断日期是否为同一天
     *
     * @param c1 日历1
     * @param c2 日历2
     * @return 如果两个日历表示同一天，返回 true，否则返回 false
     */
    public static boolean isTheSameDay(Calendar c1, Calendar c2) {
        // The fields are read in each calendar's own time zone, so calendars set to different
        // zones can disagree for the same instant.
        if (c1 == null || c2 == null) return false;
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 将已有日期格式的字符串转换为新日期格式的字符串
     */
    public static String getNewFormatDateString(String dateString, String oldPattern, String newPattern) {
        // This returns null, not "", for empty arguments. It also returns null when the old
        // pattern cannot parse the string, because formatString2Date then hands null to
        // formatDate2String.
        if (TextUtils.isEmpty(dateString)
                || TextUtils.isEmpty(oldPattern)
                || TextUtils.isEmpty(newPattern)) return null;
        return formatDate2String(formatString2Date(dateString, oldPattern), newPattern);
    }

    /**
     * 将已有日期格式的字符串转换为日期类型
     */
    public static Date formatString2Date(String dateString, String pattern) {
        if (TextUtils.isEmpty(dateString) || TextUtils.isEmpty(pattern))
            return null;
        try {
            // SimpleDateFormat.parse(String) reads from the start of the text and may ignore
            // trailing characters. Any exception gives null.
            return new SimpleDateFormat(pattern).parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将日期格式化为字符串
     */
    public static String formatDate2String(Date date, String pattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, which is caught and turned into null like a null date.
        if (date == null || TextUtils.isEmpty(pattern))
            return null;
        try {
            return new SimpleDateFormat(pattern).format(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 给定的字符串日期是否是今年
     *
     * @param dateString 日期字符串
     * @param pattern    日期格式
     */
    public static boolean isThisYear(String dateString, String pattern) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        if (TextUtils.isEmpty(dateString) || TextUtils.isEmpty(pattern))
            return false;
        c1.setTime(formatString2Date(dateString, pattern));
        c2.setTime(new Date());
        // Only the YEAR field is compared, so a date on the last day of last year is not this year
        // even if it was a few hours ago.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    /**
     * 转换环信会话的时间戳
     * 今天          11:51
     * 昨天          昨天
     * 不是今天但是一星期内           日期 ( 星期二、星期三... )
     * 不是一星期内                 具体日期 ( 12/30 , 12/31 , 1/1...   是今年的日期就不用写年份 )
     * 不是今年的日期才会显示 年份       2016/12/30...
     */
    public static String formatTimeForHX(String dateString, String pattern) {
        StringBuilder sb = new StringBuilder();
        // The checks run in order and the first match wins. A date three days back, for example,
        // skips today and yesterday and gets a weekday name such as 星期三. A date forty days back in
        // the same year gets MM/dd. Empty inputs return "".
        if (!TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(pattern)) {

            if (TAG_TODAY.equals(formatDate2TodayOrYesterday(dateString, pattern))) {
                sb.append(getNewFormatDateString(dateString, pattern, FORMAT_HH_MM));
            } else if (TAG_YESTERDAY.equals(formatDate2TodayOrYesterday(dateString, pattern))) {
                sb.append(TAG_YESTERDAY);
            } else if (isWithinAWeek(dateString, pattern)) {
                sb.append(getWeekOfDate(dateString, pattern));
            } else if (isThisYear(dateString, pattern)) {
                sb.append(getNewFormatDateString(dateString, pattern, FORMAT_MM_SLASH_DD));
            } else {
                sb.append(getNewFormatDateString(dateString, pattern, FORMAT_YYYY_SLASH_MM_SLASH_DD));
            }
        }
        return sb.toString();
    }

    /**
     * 微信朋友圈详情
     * **/
    public static String formatTimeForWeChatMomentsDetail(String dateString, String pattern) {
        StringBuilder sb = new StringBuilder();
        // Today gives HH:mm and yesterday gives the yesterday label, a space and HH:mm. Other
        // dates get month-day-time, with the year added only when it is not the current year.
        if (!TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(pattern)) {

            if (TAG_TODAY.equals(formatDate2TodayOrYesterday(dateString, pattern))) {
                sb.append(getNewFormatDateString(dateString, pattern, FORMAT_HH_MM));
            } else if (TAG_YESTERDAY.equals(formatDate2TodayOrYesterday(dateString, pattern))) {
                sb.append(TAG_YESTERDAY + " ");
                sb.append(getNewFormatDateString(dateString, pattern, FORMAT_HH_MM));
            } else if (isThisYear(dateString, pattern)) {
                sb.append(getNewFormatDateString(dateString, pattern, FORMAT_MM_DD_HH_MM));
            } else {
                sb.append(getNewFormatDateString(dateString, pattern, FORMAT_YYYY_MM_DD_HH_MM));
            }
        }
        return sb.toString();
    }


    /**
     * Negative timestamps return ""; zero is accepted and formats the epoch start in the local
     * zone, with type used as the output pattern.
     */
    public static String formatTime(long timeStamp,String type) {
        if(timeStamp >= 0){
            Date timeDate = new Date(timeStamp);
            return formatDate2String(timeDate,type);
        }else{
            return "";
        }

    }

    /**
     * 判断日期与当天的差距 是否在一个星期内
     * * 是一星期内               日期 ( 周二、周二... )
     */
    public static boolean isWithinAWeek(String dateString, String pattern) {
        if (TextUtils.isEmpty(dateString) || TextUtils.isEmpty(pattern)) {
            return false;
        }
        // The cutoff is now minus 518,400,000 ms. A date six days and one hour back is therefore
        // outside the window even though it is only six calendar days ago.
        long weekAgo = new Date().getTime() - TAG_TIME_DIFFERENCE;
        if (formatString2Date(dateString, pattern).getTime() >= weekAgo) {
            return true;
        }
        return false;
    }

    /**
     * 根据给定的pattern格式的日期字符串获取 该日期的是当周的周几
     *
     * @param dateString 日期字符串
     * @param pattern    日期格式
     */
    public static String getWeekOfDate(String dateString, String pattern) {
        if (!TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(pattern)) {
            // Full weekday names indexed by DAY_OF_WEEK - 1, because Calendar.SUNDAY is 1; empty
            // input returns null.
            String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            Date date = formatString2Date(dateString, pattern);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1];
        }
        return null;
    }

    /**
     * 微信(个人中心)
     * 是今天或昨天         今天 / 昨天
     * 其他                 日*月 ( 08*2... )
     */
    public static String formatTimeForWeChatPersonal(String dateString, String pattern) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(pattern)) {

            // formatDate2TodayOrYesterday returns a non-null string on every path, so switching on
            // it cannot meet null.
            String dateFormat = formatDate2TodayOrYesterday(dateString, pattern);
            switch (dateFormat) {
                case TAG_TODAY:
                    sb.append(TAG_TODAY);
                    break;
                case TAG_YESTERDAY:
                    sb.append(TAG_YESTERDAY);
                    break;
                default:
                    Date dates = formatString2Date(dateString, pattern);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(dates);
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    int month = cal.get(Calendar.MONTH);
                    // day/10 == 0 catches single-digit days, which get a leading zero. MONTH is
                    // zero-based and is not padded. For example, the 8th of February gives 08*2.
                    if (day/10 == 0){
                        sb.append("0");
                    }
                    sb.append(day);
                    sb.append("*");
                    sb.append(month + 1);
                    break;
            }

        }
        return sb.toString();
    }

    public static void main(String[] args) {
        // A bare time such as 17:08 takes the last branch of getNewChatTimeChange and resolves to
        // today at 17:08 local time.
        System.out.println(getNewChatTimeChange("17:08"));
    }

    /**
     * Reads a chat-style label back into epoch millis. A label with a year is parsed in full, one
     * with month and day gets the current year added, one with a weekday token is counted back
     * from today, and anything else is read as a time today or yesterday. The period words are
     * stripped, and againTime adds or subtracts whole hours or days.
     */
    public static long getNewChatTimeChange(String timesamp) {
        Long timestamp = 0l;

        try {
            int length = timesamp.length();

            long againTime; // 时间偏移量
            // 凌晨12点按0点计算
            if (timesamp.contains("凌晨") && length >= 5 && "12:".equals(timesamp.substring(length - 5, length - 2))) {
                againTime = -43200000L;
            } else {
                againTime = 0;
            }

            if (timesamp.contains("年")) {  //判断是否包含年
                // Period words and spaces are removed so the text matches yyyy年M月d日HH:mm, where
                // single-letter M and d also accept two-digit values.
                timestamp = getStringToDate(timesamp.replace("凌晨", "").replace("早上", "").replace("上午",
                        "").replace("中午", "").replace("下午", "").replace("晚上",
                        "").replaceAll(" ", ""), "yyyy年M月d日HH:mm") + againTime ;
            }
            else if(timesamp.contains("月") && timesamp.contains("日")) { //判断是否包含月日
                String time = timesamp.replace("凌晨", "").replace("早上", "").replace("上午",
                        "").replace("中午", "").replace("下午", "").replace("晚上",
                        "").replaceAll(" ", "");
                // Labels without a year are taken to be in the current calendar year.
                timestamp = getStringToDate((getSysYear() + "年" + time), "yyyy年M月d日HH:mm") + againTime ;
            }
            else if (timesamp.contains("周")) { // 获取星期几
                // The first two characters are taken as the weekday token, and the rest as the
                // time. Today's date in yyyy年MM月dd日 form is prefixed to the time, and pastDays
                // whole days (at most 7 × 86,400,000 ms, which fits in int) are subtracted.
                int pastDays = getWeekOfDateWechat(timesamp.substring(0, 2));
                Long pastTime = getStringToDate((formatTime(getCurrentTimeMillLong(),FORMAT_YYYY_MM_DD) + timesamp.substring(2)).replaceAll(" ",""), "yyyy年M月d日HH:mm") - pastDays*24*60*60*1000;
                timestamp = pastTime + againTime ;
            }
            else { //获取到的时间分"昨天"和"几点:几分"
                if (timesamp.contains("昨天")) {
                    // In this branch only, a yesterday label moves back 86,400,000 ms and an
                    // afternoon or evening word moves forward 43,200,000 ms. For example, 下午05:08
                    // becomes 17:08.
                    againTime = againTime - 86400000L;
                }

                if (timesamp.contains("下午") || timesamp.contains("晚上")) {
                    againTime = againTime + 43200000L;
                }

                String time = timesamp.replace("昨天", "").replace("凌晨", "").replace("早上", "")
                        .replace("上午", "").replace("中午", "").replace("下午", "")
                        .replace("晚上", "").replaceAll(" ", "");
                timestamp = getStringToDate((formatTime(getCurrentTimeMillLong(),FORMAT_YYYY_MM_DD) + time), "yyyy年M月d日HH:mm") + againTime ;

            }


        } catch (Exception e) {
            // Exceptions such as a null label or a too-short substring return now minus five days
            // (432,000,000 ms). A string that merely fails to parse does not land here, because
            // getStringToDate returns the current time instead.
            e.printStackTrace();
            return System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 5;
        }
        return timestamp;
    }


    /**
     * 获取当前年
     */
    public static String getSysYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    // 计算给定的周几距今天的天数
    public static int getWeekOfDateWechat(String dateStr) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w <= 0)
            w = 7;
        int index = 0;

        for (int i = 0; i <= 6; i++) {
            if (dateStr.equals(weekDays[i])) {
                index = i;
            }
        }
        return w - index;
    }


    public static String getNewChatTime(long timesamp) {
        String result;
        Calendar today = Calendar.getInstance();
        Calendar otherDay = Calendar.getInstance();
        otherDay.setTimeInMillis(timesamp);
        int temp = 0;
        String preFix = "";
        // Hour bands: 0–5 凌晨, 6–11 早上, 12 中午, 13–17 下午, 18–23 晚上. The HH that follows stays in
        // 24-hour form.
        int todayHour = otherDay.get(Calendar.HOUR_OF_DAY);
        if (todayHour >= 0 && todayHour < 6)
            preFix = "凌晨";
        else if (todayHour >= 6 && todayHour < 12)
            preFix = "早上";
        else if (todayHour == 12)
            preFix = "中午";
        else if (todayHour > 12 && todayHour < 18)
            preFix = "下午";
        else if (todayHour >= 18)
            preFix = "晚上";
        // Non-ASCII characters are not pattern letters in SimpleDateFormat, so the period word is
        // copied into the output literally.
        String timeFormat = "M月d日 " + preFix + "HH:mm";
        String yearTimeFormat = "yyyy年M月d日 " + preFix + "HH:mm";
        // A different year gives the full-year form. The same year but a different month gives the
        // M月d日 form, so the last day of the previous month viewed on the 1st is shown as a date.
        if (today.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR)) {
            if (today.get(Calendar.MONTH) == otherDay.get(Calendar.MONTH)) {
                // temp is the day-of-month difference. A value of 0 shows the period word and
                // time, 1 shows yesterday and the time, and 2–6 may show a weekday. Any other
                // value, including a negative one for a later day, uses the month-day form.
                temp = today.get(Calendar.DAY_OF_MONTH)
                        - otherDay.get(Calendar.DAY_OF_MONTH);
                switch (temp) {
                    case 0:
                        result = preFix + getHourAndMin(timesamp);
                        break;
                    case 1:
                        result = "昨天 " + getHourAndMin(timesamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // WEEK_OF_MONTH depends on the locale's first day of the week, so whether
                        // two days share a week follows that setting.
                        int w = today.get(Calendar.WEEK_OF_MONTH)
                                - otherDay.get(Calendar.WEEK_OF_MONTH);
                        if (w == 0) {
                            int n = otherDay.get(Calendar.DAY_OF_WEEK);
                            // DAY_OF_WEEK 1 is Sunday, which is shown as a date instead of a
                            // weekday name.
                            if (n == 1) {
                                result = getTime(timesamp, timeFormat);
                            } else
                                result = dayNames[(otherDay.get(Calendar.DAY_OF_WEEK) - 1)] + getHourAndMin(timesamp);
                        } else {
                            result = getTime(timesamp, timeFormat);
                        }
                        break;
                    default:
                        result = getTime(timesamp, timeFormat);
                        break;
                }
            } else {
                result = getTime(timesamp, timeFormat);
            }
        } else {
            result = getYearTime(timesamp, yearTimeFormat);
        }
        return result;

    }

    public static String getNewChatAllTime(long timesamp) {
        Calendar otherDay = Calendar.getInstance();
        otherDay.setTimeInMillis(timesamp);
        String preFix = "";
        int todayHour = otherDay.get(Calendar.HOUR_OF_DAY);
        if (todayHour >= 0 && todayHour < 6)
            preFix = "凌晨";
        else if (todayHour >= 6 && todayHour < 12)
            preFix = "早上";
        else if (todayHour == 12)
            preFix = "中午";
        else if (todayHour > 12 && todayHour < 18)
            preFix = "下午";
        else if (todayHour >= 18)
            preFix = "晚上";
        // Always the full-year form with seconds, with the same period word as getNewChatTime.
        String yearTimeFormat = "yyyy年M月d日 " + preFix + "HH:mm:ss";
        return getYearTime(timesamp, yearTimeFormat);
    }

    /**
     * Each helper builds its own formatter, because SimpleDateFormat instances are not safe to
     * share across threads.
     */
    public static String getHourAndMin(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(time));
    }

    public static String getTime(long time, String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        return sdf.format(new Date(time));
    }

    public static String getYearTime(long time, String yearTimeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(yearTimeFormat);
        return sdf.format(new Date(time));
    }

    public static String getWeekDate() {
        List<String> dateList = new ArrayList<String>();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String week = sdf.format(new Date(System.currentTimeMillis()));
        Calendar calendar = null;
        dateList.add(week);// 首先把今天的保存了
        for (int i = 0; i < 6; i++) {
            // calendar is the same object as c, so each add moves c forward. After six passes the
            // last list entry is six days after today, for example day N becomes N+6, and only
            // that entry is returned.
            calendar = c;
            calendar.add(calendar.DATE, 1);
            dateList.add(sdf.format(calendar.getTime()));
        }
        return dateList.get(dateList.size() - 1);
    }

    // 今天的日期
    public static String getCurretnTime() {
        // Today's date as yyyy年MM月dd日 in the default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String curDate = sdf.format(new Date(System.currentTimeMillis()));
        return curDate;
    }

    //当前时间详细
    public static String getCurretnTimeDetail() {
        // Current local time with seconds, as yyyy-MM-dd HH:mm:ss.
        return formatDate2String(new Date(System.currentTimeMillis()), FORMAT_YYYY_LINE_MM_LINE_DD_HH_MM_SS);
    }


    public static String getCurrentYear(){
        return formatDate2String(new Date(System.currentTimeMillis()),FORMAT_YYYY);
    }

    /**
     * Same behaviour as getTime: formats epoch millis with the given pattern, and an invalid
     * pattern throws.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // The date starts as now, so a ParseException is logged and the current time is returned
        // instead of an error; getNewChatTimeChange relies on that.
        Date date = new Date();
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String getCurrentTimeStr() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static long getCurrentTimeMillLong() {
        return System.currentTimeMillis();
    }

    public static int getWeekOfDate(Date date) {
        // Maps DAY_OF_WEEK to a Monday-first number, with Sunday as 7 and Monday as 1. A null date
        // uses the current day.
        int[] weekDays = {7, 1, 2, 3, 4, 5, 6};
        Calendar cal = Calendar.getInstance();
        if (date != null)
            cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK is 1–7, so w is already 0–6 and this guard only bounds the array index.
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    public static String second2Time(int second, boolean showHour) {
        int hours = 0;
        int mins = 0;
        int second1 = 0;
        int temp = 0;
        int index = second;
        // Exactly 3600 counts as one hour, and exactly 60 left in the remainder counts as one
        // minute.
        if (index >= 3600) {
            // For example, 3725 seconds gives hours 1 and a remainder of 125, which becomes mins 2
            // and second1 5. That is 01:02:05 with showHour, or 02:05 without it, since the hours
            // are then dropped rather than folded into the minutes.
            hours = index / 3600;
            temp = index % 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    mins = temp / 60;
                    temp = temp % 60;
                    if (temp != 0) {
                        second1 = temp;
                    }
                } else {
                    second1 = temp;
                }
            }
        } else {
            mins = index / 60;
            temp = index % 60;
            if (temp != 0) {
                second1 = temp;
            }
        }

        StringBuilder timeDes = new StringBuilder();
        if (showHour) {
            // Each field is padded to at least two digits; hours of 100 or more print all their
            // digits.
            timeDes.append((hours < 10 ? "0" + hours : hours + "") + ":");
        }
        timeDes.append((mins < 10 ? "0" + mins : mins + "") + ":");
        timeDes.append((second1 < 10 ? "0" + second1 : second1 + "") + "");

        return timeDes.toString();
    }

    public static String formatDurationTime(long durationMillis){
        // Hours are not wrapped at 24. For example, 3,725,042 ms splits into 1 h, 2 min, 5 s and
        // 42 ms, giving 01:02:05.042.
        long hour = durationMillis / 3600000;
        long minute = (durationMillis % 3600000) / 60000;
        long second = (durationMillis % 60000) / 1000;
        long millisecond = durationMillis % 1000;

        return String.format("%02d:%02d:%02d.%03d", hour, minute, second, millisecond);
    }

    public static String changeDateString2Show(String dateStrOrg){
        // Exactly three dash-separated pieces are rejoined with the year, month and day
        // characters; any other count returns the input unchanged.
        String[] dateStrs = dateStrOrg.split("-");
        if (dateStrs.length == 3){
            return dateStrs[0] + "年" + dateStrs[1] + "月" + dateStrs[2] + "日";
        }
        return dateStrOrg;
    }

    public static long checkStrIsDate(String dateStr){
        Log.i("==>>", "检查的字符串为=>" + dateStr);
        long timestamp;
        try {
            // Both formats serve only as validation, and both then call mmssToTimestamp, which
            // counts colon pieces itself. Because parse can stop before the end of the text,
            // HH:mm:ss input usually passes the mm:ss check already. A string that fails both
            // checks returns -1.
            SimpleDateFormat mm_ss = new SimpleDateFormat("mm:ss");
            mm_ss.parse(dateStr);
            timestamp = mmssToTimestamp(dateStr);
        } catch (ParseException ex) {
            ex.printStackTrace();
            try {
                SimpleDateFormat hh_mm_ss = new SimpleDateFormat("HH:mm:ss");
                hh_mm_ss.parse(dateStr);
                timestamp = mmssToTimestamp(dateStr);
            }catch (ParseException ex1){
                ex1.printStackTrace();
                timestamp = -1L;
            }
        }
        Log.i("==>>", "检查的字符串返回时间为=>" + timestamp);
        return timestamp;
    }

    public static long mmssToTimestamp(String mmss){
        // Three pieces are read as h:m:s, two as m:s, and other counts give 0; non-numeric pieces
        // throw NumberFormatException to the caller.
        String[] mmssStrings = mmss.split(":");
        long timeMillis = 0;
        if (mmssStrings.length == 3) {
            long hours = Long.parseLong(mmssStrings[0]) * 3600;
            long minutes = Long.parseLong(mmssStrings[1]) * 60;
            long seconds = Long.parseLong(mmssStrings[2]);
            timeMillis = hours + minutes + seconds;
        }
        if (mmssStrings.length == 2) {
            long minutes = Long.parseLong(mmssStrings[0]) * 60;
            long seconds = Long.parseLong(mmssStrings[1]);
            timeMillis = minutes + seconds;
        }

        // timeMillis holds seconds until this point. For example, 1:02:03 gives 3600 + 120 + 3 =
        // 3723 s, returned as 3,723,000 ms.
        return timeMillis*1000;
    }


    /**
     * 多少时间前
     */
    public static String formatTimeForFile(long timeStamp) {
        StringBuilder sb = new StringBuilder();
        Date nowDate = new Date();
        // Under one full 24-hour period the result is hours or minutes ago, built from string
        // resources. A future timestamp gives negative counts and falls to the within-a-minute
        // resource. Older items show yyyy/MM/dd HH:mm.
        long dateDiff = nowDate.getTime() - timeStamp;
        long dayDiff = dateDiff / (1000 * 60 * 60 * 24);
        long hourDiff = dateDiff / (1000 * 60 * 60);
        long minuteDiff = dateDiff / (1000 * 60);
        if (dayDiff < 1) {
            if (hourDiff >= 1) {
                return Integer.parseInt(hourDiff + "") + GetStringResUtils.INSTANCE.get(R.string.str_time_hour_ago);
            } else {
                if (minuteDiff >= 1) {
                    return Integer.parseInt(minuteDiff + "") + GetStringResUtils.INSTANCE.get(R.string.str_time_minute_ago);
                } else
                    return GetStringResUtils.INSTANCE.get(R.string.str_time_in_minute);
            }
        } else {
            sb.append(formatTime(timeStamp, FORMAT_YYYY_SLASH_MM_SLASH_DD_HH_MM));
        }
        return sb.toString();
    }

    public static boolean is3MinuteTime(long time1, long time2) {
        long diff = time1 - time2;
        long k = diff < 0 ? -diff : diff;
        // True when the absolute gap is at least 180,000 ms, exactly three minutes included. For
        // example, a 200,000 ms gap leaves cha at 20,000 and returns true.
        long cha = k - (1000 * 3 * 60);
        return cha >= 0;
    }


    /**
     * 判断两个时间是否相差120秒以内
     *
     * @param time1 时间1(毫秒)
     * @param time2 时间2(毫秒)
     * @return 如果相差120秒以内返回true，否则返回false
     */
    private static final long INTERVAL_IN_MILLISECONDS = 120 * 1000; // 120秒

    /**
     * Backs the Javadoc above; the absolute gap must be strictly below 120,000 ms, so times
     * exactly 120 seconds apart return false.
     */
    public static boolean isCloseEnough(long time1, long time2) {
        long diff = time1 - time2;
        long k = diff < 0 ? -diff : diff;
        return k < INTERVAL_IN_MILLISECONDS;
    }



}
