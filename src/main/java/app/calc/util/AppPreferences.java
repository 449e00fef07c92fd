package app.calc.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Reads the settings screen's values from the default shared preferences.
 */
public class AppPreferences {
    public static AppPreferences instance;
    public static SharedPreferences preferences;

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences();
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return instance;
    }

    // Saving is on while the switch has never been touched.
    public boolean isSaveResult() {
        return preferences.getBoolean("default_is_save_result", true);
    }
}
