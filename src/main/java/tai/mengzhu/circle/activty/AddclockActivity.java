/*
 * Builds one clocks row from a 24-hour TimePicker and two radio groups. It writes the row to
 * Items.db, posts AddclockEvent, and closes. Every new row is stored switched on.
 */
package tai.mengzhu.circle.activty;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.entity.AddclockEvent;
import tai.mengzhu.circle.entity.MyDatabaseHelper;

/**
 * Adds one switched-on clock to Items.db: time, repeat (每天 / 仅一次) and vibration (是 / 否).
 */
public class AddclockActivity extends BaseActivity {
    QMUITopBarLayout topbar;
    FrameLayout bannerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_addclock;
    }

    @Override
    protected void init() {
        // The right-hand 保存 button is the only path that saves; the back button leaves without
        // writing.
        topbar.setTitle("添加闹钟");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        Button save = topbar.addRightTextButton("保存", R.id.topbar_right_btn);
        save.setTextColor(Color.WHITE);
        save.setOnClickListener(v -> saveClock());
        ((TimePicker) findViewById(R.id.time_picker)).setIs24HourView(true);
    }

    private void saveClock() {
        TimePicker picker = findViewById(R.id.time_picker);
        // With no button checked, getCheckedRadioButtonId returns -1, so repeat falls back to 仅一次
        // and vibration to 否.
        boolean daily = ((RadioGroup) findViewById(R.id.rg_repeat)).getCheckedRadioButtonId() == R.id.rb_repeat_daily;
        boolean vibrate = ((RadioGroup) findViewById(R.id.rg_vibrate)).getCheckedRadioButtonId() == R.id.rb_vibrate_yes;
        ContentValues values = new ContentValues();
        // The hour is unpadded and the minute two digits, so 7:05 is stored as "7:05" and 13:30 as
        // "13:30", the H:mm form that ClockService splits on ':'.
        values.put("time", picker.getHour() + ":" + String.format("%02d", picker.getMinute()));
        values.put("repeat", daily ? "每天" : "仅一次");
        values.put("isSwitchOn", 1);
        values.put("ifVibrate", vibrate ? "是" : "否");
        values.put("create_time", System.currentTimeMillis() + "");
        // This opens the same file name and version 1 that ClockService uses, so both read and
        // write one clocks table.
        SQLiteDatabase database = new MyDatabaseHelper(this, "Items.db", null, 1).getWritableDatabase();
        database.insert("clocks", null, values);
        // The event is posted after the insert, so a listener that reloads the clocks sees the new
        // row.
        EventBus.getDefault().post(new AddclockEvent());
        finish();
    }
}
