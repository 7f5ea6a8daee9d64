/*
 * Builds the last screen of the weather location picker. It reads the three indices passed down by
 * the earlier screens and walks the city tree held by WeatherConfigActivity to one third-level
 * entry. Each '|'-separated piece of that entry's temp string becomes a choice, and the item
 * matching the stored city_local value gets the checked suffix. A click moves that suffix to the
 * clicked item and saves its key together with the three level names gathered during creation, so
 * onCreatePreferences must run before any click to fill those fields.
 */
package com.jalmezo.aslauncher.ui.config.weather;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.dal.entity.city.CityLv1Entity;
import com.jalmezo.dal.entity.city.CityLv3Entity;
import com.jalmezo.dal.entity.city.Citylv2Entity;
import com.jalmezo.dal.http.response.CitysResponse;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.util.CollectionUtil;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;

import java.util.List;

public class CityChooseSettingsFragment extends PreferenceControllerFragment {
    /**
     * Names of the chosen first-, second- and third-level entries. They are filled in
     * onCreatePreferences and written to preferences on every click, and stay null if the activity
     * check or the lookup stops before that level.
     */
    private String city_lv1;
    private String city_lv2;
    private String city_lv3;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(getPreferenceScreenResId(), null);
        // Title stays blank until the third-level entry is found, so a failed lookup leaves an
        // untitled, empty screen.
        getPreferenceScreen().setTitle("");

        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof WeatherConfigActivity) {
            CitysResponse data = ((WeatherConfigActivity) activity).getData();
            // These indices come from the extras that CitySettingsFragment put on the clicked
            // item; a missing index falls back to 0.
            int lv1Index = getArguments().getInt("lv1_index", 0);
            int lv2Index = getArguments().getInt("lv2_index", 0);
            int lv3Index = getArguments().getInt("lv3_index", 0);

            CityLv1Entity cityLv1Entity = data.getData().get(lv1Index);
            if (cityLv1Entity != null) {
                city_lv1 = cityLv1Entity.getName();
                List<Citylv2Entity> citylv2Entities = cityLv1Entity.getCitylv2Entities();
                if (!CollectionUtil.isEmpty(citylv2Entities)) {
                    Citylv2Entity citylv2Entity = citylv2Entities.get(lv2Index);
                    if (citylv2Entity != null) {
                        this.city_lv2 = citylv2Entity.getName();
                        // Read once before the loop so each generated item can be compared against
                        // the currently saved choice.
                        String cityLocal = SpUtils.getInstance().getString("city_local", "");
                        CityLv3Entity cityLv3Entity = citylv2Entity.getCityLv3Entities().get(lv3Index);
                        if (cityLv3Entity != null) {
                            this.city_lv3 = cityLv3Entity.getN();
                            getPreferenceScreen().setTitle(cityLv3Entity.getN());
                            // The pipe is escaped because split takes a regex. For example, "A|B"
                            // yields two items, A and B, each using its text as both title and
                            // key.
                            String[] temp = cityLv3Entity.getTemp().split("\\|");
                            for (String s : temp) {
                                Preference preference = new Preference(getContext());
                                preference.setTitle(s);
                                preference.setKey(s);
                                // Only an exact, non-empty match is marked, so a saved value that
                                // is not in this list marks nothing.
                                if (!TextUtil.isEmpty(cityLocal) && cityLocal.equals(s)) {
                                    preference.setTitle(s + ResUtil.getString(R.string.config_weather_city_checked));
                                }
                                getPreferenceScreen().addPreference(preference);
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        XLog.d("weather_cfg", "== " + preference.getTitle() + "|" + preference.getKey());
        // Every title is rebuilt from its key. Items whose key equals the clicked key get the
        // checked suffix and all others return to the bare key, which also clears the mark set
        // during creation.
        int size = getPreferenceScreen().getPreferenceCount();
        for (int i = 0; i < size; i++) {
            Preference preference1 = getPreferenceScreen().getPreference(i);
            if (preference1 != null) {
                if (preference1.getKey().equals(preference.getKey())) {
                    preference1.setTitle(preference1.getKey() + ResUtil.getString(R.string.config_weather_city_checked));
                } else {
                    preference1.setTitle(preference1.getKey());
                }
            }
        }
        // Saves the clicked key and the three level names. Prepending "" turns a null field into
        // the text "null" instead of passing null.
        SpUtils.getInstance().putString("city_local", "" + preference.getKey());
        SpUtils.getInstance().putString("city_level1_local", "" + city_lv1);
        SpUtils.getInstance().putString("city_level2_local", "" + city_lv2);
        SpUtils.getInstance().putString("city_level3_local", "" + city_lv3);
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
