/*
 * Shows the preferences from XML and, when the language preference changes, applies the new locale
 * to the app resources and restarts from the splash screen so screens are rebuilt in that
 * language.
 */
package net.tortevex.dev4life.noisuy.ui.setting;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.preference.ListPreference;

import androidx.preference.PreferenceFragmentCompat;

import java.util.Locale;

import net.tortevex.dev4life.noisuy.R;
import net.tortevex.dev4life.noisuy.SplashActivity;

public class SettingFragment extends PreferenceFragmentCompat {

    public Locale locale;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        ListPreference lang_preference = findPreference("default_lang");
        lang_preference.setOnPreferenceChangeListener((preference, newValue) -> {
            changeLanguage(newValue.toString());
            // Returning true lets the preference also save the new value.
            return true;
        });

    }

    public void changeLanguage(CharSequence lang) {
        // The chosen value is used directly as a language code, for example "en" gives
        // Locale("en").
        locale = new Locale(lang.toString());
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, dm);
        Intent intent = new Intent(getContext(), SplashActivity.class);
        // The splash activity is started before the current one finishes, so the app relaunches
        // with the updated configuration instead of closing.
        startActivity(intent);

        // restart activity to show changes
        getActivity().finish();
    }

}
