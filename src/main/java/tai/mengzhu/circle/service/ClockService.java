/*
 * Keeps one main-thread timer for each switched-on clock and rings it. Each start clears all
 * pending timers, reads the switched-on rows, and schedules each at its next due time. A ring
 * posts a reminder to LiveDataBus and may vibrate. It then switches the row off, or schedules the
 * same clock again. The database opened in onCreate serves both the start and ring paths.
 */
package tai.mengzhu.circle.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

import java.util.Calendar;

import tai.mengzhu.circle.entity.ClockBean;
import tai.mengzhu.circle.entity.MyDatabaseHelper;
import tai.mengzhu.circle.entity.SuspendData;
import tai.mengzhu.circle.entity.TaibenModel;
import tai.mengzhu.circle.suspend.LiveDataBus;

/**
 * Rings the switched-on clocks of Items.db: at a clock's time the reminder goes to the floating
 * window, with vibration when asked; a 仅一次 clock is then switched off, a 每天 clock waits for the
 * next day.
 */
public class ClockService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        database = new MyDatabaseHelper(this, "Items.db", null, 1).getWritableDatabase();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clearing first means repeated starts, such as after each AddclockEvent, never leave two
        // timers for one clock.
        handler.removeCallbacksAndMessages(null);
        Cursor cursor = database.query("clocks", null, "isSwitchOn = ?", new String[]{"1"}, null, null, null);
        while (cursor.moveToNext()) {
            schedule(new ClockBean(cursor.getInt(cursor.getColumnIndexOrThrow("id")), cursor.getString(cursor.getColumnIndexOrThrow("time")),
                    cursor.getString(cursor.getColumnIndexOrThrow("repeat")), 1,
                    cursor.getString(cursor.getColumnIndexOrThrow("ifVibrate")), cursor.getString(cursor.getColumnIndexOrThrow("create_time"))));
        }
        cursor.close();
        // START_STICKY asks the system to recreate the service after it is killed, which reruns
        // this method and rebuilds the timers.
        return START_STICKY;
    }

    private void schedule(ClockBean bean) {
        long delay = delayUntil(bean.getTime(), System.currentTimeMillis());
        // The bean doubles as the message token, and the delay is added to uptime because
        // postAtTime counts on that clock.
        handler.postAtTime(() -> ring(bean), bean, SystemClock.uptimeMillis() + delay);
    }

    /**
     * Milliseconds from now to the next moment the clock shows time ("H:mm"); a time already
     * reached today is due tomorrow.
     */
    public static long delayUntil(String time, long now) {
        String[] parts = time.split(":");
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(now);
        due.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        due.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        due.set(Calendar.SECOND, 0);
        due.set(Calendar.MILLISECOND, 0);
        // At 8:30 with time "7:05", today's 7:05 has passed, so the due time moves to tomorrow
        // 7:05, 22 h 35 min ahead, or 81300000 ms. A time exactly equal to now also moves to
        // tomorrow.
        if (due.getTimeInMillis() <= now) {
            due.add(Calendar.DAY_OF_MONTH, 1);
        }
        return due.getTimeInMillis() - now;
    }

    private void ring(ClockBean bean) {
        TaibenModel model = new TaibenModel();
        model.setTitle("闹钟提醒");
        model.setContent(bean.getTime() + " 的闹钟时间到了（" + bean.getRepeat() + "）");
        // postValue hands the reminder to LiveDataBus's observers on the main thread;
        // SuspendData.typeBig selects the large window.
        LiveDataBus.getSuspendData().postValue(new SuspendData(SuspendData.typeBig, model));
        if ("是".equals(bean.getIfVibrate())) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(2000);
        }
        // A 仅一次 clock is switched off by its id, so the next onStartCommand skips it. A 每天 clock
        // is scheduled again from now, and since now is at or past today's time, delayUntil lands
        // on the next day.
        if ("仅一次".equals(bean.getRepeat())) {
            ContentValues values = new ContentValues();
            values.put("isSwitchOn", 0);
            database.update("clocks", values, "id = ?", new String[]{String.valueOf(bean.getId())});
        } else {
            schedule(bean);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
