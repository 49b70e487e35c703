/*
 * Maps a city name to its city_num code through a bundled SQLite file, which is copied from assets
 * into the app's database folder the first time it is needed.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tai.mengzhu.circle.App;

public class CityDatabase {

    public static String getCityCode(String city) {
        // Null or empty input returns null without opening the database.
        if (TextUtils.isEmpty(city)) return null;
        String cityName;
        // Every 市 is removed before the lookup, so 北京市 and 北京 match the same row.
        if (city.contains("市")) {
            cityName = city.replace("市", "");
        } else {
            cityName = city;
        }
        // Opens a new database handle on every call, closed with its cursor, and returns null when
        // nothing matches; null from openDatabase makes rawQuery throw.
        try (SQLiteDatabase cityDatabase = new CityDatabase().openDatabase(App.getInstance());
             Cursor cursor = cityDatabase.rawQuery("select * from citys where name=?", new String[]{cityName})) {
            // Only the first matching row's city_num is read.
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex("city_num"));
            }
        }
        return null;
    }

    public SQLiteDatabase openDatabase(Context context) {
        String path = App.getInstance().getDatabaseDir();
        String databaseFilename = path + "/xiaomi_weather.db";
        File file = new File(databaseFilename);
        // When the file is absent, its folder is made with mkdir and the asset is copied in
        // 1024-byte chunks; an IOException gives null.
        if (!file.exists()) {
            File pathStr = new File(path);
            Log.i(App.TAG, "pathStr=" + pathStr);
            boolean mkdir = pathStr.mkdir();
            Log.i(App.TAG, mkdir ? "创建成功" : "创建失败");
            try {
                InputStream in = context.getAssets().open("xiaomi_weather.db");
                Log.i(App.TAG, in + "");
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int temp;
                while ((temp = in.read(buffer)) > 0) {
                    fos.write(buffer, 0, temp);
                }
                fos.flush();
                fos.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // The recursive call finds the file now present and takes the else branch to open it.
            return openDatabase(context);
        } else {
            Log.i(App.TAG, "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }

    }
}
