/*
 * Checks that, once Robolectric has started the application, the shared OkHttp client has
 * 10-second connect, read and write timeouts, the cache mode is network first with cache on
 * failure, and an RxHttpCache directory exists. It also checks cookies. It saves them through the
 * client's cookie jar, then reads the RxHttpCookie file back with a separate CookieStore. This
 * shows both that the cookies persist to that file and that a later cookie replaces an earlier one
 * with the same name.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;

@RunWith(RobolectricTestRunner.class)
public class HttpConfigTest {

    @Test
    public void theAppStartsWithTheClientItsCookieFileAndCache() {
        Application app = RuntimeEnvironment.getApplication();
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        assertEquals(10_000, client.connectTimeoutMillis());
        assertEquals(10_000, client.readTimeoutMillis());
        assertEquals(10_000, client.writeTimeoutMillis());
        assertEquals(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE, RxHttpPlugins.getCacheMode());
        assertTrue(new File(app.getExternalCacheDir(), "RxHttpCache").isDirectory());

        HttpUrl url = HttpUrl.get("https://weatherapi.market.xiaomi.com/wtr-v3/weather/all");
        client.cookieJar().saveFromResponse(url, List.of(Cookie.parse(url, "sid=1; Max-Age=3600"), Cookie.parse(url, "lang=zh")));
        client.cookieJar().saveFromResponse(url, List.of(Cookie.parse(url, "sid=2; Max-Age=3600")));
        List<Cookie> kept = new CookieStore(new File(app.getExternalCacheDir(), "RxHttpCookie")).loadForRequest(url);
        // The second save drops the stored sid line and appends sid=2 after lang=zh. So exactly
        // two cookies remain, in that order.
        assertEquals(2, kept.size());
        assertEquals("lang=zh", kept.get(0).name() + "=" + kept.get(0).value());
        assertEquals("sid=2", kept.get(1).name() + "=" + kept.get(1).value());
        assertTrue(client.cookieJar().loadForRequest(HttpUrl.get("https://www.zgjmorg.com/")).isEmpty());
    }
}
