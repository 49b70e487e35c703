// Stand-in for RxHttp 2.x's RxHttpPlugins (served by no registry here): keeps the client and the cache
// settings that requests would use.
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static OkHttpClient okHttpClient;
    private static File cacheDirectory;
    private static long cacheMaxSize;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private static List<String> excludeCacheKeys = List.of();

    private RxHttpPlugins() {
    }

    public static void init(OkHttpClient client) {
        okHttpClient = client;
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * This stub only stores these settings and makes the directory, whereas RxHttp builds a disk
     * cache from them.
     */
    public static void setCache(File directory, long maxSize, CacheMode mode) {
        directory.mkdirs();
        cacheDirectory = directory;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static CacheMode getCacheMode() {
        return cacheMode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = Arrays.asList(keys);
    }
}
