/*
 * Exercises the alarm screens under Robolectric: the clock list, adding a clock, deleting one with
 * a confirm dialog, and ClockService firing reminders through LiveDataBus and SuspendWindow.
 * Controllers created by a test are collected so tearDown can destroy them. The shared LiveDataBus
 * value is reset so one test's reminder cannot leak into the next. Time is advanced by idling the
 * main looper for a day, and the database is read back to check that a one-time clock is switched
 * off.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Support.idle;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TimePicker;

import androidx.lifecycle.Observer;

import org.robolectric.RuntimeEnvironment;

import com.nongjiale.ty.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.Support;
import tai.mengzhu.circle.entity.MyDatabaseHelper;
import tai.mengzhu.circle.entity.SuspendData;
import tai.mengzhu.circle.service.ClockService;
import tai.mengzhu.circle.suspend.LiveDataBus;
import tai.mengzhu.circle.suspend.SuspendWindow;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * Controllers are kept so tearDown can destroy every screen and service a test started.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    @After
    public void tearDown() {
        screens.forEach(ActivityController::destroy);
        services.forEach(ServiceController::destroy);
        // The bus is static and outlives each test, so its value is cleared here.
        LiveDataBus.getSuspendData().setValue(new SuspendData());
    }

    private ListView openClocks() {
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        screens.add(controller);
        idle();
        return controller.get().findViewById(R.id.clockItmesList);
    }

    private static String row(ListView list, int position) {
        // getView with a null convertView builds a fresh row, so rows can be read even when the
        // ListView has not laid them out.
        View row = list.getAdapter().getView(position, null, list);
        return Support.text(row, R.id.clock_time) + " " + Support.text(row, R.id.clock_repeat) + " " + Support.text(row, R.id.clock_vibrate);
    }

    private static void longPress(ListView list, int position) {
        // The listener is called directly with a null view; the position doubles as the id.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        idle();
    }

    @Test
    public void defaultClocksAreListedAndCannotBeDeleted() {
        ListView list = openClocks();
        assertEquals(2, list.getAdapter().getCount());
        // Row text is time, repeat and vibrate joined by spaces; the two default clocks are at
        // positions 0 and 1.
        assertEquals("7:30 每天 震动：是", row(list, 0));
        assertEquals("8:30 仅一次 震动：否", row(list, 1));
        longPress(list, 1);
        assertEquals("默认闹钟不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void anAddedClockIsListedAndOnceDeletedNeverRings() {
        // The overlay permission is granted first, since without it the add button opens the
        // permission screen instead.
        ShadowSettings.setCanDrawOverlays(true);
        ListView list = openClocks();
        ClockActivity clocks = (ClockActivity) screens.get(0).get();
        clocks.findViewById(R.id.set_alarm).performClick();
        Intent next = shadowOf(clocks).getNextStartedActivity();
        assertEquals(AddclockActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<AddclockActivity> add = Robolectric.buildActivity(AddclockActivity.class, next).setup();
        screens.add(add);
        TimePicker picker = add.get().findViewById(R.id.time_picker);
        picker.setHour(6);
        picker.setMinute(45);
        ((RadioButton) add.get().findViewById(R.id.rb_repeat_once)).setChecked(true);
        add.get().findViewById(R.id.topbar_right_btn).performClick();
        idle();
        assertTrue(add.get().isFinishing());
        // The new clock is appended as the third row.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("6:45 仅一次 震动：是", row(list, 2));
        Application app = RuntimeEnvironment.getApplication();
        // This running service stands for any service starts the add queued; the loop below drains
        // them, so the next one read is the start caused by the delete.
        ServiceController<ClockService> running = Robolectric.buildService(ClockService.class).create().startCommand(0, 1);
        while (shadowOf(app).getNextStartedService() != null) {
            // the service above is the one these starts asked for
        }

        longPress(list, 2);
        // Deleting only happens after the dialog's OK button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("8:30 仅一次 震动：否", row(list, 1));

        // The delete asks for ClockService to be started again; the old instance is destroyed and
        // a new one is built from that intent.
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(ClockService.class.getName(), restart.getComponent().getClassName());
        running.destroy();
        services.add(Robolectric.buildService(ClockService.class, restart).create().startCommand(0, 1));
        List<String> rung = new ArrayList<>();
        Observer<SuspendData> reminders = shown -> {
            if (shown.getData() != null) {
                rung.add(shown.getData().getContent());
            }
        };
        LiveDataBus.getSuspendData().observeForever(reminders);
        // Idling a full day lets every clock come due at least once: 7:30 must ring and the
        // deleted 6:45 must not.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofHours(24));
        LiveDataBus.getSuspendData().removeObserver(reminders);
        assertTrue(rung.stream().anyMatch(reminder -> reminder.startsWith("7:30")));
        assertTrue(rung.stream().noneMatch(reminder -> reminder.startsWith("6:45")));
    }

    @Test
    public void withoutOverlayPermissionAddLeadsToThePermissionScreen() {
        ShadowSettings.setCanDrawOverlays(false);
        ListView list = openClocks();
        ClockActivity clocks = (ClockActivity) screens.get(0).get();
        clocks.findViewById(R.id.set_alarm).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(clocks).getNextStartedActivity().getAction());
    }

    @Test
    public void aDueClockShowsItsReminderVibratesAndOnceClocksSwitchOff() {
        Application app = RuntimeEnvironment.getApplication();
        // The clock is written straight into the same Items.db table, version 1, that the service
        // reads.
        SQLiteDatabase database = new MyDatabaseHelper(app, "Items.db", null, 1).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("time", "6:45");
        values.put("repeat", "仅一次");
        values.put("isSwitchOn", 1);
        values.put("ifVibrate", "是");
        database.insert("clocks", null, values);
        // SuspendWindow is started so the reminder view is added to the window manager, where it
        // is read back below.
        ServiceController<SuspendWindow> window = Robolectric.buildService(SuspendWindow.class).create().startCommand(0, 1);
        services.add(window);
        services.add(Robolectric.buildService(ClockService.class).create().startCommand(0, 1));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofHours(24));
        SuspendData shown = LiveDataBus.getSuspendData().getValue();
        assertEquals(SuspendData.typeBig, shown.getShowType());
        assertTrue(shown.getData().getContent().startsWith("6:45"));
        // The reminder is the view most recently added to the window manager.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(window.get().getSystemService(Application.WINDOW_SERVICE))).getViews();
        assertTrue(Support.text(windows.get(windows.size() - 1), R.id.tv_content).contains("6:45 的闹钟时间到了"));
        // A due clock with vibrate set to 是 vibrates for 2000 ms.
        assertEquals(2000, shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).getMilliseconds());
        try (Cursor cursor = database.rawQuery("select isSwitchOn from clocks where time = ?", new String[]{"6:45"})) {
            cursor.moveToFirst();
            // After it fires, the one-time clock is stored with isSwitchOn 0.
            assertEquals(0, cursor.getInt(0));
        }
    }

    @Test
    public void aClockIsDueAtItsNextTime() {
        // The reference time is 7:29:00 in the default time zone.
        long sevenTwentyNine = java.sql.Timestamp.valueOf("2026-12-12 07:29:00").getTime();
        // 7:30 is one minute ahead; 7:29 equals the current minute and is treated as the next day,
        // a full 24 hours; 7:28 gives 24 h minus 1 min, 86,340,000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(1), ClockService.delayUntil("7:30", sevenTwentyNine));
        assertEquals(TimeUnit.HOURS.toMillis(24), ClockService.delayUntil("7:29", sevenTwentyNine));
        assertEquals(TimeUnit.HOURS.toMillis(24) - TimeUnit.MINUTES.toMillis(1), ClockService.delayUntil("7:28", sevenTwentyNine));
    }
}
