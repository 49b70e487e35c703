/*
 * Reports whether a service whose fully qualified class name equals serviceName appears among up
 * to 1000 running services returned by ActivityManager.
 */
package tai.mengzhu.circle.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(1000);
        for (ActivityManager.RunningServiceInfo service : services) {
            // The comparison is exact and case-sensitive.
            if (serviceName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
