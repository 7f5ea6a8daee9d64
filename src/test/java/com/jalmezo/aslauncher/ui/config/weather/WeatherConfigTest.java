/*
 * Exercises WeatherConfigActivity's preference pages against a BackendServer started fresh for
 * each test, then launches the home MainActivity and WeatherDetailActivity to read what they
 * display. setUp installs a new SpUtils instance and points all four WebApi hosts at the server.
 * It also stores the server's city list under data_city before the activity is built. page and
 * click idle the main looper and return whichever preference fragment is current; the tests use
 * them to walk from continent to country to region to city. tearDown stops the server and clears
 * the host properties.
 */
package com.jalmezo.aslauncher.ui.config.weather;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.control.view.CardViewPager;
import com.jalmezo.aslauncher.ui.main.MainActivity;
import com.jalmezo.aslauncher.ui.main.weather.WeatherDetailActivity;
import com.jalmezo.aslauncher.ui.settings.SettingsFragment;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.dal.http.webapi.WebApi;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.application.ApplicationConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import backend.BackendServer;

/**
 * Weather settings in WeatherConfigActivity, with the city list the stand-in backend serves, and
 * what the home weather card and the weather detail then show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ASApplication.class)
public class WeatherConfigTest {
    /**
     * One list of host keys, so setUp sets and tearDown clears exactly the same properties.
     */
    private static final String[] HOSTS = {WebApi.KEY_HOST, WebApi.KEY_HOST_STANDBY, WebApi.KEY_SPIDER_HOST, WebApi.KEY_SPIDER_HOST_STANDBY};
    private BackendServer server;
    private WeatherConfigActivity activity;

    @Before
    public void setUp() throws Exception {
        // Gives BllApplication a configuration built on this test's application before the
        // activity is created.
        BllApplication.getInstance().setApplicationConfiguration(new ApplicationConfiguration(RuntimeEnvironment.getApplication(), true));
        // SpUtils keeps its singleton in the static instance field of a nested Holder class;
        // replacing it with a newly constructed SpUtils makes getInstance return an object created
        // for this test.
        ReflectionHelpers.setStaticField(Class.forName(SpUtils.class.getName() + "$Holder"), "instance", ReflectionHelpers.callConstructor(SpUtils.class));
        server = new BackendServer(new File("stubs/backend/data")).start(0);
        for (String key : HOSTS) {
            System.setProperty(key, "http://127.0.0.1:" + server.getPort());
        }
        // The city list is fetched straight from /v2/weather/getcity/ and stored as UTF-8 text
        // under data_city, so the activity built next already has it.
        try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + "/v2/weather/getcity/").openStream()) {
            SpUtils.getInstance().putString("data_city", new String(in.readAllBytes(), UTF_8));
        }
        activity = Robolectric.buildActivity(WeatherConfigActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        for (String key : HOSTS) {
            System.clearProperty(key);
        }
    }

    private PreferenceFragmentCompat page() {
        // Idling first lets earlier clicks and back presses finish their fragment changes before
        // the current page is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragmentCompat) ((SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getCurrentFragment();
    }

    /**
     * Clicks the preference with that key on the current page and returns the page current
     * afterwards, which is the new sub-page when the click navigates.
     */
    private PreferenceFragmentCompat click(String key) {
        page().findPreference(key).performClick();
        return page();
    }

    /**
     * Titles of the screen's top-level preferences in order; a null title becomes "null" through
     * String.valueOf.
     */
    private static List<String> titles(PreferenceFragmentCompat page) {
        PreferenceScreen screen = page.getPreferenceScreen();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            titles.add(String.valueOf(screen.getPreference(i).getTitle()));
        }
        return titles;
    }

    /** The text of the view, once the weather answer has filled it in. */
    private static String shown(Supplier<TextView> view) throws InterruptedException {
        // Up to 500 rounds of idling the looper and sleeping 20 ms, about 10 s of real time. The
        // supplier is asked again each round because the view may not exist yet. It returns the
        // first non-empty text, or "" on timeout, so the caller's assertion fails on an empty
        // value.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (view.get() != null && view.get().getText().length() > 0) {
                return view.get().getText().toString();
            }
            Thread.sleep(20);
        }
        return "";
    }

    /** Starts the launcher as the TV does on the home key; its weather card's city and temperature. */
    private static List<String> homeWeatherCard() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.getPackageName());
        // Resolves the HOME intent within this package to learn which activity class answers it,
        // then builds MainActivity with that class name, so the activity gets the intent the
        // system would deliver.
        ResolveInfo info = app.getPackageManager().resolveActivity(home, 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, home.setClassName(app, info.activityInfo.name)).setup();
        CardViewPager cards = controller.get().findViewById(R.id.card_view_pager);
        // The card is read by reflection from CardViewPager's weatherCardWidget field on every
        // call, because it may be created only after setup.
        Supplier<Object> card = () -> ReflectionHelpers.getField(cards, "weatherCardWidget");
        String temp = shown(() -> card.get() == null ? null : ReflectionHelpers.getField(card.get(), "tempTv"));
        // The city is read only after the temperature has appeared, from the same card's cityTv.
        String city = ((TextView) ReflectionHelpers.getField(card.get(), "cityTv")).getText().toString();
        // The activity is torn down so the next call builds a fresh one.
        controller.pause().stop().destroy();
        return Arrays.asList(city, temp);
    }

    /** Starts the weather detail, as the weather card does; its city and temperature. */
    private static List<String> weatherDetail() throws InterruptedException {
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class).setup().get();
        String city = shown(() -> detail.findViewById(R.id.weather_detail_city_tv));
        // The temperature is read once the polled city text has appeared.
        return Arrays.asList(city, ((TextView) detail.findViewById(R.id.weather_detail_temp_tv)).getText().toString());
    }

    @Test
    public void autoLocationSwitchesAndLocksTheManualCity() {
        PreferenceFragmentCompat settings = page();
        assertTrue(settings instanceof WeatherSettingsFragment);
        TwoStatePreference auto = settings.findPreference("key_weather_local_auto");
        // Auto location starts on with the manual city disabled; each click flips
        // config_weather_local_auto between 0 and 1, and the manual city is enabled only at 0. The
        // default of 1 treats an absent key as on.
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
        // Auto location is switched off first, since the manual city preference is disabled while
        // it is on.
        click("key_weather_local_auto");
        PreferenceFragmentCompat continents = click("key_weather_local_manual");
        // The levels go continent, country, region, city, e.g. Europe, then United Kingdom, then
        // England, then London and Manchester.
        assertEquals(Arrays.asList("Europe", "North America", "Asia"), titles(continents));
        assertEquals(Arrays.asList("United Kingdom", "Spain"), titles(click("Europe")));
        assertEquals(Arrays.asList("England", "Scotland"), titles(click("United Kingdom")));
        assertEquals(Arrays.asList("London", "Manchester"), titles(click("England")));

        // Picking a city stays on the city page, marks the picked title with " ✓", and stores the
        // city with the three levels above it.
        PreferenceFragmentCompat cities = click("Manchester");
        assertEquals(Arrays.asList("London", "Manchester ✓"), titles(cities));
        SpUtils sp = SpUtils.getInstance();
        assertEquals(Arrays.asList("Manchester", "Europe", "United Kingdom", "England"), Arrays.asList(sp.getString("city_local", ""),
                sp.getString("city_level1_local", ""), sp.getString("city_level2_local", ""), sp.getString("city_level3_local", "")));

        // One back press returns to the region page of United Kingdom.
        activity.onBackPressed();
        assertEquals(Arrays.asList("England", "Scotland"), titles(page()));
    }

    @Test
    public void pickedCityIsShownWhileAutoLocationIsOff() throws Exception {
        click("key_weather_local_auto");
        click("key_weather_local_manual");
        click("Asia");
        click("Japan");
        click("Kanto");
        click("Tokyo");
        // With auto location off and Tokyo picked, both the home card and the detail must show
        // Tokyo.
        assertEquals("Tokyo", homeWeatherCard().get(0));
        assertEquals("Tokyo", weatherDetail().get(0));

        // The Tokyo pick stays on the city page, so four back presses pass back through regions,
        // countries and continents to the top weather settings.
        for (int i = 0; i < 4; i++) {
            activity.onBackPressed();
        }
        click("key_weather_local_auto");
        // With auto location on again, both views must show "New York" instead of the picked city.
        assertEquals("New York", weatherDetail().get(0));
        assertEquals("New York", homeWeatherCard().get(0));
    }

    @Test
    public void eachCityLevelGetsTheIndexesOfThePicksAbove() {
        click("key_weather_local_auto");
        click("key_weather_local_manual");
        // Each level's arguments carry the indexes of the picks above it: North America is
        // continent 1, United States is country 0 under it and California is region 1, giving 1,
        // 0, 1 on the city page.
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
    public void temperatureUnitIsStoredAndShownOnTheCardAndTheDetail() throws Exception {
        // Celsius is first and ticked at the start. Picking key_weather_unit_1 (Fahrenheit) stores
        // 0 under config_weather_temp_unit, and picking key_weather_unit_0 stores 1, so the stored
        // value is not the list index.
        PreferenceFragmentCompat units = click("key_weather_unit");
        assertEquals(Arrays.asList("Celsius (°C) ✓", "Fahrenheit (°F)"), titles(units));
        click("key_weather_unit_1");
        assertEquals(0, SpUtils.getInstance().getInt("config_weather_temp_unit", 1));
        assertEquals(Arrays.asList("Celsius (°C)", "Fahrenheit (°F) ✓"), titles(units));
        String card = homeWeatherCard().get(1), detail = weatherDetail().get(1);
        // The failure message carries both texts, and both must end in °F.
        assertTrue(card + " / " + detail, card.endsWith("°F") && detail.endsWith("°F"));
        click("key_weather_unit_0");
        assertEquals(1, SpUtils.getInstance().getInt("config_weather_temp_unit", 1));
    }
}
