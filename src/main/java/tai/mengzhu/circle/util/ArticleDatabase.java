/*
 * Gives one shared, lazily created handle to a bundled SQLite file of articles and maps its rows
 * into ArticleModel lists. On first use the file is copied from assets into the app's database
 * folder if absent, then opened; later queries reopen it if the handle is missing or closed. Two
 * row mappers read tables with different column names into the same model, and each public getter
 * selects a whole table through one of them. Query errors are logged, and the caller gets back
 * whatever rows were read before the failure.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.ArticleModel;

public class ArticleDatabase {

    private final static String TAG = "SQLdm";
    private Context context;
    private SQLiteDatabase database;
    /**
     * Created by getInstance under the class lock and kept for the process; it holds the
     * application context, not an activity.
     */
    private static ArticleDatabase instance;

    private ArticleDatabase(Context context) {
        this.context = context.getApplicationContext();
        this.openDatabase();
    }

    /**
     * Streams assets/data.db to filePath in 4096-byte chunks, creating missing parent folders
     * first; returns false if the folders can't be made or any read or write fails, and closes
     * both streams either way.
     */
    private boolean copyDatabaseFromAssets(String filePath) {
        File targetFile = new File(filePath);
        File parentDir = targetFile.getParentFile();

        if (!parentDir.exists()) {
            boolean dirsCreated = parentDir.mkdirs();
            if (!dirsCreated) {
                Log.e(TAG, "创建数据库目录失败");
                return false;
            }
        }

        InputStream is = null;
        FileOutputStream fos = null;

        try {
            is = context.getAssets().open("data.db");
            fos = new FileOutputStream(filePath);

            byte[] buffer = new byte[4096];
            int length;
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "复制数据库出错: " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取单例实例
     * @return ArticleDatabase实例
     */
    public static synchronized ArticleDatabase getInstance() {
        if (instance == null) {
            instance = new ArticleDatabase(App.getInstance());
        }
        return instance;
    }

    // 打开数据库
    private void openDatabase() {
        // A call made while the handle is open returns at once, so the query methods may call this
        // freely.
        if (database != null && database.isOpen()) {
            return; // 已经打开
        }

        String dbPath = context.getDatabasePath("data.db").getAbsolutePath();
        File dbFile = new File(dbPath);

        // The copy happens only when no file exists, so a copy already on disk is never replaced
        // by the asset.
        if (!dbFile.exists()) {
            // 从assets复制数据库
            boolean success = copyDatabaseFromAssets(dbPath);
            if (!success) {
                Log.e(TAG, "复制数据库失败");
                // Returning here leaves database null, so the next rawQuery throws; the query
                // methods catch that and return an empty list.
                return;
            }
        }

        database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
    }


    // 通用的查询方法
    private List<ArticleModel> queryNovels(String sql, String[] selectionArgs) {
        List<ArticleModel> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            if (database == null || !database.isOpen()) {
                openDatabase();
            }

            cursor = database.rawQuery(sql, selectionArgs);

            // moveToFirst is false on an empty result, so zero rows give an empty list rather than
            // null.
            boolean hasData = cursor != null && cursor.moveToFirst();

            if (hasData) {
                do {
                    ArticleModel ArticleModel = new ArticleModel();
                    ArticleModel.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    ArticleModel.img = cursor.getString(cursor.getColumnIndexOrThrow("img"));
                    ArticleModel.des = cursor.getString(cursor.getColumnIndexOrThrow("describe"));
                    // The content column is stored in url.
                    ArticleModel.url = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                    list.add(ArticleModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "查询失败: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }
    private List<ArticleModel> queryFruits(String sql, String[] selectionArgs) {
        List<ArticleModel> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            if (database == null || !database.isOpen()) {
                openDatabase();
            }

            cursor = database.rawQuery(sql, selectionArgs);
            boolean hasData = cursor != null && cursor.moveToFirst();
            if (hasData) {
                do {
                    ArticleModel ArticleModel = new ArticleModel();
                    ArticleModel.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    // This table uses imgSrc for the image and desc for the text, which goes into
                    // url; des is left unset.
                    ArticleModel.img = cursor.getString(cursor.getColumnIndexOrThrow("imgSrc"));
                    ArticleModel.url = cursor.getString(cursor.getColumnIndexOrThrow("desc"));
                    list.add(ArticleModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "查询失败: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    // 查询所有小说
    public List<ArticleModel> getDishArticles() {
        return queryNovels("select * from novelmodel",null);
    }

    public List<ArticleModel> getPlantingArticles(){
        return queryFruits("select * from shui_guo",null);
    }
}
