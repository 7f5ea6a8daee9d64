/*
 * Settings screen with three switches that show or hide the weather, cleaning and ad cards on the
 * main screen. Each switch maps to a shared-preferences int, where 1 means shown and 0 hidden, and
 * a missing key reads as 1. A click toggles the stored value and refreshes the switch from
 * storage. It also records an analytics click when a card becomes hidden, and posts a
 * MainScreenCardEvent with the new state for the main screen. When the fragment stops, one
 * FlurryUtil event is sent for each card that is hidden.
 */
package com.jalmezo.aslauncher.ui.config.card;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.configuration.FlurryUtil;
import com.jalmezo.aslauncher.application.configuration.receiver.MainScreenCardEvent;
import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.util.TextUtil;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;
import com.cynomex.tv.settings.preference.XSwitchPreference;

import java.util.List;

public class CardSettingsFragment extends PreferenceControllerFragment {
    private static final String KEY_CARD_AD = "key_card_ad";
    private static final String KEY_CARD_WEATHER = "key_card_weather";
    private static final String KEY_CARD_CLEAN = "key_card_clean";

    @Override
    protected int getPageId() {
        return 10001;
    }

    @Override
    protected int getPreferenceScreenResId() {
        return R.xml.settings_card_prefs;
    }

    @Override
    protected List<AbstractPreferenceController> onCreatePreferenceControllers(Context context) {
        // No controllers are supplied; the switches are set up in onCreatePreferences and handled
        // in onPreferenceTreeClick.
        return null;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // rootKey is ignored, so the whole screen resource is always loaded.
        setPreferencesFromResource(getPreferenceScreenResId(), null);
        Preference weatherPreference = findPreference(KEY_CARD_WEATHER);
        // Each switch starts from the stored state rather than from the XML default.
        if (weatherPreference != null) {
            updateUI(weatherPreference, "config_card_weather");
        }
        Preference adPreference = findPreference(KEY_CARD_AD);
        if (adPreference != null) {
            updateUI(adPreference, "config_card_ad");
        }
        Preference cleanPreference = findPreference(KEY_CARD_CLEAN);
        if (cleanPreference != null) {
            updateUI(cleanPreference, "config_card_clean");
        }
    }

    private boolean handleItemClick(Preference preference) {
        try {
            String key = preference.getKey();
            // A preference without a key is consumed with no action.
            if (TextUtil.isEmpty(key)) {
                return true;
            }
            switch (key) {
                case KEY_CARD_WEATHER://天气
                    updateData("config_card_weather");
                    updateUI(preference, "config_card_weather");
                    // Read after updateData, so this is the new state: it is true when the card is
                    // now shown. An analytics event is sent only when the card gets hidden.
                    boolean weatherShown = isOpen("config_card_weather");
                    if (!weatherShown) {
                        SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("func_type", "hide_weather").setTopic("special_func").click());
                    }
                    RxBus2.get().post(new MainScreenCardEvent("weather", weatherShown));
                    break;
                case KEY_CARD_CLEAN://清理
                    updateData("config_card_clean");
                    updateUI(preference, "config_card_clean");
                    boolean cleanShown = isOpen("config_card_clean");
                    if (!cleanShown) {
                        SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("func_type", "hide_memory").setTopic("special_func").click());
                    }
                    RxBus2.get().post(new MainScreenCardEvent("clean", cleanShown));
                    break;
                case KEY_CARD_AD://广告卡片
                    updateData("config_card_ad");
                    updateUI(preference, "config_card_ad");
                    boolean adShown = isOpen("config_card_ad");
                    if (!adShown) {
                        SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("func_type", "hide_recommend").setTopic("special_func").click());
                    }
                    RxBus2.get().post(new MainScreenCardEvent("ad", adShown));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
        // Returns true for every click, including unknown keys and clicks whose handling threw, so
        // none fall through to default handling.
        return true;
    }

    private void updateData(String key) {
        // Worked example: a missing key reads as 1, and (1 + 1) % 2 = 0 is stored, so the first
        // click hides a card; the next click stores (0 + 1) % 2 = 1 and shows it again.
        int targetState = SpUtils.getInstance().getInt(key, 1);
        targetState = (targetState + 1) % 2;
        SpUtils.getInstance().putInt(key, targetState);

    }

    private void updateUI(Preference preference, String sp) {
        if (preference instanceof XSwitchPreference) {
            // Only XSwitchPreference instances reflect the state; other preference types are left
            // unchanged.
            int targetState = SpUtils.getInstance().getInt(sp, 1);
            ((XSwitchPreference) preference).setChecked(targetState == 1);
        }
    }

    private boolean isOpen(String sp) {
        int targetState = SpUtils.getInstance().getInt(sp, 1);
        return targetState == 1;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        return handleItemClick(preference);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The final state is read at stop, so turning a card off and back on within one visit
        // sends no event, while a card left off sends one on every stop.
        boolean adIsOpen = isOpen("config_card_ad");
        boolean weatherIsOpen = isOpen("config_card_weather");
        boolean cleanIsOpen = isOpen("config_card_clean");
        if (!adIsOpen) {
            FlurryUtil.event("Card_AD_Off");
        }
        if (!weatherIsOpen) {
            FlurryUtil.event("Card_Weather_Off");
        }
        if (!cleanIsOpen) {
            FlurryUtil.event("Card_Cache_Off");
        }


    }
}
