/*
 * SQLiteOpenHelper that creates a single clocks table the first time the database file is opened.
 * onUpgrade has an empty body, so raising the version number leaves the existing schema and data
 * as they are.
 */
package tai.mengzhu.circle.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Defines an autoincrement integer id plus time, repeat, isSwitchOn, ifVibrate and create_time
     * columns, and is executed only from onCreate.
     */
    public static final String CREATE_CLOCKS = "create table clocks ("     // 建表
            + "id integer primary key autoincrement, "
            + "time string,"
            + "repeat string, " //存放重复日期
            + "isSwitchOn int,  "
            + "ifVibrate String,"
            + "create_time string)";

    private Context mContext;

    public MyDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                            int version) {
        super(context, name, factory, version);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_CLOCKS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
