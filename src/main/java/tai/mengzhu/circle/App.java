package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import tai.mengzhu.circle.util.HttpConfig;

/**
 * The application: keeps the one instance for the static helpers and sets up LitePal and the HTTP
 * client at start.
 */
public class App extends Application {
    public static final String TAG = "App";
    /**
     * This is null until onCreate has run, so the static getters return null before then.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The folder of the app's databases, where CityDatabase copies its asset.
     */
    public String getDatabaseDir() {
        // The databases folder is a sibling of the files folder. For example, <data>/files gives
        // <data>/databases.
        return getFilesDir().getParent() + "/databases";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before LitePal and HttpConfig start, so code they run can already
        // use the static getters.
        instance = this;
        LitePal.initialize(this);
        HttpConfig.init(this);
    }
}
