/*
 * Builds the third picker screen. With lv1_index and lv2_index from its arguments, it walks the
 * activity's city data to one second-level entry and lists that entry's third-level entries by
 * their getN() name. Each item forwards all three indices to CityChooseSettingsFragment, which
 * repeats the same walk one level deeper.
 */
package com.jalmezo.aslauncher.ui.config.weather;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.jalmezo.aslauncher.R;
import com.jalmezo.dal.entity.city.CityLv1Entity;
import com.jalmezo.dal.entity.city.CityLv3Entity;
import com.jalmezo.dal.entity.city.Citylv2Entity;
import com.jalmezo.dal.http.response.CitysResponse;
import com.jalmezo.support.util.CollectionUtil;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;

import java.util.List;

public class CitySettingsFragment extends PreferenceControllerFragment {


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(getPreferenceScreenResId(), null);
        // Title stays blank until the second-level entry is found; if any step of the lookup
        // fails, the screen stays untitled and empty.
        getPreferenceScreen().setTitle("");

        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof WeatherConfigActivity) {
            CitysResponse data = ((WeatherConfigActivity) activity).getData();
            int lv1Index = getArguments().getInt("lv1_index", 0);
            int lv2Index = getArguments().getInt("lv2_index", 0);

            CityLv1Entity citylv1Entity = data.getData().get(lv1Index);
            if (citylv1Entity != null) {
                List<Citylv2Entity> citylv2Entities = citylv1Entity.getCitylv2Entities();
                // An empty or missing second-level list stops here and leaves the screen empty.
                if (!CollectionUtil.isEmpty(citylv2Entities)) {
                    Citylv2Entity citylv2Entity = citylv2Entities.get(lv2Index);
                    if (citylv2Entity != null) {
                        getPreferenceScreen().setTitle(citylv2Entity.getName());
                        // Counts from 0 and is incremented after each item is added, so lv3_index
                        // matches the position in getCityLv3Entities(). For example, the third
                        // entry gets 2.
                        int i = 0;
                        for (CityLv3Entity cityLv3Entity : citylv2Entity.getCityLv3Entities()) {
                            Preference preference = new Preference(getContext());
                            preference.setTitle(cityLv3Entity.getN());
                            preference.setKey(cityLv3Entity.getN());
                            preference.setFragment(CityChooseSettingsFragment.class.getCanonicalName());
                            preference.getExtras().putInt("lv2_index", lv2Index);
                            preference.getExtras().putInt("lv1_index", lv1Index);
                            preference.getExtras().putInt("lv3_index", i);
                            getPreferenceScreen().addPreference(preference);
                            i++;
                        }
                    }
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
