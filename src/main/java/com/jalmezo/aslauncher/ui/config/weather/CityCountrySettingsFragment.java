/*
 * Builds the second picker screen. It reads lv1_index from its arguments, finds that first-level
 * entry in the activity's city data and lists its second-level entries. Each item passes both
 * lv1_index and its own lv2_index to CitySettingsFragment, which needs the pair to reach the same
 * entry.
 */
package com.jalmezo.aslauncher.ui.config.weather;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.jalmezo.aslauncher.R;
import com.jalmezo.dal.entity.city.CityLv1Entity;
import com.jalmezo.dal.entity.city.Citylv2Entity;
import com.jalmezo.dal.http.response.CitysResponse;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;

import java.util.List;

public class CityCountrySettingsFragment extends PreferenceControllerFragment {

    /**
     * Index of the first-level entry this screen shows. It is read from the arguments in
     * onCreatePreferences and copied into every item's extras.
     */
    private int lvIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(getPreferenceScreenResId(), null);
        // Temporary title taken from rootKey; it is replaced by the entry name once the lookup
        // succeeds.
        getPreferenceScreen().setTitle(rootKey);

        lvIndex = getArguments().getInt("lv1_index", 0);

        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof WeatherConfigActivity) {
            CitysResponse data = ((WeatherConfigActivity) activity).getData();
            CityLv1Entity cityLv1Entity = data.getData().get(lvIndex);
            if (cityLv1Entity != null) {
                getPreferenceScreen().setTitle(cityLv1Entity.getName());
                // Pre-incremented from -1, so the first entry gets lv2_index 0.
                int i = -1;
                for (Citylv2Entity citylv2Entity : cityLv1Entity.getCitylv2Entities()) {
                    Preference preference = new Preference(getContext());
                    preference.setTitle(citylv2Entity.getName());
                    preference.setKey(citylv2Entity.getName());
                    preference.getExtras().putInt("lv2_index", ++i);
                    // lv1_index must be forwarded as well, because the next screen only receives
                    // this item's extras.
                    preference.getExtras().putInt("lv1_index", lvIndex);
                    preference.setFragment(CitySettingsFragment.class.getCanonicalName());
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
