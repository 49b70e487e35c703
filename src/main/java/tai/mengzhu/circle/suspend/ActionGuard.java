package tai.mengzhu.circle.suspend;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Guards actions that need the floating window: they run only with the overlay permission.
 */
public final class ActionGuard {

    /**
     * Action checks for the floating window.
     */
    public static final class Checker {

        /**
         * Runs the action when the app may draw overlays; otherwise opens the system screen that
         * grants it.
         */
        public static void check(Activity activity, Function0<Unit> action) {
            // Without the permission the action is neither run nor kept. The user has to trigger
            // it again after granting.
            if (Settings.canDrawOverlays(activity)) {
                action.invoke();
            } else {
                // The "package:" address opens this app's own entry rather than the list of all
                // apps.
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
            }
        }
    }
}
