/*
 * Checks that switching home cards stores 0 or 1 per card in SpUtils and posts a
 * MainScreenCardEvent on RxBus2. It does this both on the preference page SettingsActivity shows
 * for CardSettingsFragment and on CardConfigActivity. Before each test, listen attaches a
 * subscriber that records every event as "cardType=isOpen". After each test, stop unregisters it,
 * so events from later tests never reach an earlier test's list.
 */
package com.jalmezo.aslauncher.ui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.configuration.receiver.MainScreenCardEvent;
import com.jalmezo.aslauncher.ui.config.card.CardSettingsFragment;
import com.jalmezo.aslauncher.ui.settings.SettingsActivity;
import com.jalmezo.aslauncher.ui.settings.SettingsFragment;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.rxbus.RxBusSubscription;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The home card switches: each click flips the card's pref and tells the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CardSettingsTest {
    /**
     * Recorded events in arrival order, e.g. "weather=false".
     */
    private final List<String> events = new ArrayList<>();
    private RxBusSubscription<MainScreenCardEvent> subscription;

    @Before
    public void listen() {
        subscription = RxBus2.get().register(MainScreenCardEvent.class);
        // RestrictedSubscriber is an inner class of the subscription, so it is created through the
        // subscription instance; onNextCompat receives each event.
        subscription.getProcessor().subscribe(subscription.new RestrictedSubscriber<MainScreenCardEvent>() {
            @Override
            public void onNextCompat(MainScreenCardEvent event) {
                events.add(event.cardType + "=" + event.isOpen);
            }
        });
    }

    @After
    public void stop() {
        // Unregisters by event type together with this test's subscription.
        RxBus2.get().unregister(MainScreenCardEvent.class, subscription);
    }

    @Test
    public void cardSettingsPageSwitchesTheCards() {
        // EXTRA_FRAGMENT names the page SettingsActivity opens; that preference page is the
        // current fragment of the SettingsFragment held in android.R.id.content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_FRAGMENT, CardSettingsFragment.class.getName());
        FragmentActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) ((SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getCurrentFragment();
        TwoStatePreference weather = page.findPreference("key_card_weather");
        assertTrue(weather.isChecked());

        // Weather goes off, ad goes off, then weather goes on again. The result must be weather
        // checked and stored as 1, ad unchecked and stored as 0, and the three events in click
        // order.
        weather.performClick();
        page.findPreference("key_card_ad").performClick();
        weather.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(weather.isChecked());
        assertFalse(((TwoStatePreference) page.findPreference("key_card_ad")).isChecked());
        assertEquals(1, SpUtils.getInstance().getInt("config_card_weather", -1));
        assertEquals(0, SpUtils.getInstance().getInt("config_card_ad", -1));
        assertEquals(List.of("weather=false", "ad=false", "weather=true"), events);
    }

    @Test
    public void cardConfigScreenSwitchesTheCards() {
        CardConfigActivity activity = Robolectric.buildActivity(CardConfigActivity.class).setup().get();
        // One click on the clean item must store 0, show "Off" in its subtitle and post only
        // "clean=false".
        activity.findViewById(R.id.activity_config_card_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, SpUtils.getInstance().getInt("config_card_clean", -1));
        assertEquals("Off", ((TextView) activity.findViewById(R.id.activity_config_card_clean)
                .findViewById(R.id.view_config_item_subtitle_tv)).getText().toString());
        assertEquals(List.of("clean=false"), events);
    }
}
