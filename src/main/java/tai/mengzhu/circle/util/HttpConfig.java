/*
 * Sets up RxHttp's shared OkHttp client and its response cache once for the application.
 */
package tai.mengzhu.circle.util;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpConfig {

    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * Sets one OkHttp client with a cookie file and 10-second connect, read and write timeouts,
     * and registers it with RxHttp.
     */
    public static void init(Application application) {
        File cookieFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient client = new OkHttpClient.Builder()
                //设置Cookie
                .cookieJar(new CookieStore(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client);
        RxHttp.setDebug(true, true);

        //缓存文件根目录
        File cacheDirectory = new File(application.getExternalCacheDir(), "RxHttpCache");
        // The cache lives in RxHttpCache under the external cache folder and is capped at 100000
        // bytes; requests go to the network and fall back to a cached response only when that
        // fails.
        RxHttpPlugins.setCache(cacheDirectory, 100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // A parameter named time is left out of cache keys, so requests that differ only in it
        // share one entry.
        RxHttpPlugins.setExcludeCacheKeys("time");

    }
}
