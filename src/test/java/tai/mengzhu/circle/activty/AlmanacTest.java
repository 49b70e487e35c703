/*
 * Tests the almanac screen under Robolectric. The first test waits for the page to show a day's
 * solar and lunar dates, checks the yi and ji lists, steps days with the next and previous
 * buttons, and then picks a date through the date dialog. The second test stops the JUnit rule's
 * server before launch, which makes the fetch fail and should bring up the retry toast. The third
 * test calls LunarUtils directly for lunar names, weekday and zodiac text, and the days on either
 * side of a date.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tai.mengzhu.circle.Support.await;
import static tai.mengzhu.circle.Support.idle;
import static tai.mengzhu.circle.Support.text;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import tai.mengzhu.circle.Support;
import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.util.LunarUtils;

@RunWith(RobolectricTestRunner.class)
public class AlmanacTest {
    @Rule
    public final Support.StandIn standIn = new Support.StandIn("almanac.url");

    /**
     * Polls until the date label and the lunar label both match the given day. The expected lunar
     * text comes from LunarUtils using the same "y/m/d" string, so the page and the helper must
     * use one date format.
     */
    private static void awaitDay(View page, String date) throws InterruptedException {
        await(() -> text(page, ViewIds.tvDate).equals(date) && text(page, ViewIds.tvLunar).equals(LunarUtils.getLunarDate(date)));
    }

    @Test
    public void todaysPageThenOtherDays() throws Exception {
        RiLiActivity almanac = Robolectric.setupActivity(RiLiActivity.class);
        View page = almanac.getWindow().getDecorView();
        Calendar now = Calendar.getInstance();
        // Builds the date with a 1-based month and no zero padding, so 5 March 2024 becomes
        // "2024/3/5". LunarUtils takes and returns dates in this same form.
        String today = now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH);
        awaitDay(page, today);
        // Splitting on newlines, the yi list should have five lines and the ji list four.
        assertEquals(5, text(page, ViewIds.tvYi).split("\n").length);
        assertEquals(4, text(page, ViewIds.tvJi).split("\n").length);
        assertTrue(text(page, ViewIds.tv18).startsWith("值神："));

        page.findViewById(ViewIds.btnNext).performClick();
        awaitDay(page, LunarUtils.getNextDate(today));
        // After one next click and two previous clicks the page sits one day before today. The
        // wait after the next click makes sure that step is done before stepping back.
        page.findViewById(ViewIds.btnPrev).performClick();
        page.findViewById(ViewIds.btnPrev).performClick();
        awaitDay(page, LunarUtils.getPrevDate(today));

        page.findViewById(ViewIds.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so month 1 is February and the page should show
        // "2024/2/10".
        picker.updateDate(2024, 1, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitDay(page, "2024/2/10");
        assertEquals("正月初一", text(page, ViewIds.tvLunar));
        assertEquals("星期六 甲辰年【龙年】", text(page, ViewIds.tvDateInfo));
    }

    @Test
    public void aFailedFetchAsksToRetry() throws Exception {
        standIn.server.stop(0);
        Robolectric.setupActivity(RiLiActivity.class);
        await(() -> "查询失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lunarDatesAndNeighbouringDays() {
        // The cases cover the last day of a lunar year, the first day of a leap month, and an
        // ordinary mid-month and winter-month date. They also check stepping across a year end,
        // into the 29th of a leap-year February, and out of a 28-day February.
        assertEquals("腊月三十", LunarUtils.getLunarDate("2024/2/9"));
        assertEquals("闰二月初一", LunarUtils.getLunarDate("2023/3/22"));
        assertEquals("二月十五", LunarUtils.getLunarDate("2023/3/6"));
        assertEquals("冬月廿一", LunarUtils.getLunarDate("2024/12/21"));
        assertEquals("星期五 癸卯年【兔年】", LunarUtils.getDateInfo("2024", "2", "9"));
        assertEquals("2025/1/1", LunarUtils.getNextDate("2024/12/31"));
        assertEquals("2024/2/29", LunarUtils.getPrevDate("2024/3/1"));
        assertEquals("2023/3/1", LunarUtils.getNextDate("2023/2/28"));
    }
}
