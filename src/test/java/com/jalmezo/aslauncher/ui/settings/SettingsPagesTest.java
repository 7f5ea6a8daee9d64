/*
 * Opens SettingsActivity and inspects the preference page that its host SettingsFragment currently
 * shows. One test starts on the main page, follows an entry into a sub-page and goes back. The
 * other starts on the date page through EXTRA_FRAGMENT, checks its keys and the preview panel that
 * focus fills.
 */
package com.jalmezo.aslauncher.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynomex.tv.settings.R;
import com.jalmezo.aslauncher.ui.settings.date.DateSettingsFragment;
import com.jalmezo.aslauncher.ui.settings.date.DateSettingsPreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings pages in their two-panel host, started by Intent. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    /**
     * Idles the main looper so pending fragment transactions are applied, then asks the
     * SettingsFragment in android.R.id.content for its current page. Either cast throws if the
     * fragment is of another type.
     */
    static PreferenceFragmentCompat page(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment host = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return (PreferenceFragmentCompat) host.getCurrentFragment();
    }

    @Test
    public void mainPageOpensItsEntriesAndBackReturns() {
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        PreferenceFragmentCompat main = page(c.get());
        assertTrue(main instanceof MainSettingsFragment);
        // The main page has four entries, and the one at index 2 is titled title-1-2. Clicking
        // key1-2 opens TempSettingsFragment, whose first entry is city-0.
        assertEquals(4, main.getPreferenceScreen().getPreferenceCount());
        assertEquals("title-1-2", main.getPreferenceScreen().getPreference(2).getTitle());

        main.onPreferenceTreeClick(main.findPreference("key1-2"));
        PreferenceFragmentCompat temp = page(c.get());
        assertTrue(temp instanceof TempSettingsFragment);
        assertEquals("city-0", temp.getPreferenceScreen().getPreference(0).getTitle());

        // Back pops the sub-page, and the host shows MainSettingsFragment again.
        c.get().onBackPressed();
        assertTrue(page(c.get()) instanceof MainSettingsFragment);
    }

    @Test
    public void datePageShowsItsXmlScreenAndPreviewsTheFocusedEntry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_FRAGMENT, DateSettingsFragment.class.getName());
        FragmentActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        PreferenceFragmentCompat date = page(activity);
        for (String key : new String[]{"display_date", "display_time", "display_week", "date_preview"}) {
            assertNotNull(key, date.findPreference(key));
        }
        RecyclerView list = date.getListView();
        // Focusing the fourth row fills the host's child preview panel with
        // DateSettingsPreviewFragment, and idling applies that change.
        list.getChildAt(3).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().findFragmentById(R.id.settings_two_panel_preview) instanceof DateSettingsPreviewFragment);
    }
}
