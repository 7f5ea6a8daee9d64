package com.jalmezo.aslauncher.ui.config.weather;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.ui.settings.SettingsFragment;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.application.ApplicationConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Weather settings in WeatherConfigActivity, with the city list the stand-in backend serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ASApplication.class)
public class WeatherConfigTest {
    private BackendServer server;
    private WeatherConfigActivity activity;

    @Before
    public void setUp() throws Exception {
        BllApplication.getInstance().setApplicationConfiguration(new ApplicationConfiguration(RuntimeEnvironment.getApplication(), true));
        ReflectionHelpers.setStaticField(Class.forName(SpUtils.class.getName() + "$Holder"), "instance", ReflectionHelpers.callConstructor(SpUtils.class));
        server = new BackendServer(new File("stubs/backend/data")).start(0);
        try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + "/v2/weather/getcity/").openStream()) {
            SpUtils.getInstance().putString("data_city", new String(in.readAllBytes(), UTF_8));
        }
        activity = Robolectric.buildActivity(WeatherConfigActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PreferenceFragmentCompat page() {
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragmentCompat) ((SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getCurrentFragment();
    }

    private PreferenceFragmentCompat click(String key) {
        page().findPreference(key).performClick();
        return page();
    }

    private static List<String> titles(PreferenceFragmentCompat page) {
        PreferenceScreen screen = page.getPreferenceScreen();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            titles.add(String.valueOf(screen.getPreference(i).getTitle()));
        }
        return titles;
    }

    @Test
    public void autoLocationSwitchesAndLocksTheManualCity() {
        PreferenceFragmentCompat settings = page();
        assertTrue(settings instanceof WeatherSettingsFragment);
        TwoStatePreference auto = settings.findPreference("key_weather_local_auto");
        assertTrue(auto.isChecked());
        assertFalse(settings.findPreference("key_weather_local_manual").isEnabled());

        click("key_weather_local_auto");
        assertEquals(0, SpUtils.getInstance().getInt("config_weather_local_auto", 1));
        assertFalse(auto.isChecked());
        assertTrue(settings.findPreference("key_weather_local_manual").isEnabled());
        click("key_weather_local_auto");
        assertEquals(1, SpUtils.getInstance().getInt("config_weather_local_auto", 1));
        assertFalse(settings.findPreference("key_weather_local_manual").isEnabled());
    }

    @Test
    public void pickACityContinentCountryCity() {
        click("key_weather_local_auto");
        PreferenceFragmentCompat continents = click("key_weather_local_manual");
        assertEquals(Arrays.asList("Europe", "North America", "Asia"), titles(continents));
        assertEquals(Arrays.asList("United Kingdom", "Spain"), titles(click("Europe")));
        assertEquals(Arrays.asList("England", "Scotland"), titles(click("United Kingdom")));
        assertEquals(Arrays.asList("London", "Manchester"), titles(click("England")));

        PreferenceFragmentCompat cities = click("Manchester");
        assertEquals(Arrays.asList("London", "Manchester ✓"), titles(cities));
        SpUtils sp = SpUtils.getInstance();
        assertEquals(Arrays.asList("Manchester", "Europe", "United Kingdom", "England"), Arrays.asList(sp.getString("city_local", ""),
                sp.getString("city_level1_local", ""), sp.getString("city_level2_local", ""), sp.getString("city_level3_local", "")));

        activity.onBackPressed();
        assertEquals(Arrays.asList("England", "Scotland"), titles(page()));
    }

    @Test
    public void eachCityLevelGetsTheIndexesOfThePicksAbove() {
        click("key_weather_local_auto");
        click("key_weather_local_manual");
        assertEquals(1, click("North America").getArguments().getInt("lv1_index"));
        PreferenceFragmentCompat regions = click("United States");
        assertEquals(Arrays.asList(1, 0), Arrays.asList(regions.getArguments().getInt("lv1_index"), regions.getArguments().getInt("lv2_index")));
        assertEquals(Arrays.asList("New York", "California"), titles(regions));
        PreferenceFragmentCompat cities = click("California");
        assertEquals(Arrays.asList(1, 0, 1), Arrays.asList(cities.getArguments().getInt("lv1_index"),
                cities.getArguments().getInt("lv2_index"), cities.getArguments().getInt("lv3_index")));
        assertEquals(Arrays.asList("Los Angeles"), titles(cities));
    }

    @Test
    public void temperatureUnitIsStored() {
        PreferenceFragmentCompat units = click("key_weather_unit");
        assertEquals(Arrays.asList("Celsius (°C) ✓", "Fahrenheit (°F)"), titles(units));
        click("key_weather_unit_1");
        assertEquals(0, SpUtils.getInstance().getInt("config_weather_temp_unit", 1));
        assertEquals(Arrays.asList("Celsius (°C)", "Fahrenheit (°F) ✓"), titles(units));
        click("key_weather_unit_0");
        assertEquals(1, SpUtils.getInstance().getInt("config_weather_temp_unit", 1));
    }
}
