/*
 * Turns y/m/d strings into Gregorian calendars, or into ICU ChineseCalendar values for lunar
 * fields. parse and lunar take a 1-based month and convert to the 0-based month that
 * GregorianCalendar uses. Neighbouring days are computed on the Gregorian date and written back
 * unpadded.
 */
package tai.mengzhu.circle.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Lunar dates and neighbouring days for dates written "y/m/d" (month 1-12, no padding).
 */
public class LunarUtils {
    /**
     * Indexed by ChineseCalendar.MONTH, which starts at 0, so index 0 is 正 and 11 is 腊.
     */
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final String WEEKDAYS = "日一二三四五六";

    private static GregorianCalendar parse(String date) {
        String[] parts = date.split("/");
        // A missing part or a non-number throws, from the array index or from parseInt.
        return new GregorianCalendar(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
    }

    private static ChineseCalendar lunar(int year, int month, int day) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTime(new GregorianCalendar(year, month - 1, day).getTime());
        return chinese;
    }

    /**
     * The lunar month and day, such as 腊月廿三 or 闰四月初一.
     */
    public static String getLunarDate(String date) {
        GregorianCalendar calendar = parse(date);
        ChineseCalendar chinese = lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        int day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        String dayText;
        // Days 10, 20 and 30 are listed apart because day % 10 - 1 would be -1 for them.
        if (day == 10) {
            dayText = "初十";
        } else if (day == 20) {
            dayText = "二十";
        } else if (day == 30) {
            dayText = "三十";
        } else {
            // Day 23 gives DAY_TENS[2] 廿 plus DIGITS[2] 三, which is 廿三; day 1 gives 初一; day 15
            // gives 十五.
            dayText = DAY_TENS[day / 10] + DIGITS[day % 10 - 1];
        }
        // IS_LEAP_MONTH is 1 for a leap month, which adds the 闰 prefix.
        String leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
        return leap + MONTHS[chinese.get(ChineseCalendar.MONTH)] + "月" + dayText;
    }

    /**
     * The weekday and the 干支 year with its animal, such as 星期五 甲辰年【龙年】.
     */
    public static String getDateInfo(String year, String month, String day) {
        int y = Integer.parseInt(year);
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEKDAYS from
        // 日.
        int weekday = new GregorianCalendar(y, m - 1, d).get(Calendar.DAY_OF_WEEK) - 1;
        // YEAR counts 1-60 within the sixty-year cycle, 1 being 甲子.
        int cycleYear = lunar(y, m, d).get(ChineseCalendar.YEAR) - 1;
        // The 60-year cycle follows the lunar year, so early-January dates before the lunar new
        // year keep the previous 干支. Cycle year 41 gives 40: 40 % 10 = 0 is 甲, and 40 % 12 = 4 is
        // 辰 and 龙.
        return "星期" + WEEKDAYS.charAt(weekday) + " " + STEMS.charAt(cycleYear % 10) + BRANCHES.charAt(cycleYear % 12)
                + "年【" + ANIMALS.charAt(cycleYear % 12) + "年】";
    }

    public static String getNextDate(String date) {
        return shift(date, 1);
    }

    public static String getPrevDate(String date) {
        return shift(date, -1);
    }

    private static String shift(String date, int days) {
        GregorianCalendar calendar = parse(date);
        // Adding days rolls over months and years, so day 31 of month 1 plus one becomes day 1 of
        // month 2.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
