/*
 * Shows the alarms kept in the clocks table of a local SQLite database as a list, and keeps a
 * clock service in step with them. The clocks list is the one object shared with the adapter:
 * every reload clears and refills it in place, then the adapter is told to redraw. initViews opens
 * the database, loads rows, binds the list, seeds two default alarms into an empty table and
 * restarts the service. Deletions, AddclockEvent posts and onResume each repeat the reload.
 */
package tai.mengzhu.circle.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.ClockAdapter;
import tai.mengzhu.circle.entity.AddclockEvent;
import tai.mengzhu.circle.entity.ClockBean;
import tai.mengzhu.circle.suspend.ActionGuard;
import tai.mengzhu.circle.util.ServiceUtils;
import tai.mengzhu.circle.view.ConfirmDialog;

public class AlarmFragment extends AdFragment {

    @BindView(R.id.clockItmesList)
    ListView clockItmesList;
    @BindView(R.id.set_alarm)
    QMUIAlphaImageButton set_alarm;


    /**
     * Filled in place by loadClocks and handed to the adapter once, so it must not be replaced
     * with a new list or the adapter would keep showing the old one.
     */
    private List<ClockBean> clocks = new ArrayList<>();
    private tai.mengzhu.circle.entity.MyDatabaseHelper dbHelper;
    private SQLiteDatabase database;
    private ClockAdapter adapter;

    /**
     * Reloads rows and redraws before stopping and restarting ClockService, so the service is
     * started fresh with the flag AlarmClockFrament after each change.
     */
    private void restartClockService() {
        loadClocks();
        adapter.notifyDataSetChanged();
        activity.stopService(new Intent(context, tai.mengzhu.circle.service.ClockService.class));
        activity.startService(new Intent(context, tai.mengzhu.circle.service.ClockService.class)
                .putExtra("flag", "AlarmClockFrament"));
    }


    /**
     * 根据条件删除闹钟
     */
    private int deleteClock(ClockBean bean) {
        // The id goes in as a string bound to the placeholder; the method returns 1 whether or not
        // a row matched, so callers treat every call as a success.
        database.delete("clocks", "id=?", new String[]{bean.getId() + ""});
        restartClockService();
        return 1;
    }

    /**
     * 插入默认闹钟
     */
    private void insertDefaultClocks() {
        // Seeds two rows, both switched on: a daily 7:30 alarm that vibrates and a one-time 8:30
        // alarm that does not; create_time is the current epoch milliseconds stored as text.
        ContentValues values = new ContentValues();
        values.put("time", "7:30");
        values.put("create_time", System.currentTimeMillis() + "");
        values.put("repeat", "每天");
        values.put("isSwitchOn", 1);
        values.put("ifVibrate", "是");
        database.insert("clocks", null, values);

        values = new ContentValues();
        values.put("time", "8:30");
        values.put("create_time", System.currentTimeMillis() + "");
        values.put("repeat", "仅一次");
        values.put("isSwitchOn", 1);
        values.put("ifVibrate", "否");
        database.insert("clocks", null, values);
    }

    /**
     * 加载闹钟
     */
    private void loadClocks() {
        // Clearing first keeps the list from doubling on each reload; rows come back in the
        // table's default order, which is what list positions refer to.
        clocks.clear();
        Cursor cursor = database.query("clocks", null, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ClockBean bean = new ClockBean(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("time")),
                    cursor.getString(cursor.getColumnIndex("repeat")), cursor.getInt(cursor.getColumnIndex("isSwitchOn")),
                    cursor.getString(cursor.getColumnIndex("ifVibrate")), cursor.getString(cursor.getColumnIndex("create_time")));
            clocks.add(bean);
            Log.i("ClockActivity", clocks.toString());
        }
        cursor.close();
    }

    /**
     * 加载视图
     */
    private void setupClockList() {
        adapter = new ClockAdapter(context, clocks);
        clockItmesList.setAdapter(adapter);

        // 长按删除闹钟
        clockItmesList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Positions 0 and 1 are refused because they are taken to be the two seeded
                // defaults; returning false leaves the long press unconsumed, while the true below
                // marks it handled once the dialog is shown.
                if (position != 0 && position != 1) {//前两个是默认闹钟不能删除
                    ConfirmDialog confirmDialog = new ConfirmDialog(context, R.style.dialog, "您确定删除吗", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // The position is looked up in clocks only when the user confirms,
                                // and deleteClock reloads the list and restarts the service before
                                // the toast.
                                int isDelete = deleteClock(clocks.get(position));
                                if (isDelete == 1) {
                                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                            }
                        }
                    });
                    confirmDialog.setTitle("提示");
                    confirmDialog.show();
                } else {
                    Toast.makeText(activity, "默认闹钟不能删除", Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            }
        });


    }

    /**
     * 创建闹钟 完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addclock(AddclockEvent clockEvent) {
        // Runs on the main thread for each posted AddclockEvent and repeats the reload and service
        // restart, this time starting the service with the flag ClockActivity.
        loadClocks();
        adapter.notifyDataSetChanged();
        activity.stopService(new Intent(activity, tai.mengzhu.circle.service.ClockService.class));
        activity.startService(new Intent(activity, tai.mengzhu.circle.service.ClockService.class)
                .putExtra("flag", "ClockActivity"));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alorm;
    }

    @Override
    protected void initViews() {
        if (!ServiceUtils.isServiceRunning(context, "tai.mengzhu.circle.service.ClockService")) {
            activity.startService(new Intent(context, tai.mengzhu.circle.service.ClockService.class).putExtra("flag", "AlarmClockFrament"));
        }
        // Opens Items.db at schema version 1; the writable handle is kept for the fragment's life
        // and released when dbHelper is closed in onDestroy.
        dbHelper = new tai.mengzhu.circle.entity.MyDatabaseHelper(context, "Items.db", null, 1);
        database = dbHelper.getWritableDatabase();
        loadClocks();
        setupClockList();
        activity.startService(new Intent(activity, tai.mengzhu.circle.suspend.SuspendWindow.class));
        // The defaults are inserted before the restart, which reloads the list, so on first run
        // both the list and the service have them.
        if (clocks.isEmpty()) {
            insertDefaultClocks();
        }
        // 启动提醒通知服务
        restartClockService();
        set_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alarm editor opens only if ActionGuard.Checker.check runs this callback;
                // returning null satisfies the Function0<Unit> signature.
                ActionGuard.Checker.check(requireActivity(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Intent intent = new Intent(context, tai.mengzhu.circle.activty.AddclockActivity.class);
                        startActivity(intent);
                        return null;
                    }
                });
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up rows written while the fragment was not in front.
        loadClocks();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dbHelper.close();
    }
}
