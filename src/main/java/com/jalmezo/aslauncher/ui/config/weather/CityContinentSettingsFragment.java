package com.jalmezo.aslauncher.ui.config.weather;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.jalmezo.aslauncher.R;
import com.jalmezo.dal.entity.city.CityLv1Entity;
import com.jalmezo.dal.http.response.CitysResponse;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;

import java.util.List;

public class CityContinentSettingsFragment extends PreferenceControllerFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(getPreferenceScreenResId(), null);
        getPreferenceScreen().setTitle("Continent");
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof WeatherConfigActivity) {
            CitysResponse data = ((WeatherConfigActivity) activity).getData();
            // With no data the screen shows only its title and no items.
            if (data != null) {
                // Starts at -1 because the index is pre-incremented, which gives 0 for the first
                // entry. The order must match data.getData(), since the later screens index into
                // that list.
                int i = -1;
                for (CityLv1Entity cityLv1Entity : data.getData()) {
                    Preference preference = new Preference(getContext());
                    preference.setTitle(cityLv1Entity.getName());
                    // The entry name serves as both title and key.
                    preference.setKey(cityLv1Entity.getName());
                    preference.getExtras().putInt("lv1_index", ++i);
                    preference.setFragment(CityCountrySettingsFragment.class.getCanonicalName());
                    getPreferenceScreen().addPreference(preference);
                }
            }
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        return super.onPreferenceTreeClick(preference);
    }

    @Override
    protected int getPageId() {
        return 10000;
    }

    @Override
    protected int getPreferenceScreenResId() {
        return R.xml.settings_weather_shell;
    }

    @Override
    protected List<AbstractPreferenceController> onCreatePreferenceControllers(Context context) {
        return null;
    }


}
