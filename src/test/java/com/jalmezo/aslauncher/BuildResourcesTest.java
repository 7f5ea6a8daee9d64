package com.jalmezo.aslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource APK that build/aapt.sh packages is what Robolectric loads: the app's and the AARs' resources resolve by their R ids. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {

    @Test
    public void appAndLibraryResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
        assertEquals("abc_action_bar_home_description", app.getResources().getResourceEntryName(androidx.appcompat.R.string.abc_action_bar_home_description));
        assertTrue(app.getResources().getDimensionPixelSize(androidx.leanback.R.dimen.lb_browse_padding_start) > 0);
    }
}
