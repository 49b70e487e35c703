/*
 * Reads and writes string values in one named private SharedPreferences file, fetching it from the
 * context on every call.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private final String name;
    private final Context context;

    public PreferenceHelper(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    private SharedPreferences.Editor getEditor() {
        SharedPreferences preferences = getPreferences();
        return preferences.edit();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString2(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void putString2(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so no success result
        // comes back.
        getEditor().putString(key, value).apply();
    }
}
