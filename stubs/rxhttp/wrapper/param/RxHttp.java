// Stand-in for the RxHttp class that rxhttp-compiler generates (served by no registry here): the two
// setup calls the app makes.
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;

public class RxHttp {
    private static boolean debug;
    private static boolean segmentPrint;

    public static void init(OkHttpClient okHttpClient) {
        RxHttpPlugins.init(okHttpClient);
    }

    /**
     * Flags are only stored here, while RxHttp's setDebug turns on request logging.
     */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }
}
