package tai.mengzhu.circle.util;

import android.app.Application;

import j.f.i.o;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpConfig {

    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * Sets one OkHttp client with a cookie file and 10-second connect, read and write timeouts,
     * and registers it with o.
     */
    public static void init(Application application) {
        // getExternalCacheDir can return null when external storage is unavailable; File then
        // resolves the name against the current directory.
        File cookieFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient client = new OkHttpClient.Builder()
                //设置Cookie
                .cookieJar(new j.f.e.a(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        o.m(client);
        o.p(true, true);

        //缓存文件根目录
        File cacheDirectory = new File(application.getExternalCacheDir(), "RxHttpCache");
        j.e_2.h(cacheDirectory, 100000, j.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        j.e_2.j("time");

    }
}
