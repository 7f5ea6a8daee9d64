/*
 * Checks the weather detail screen twice. The first time a local BackendServer answers, and the
 * city, the main text and a seven-row list must all be filled. The second time a fresh screen is
 * built after that server has stopped, and it must show the same city. The server's address
 * reaches the app through the webapi.host system property, which is set before the first activity
 * is built.
 */
package com.jalmezo.aslauncher.ui.main.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.aslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.BackendServer;

/** The weather detail screen, from the backend and, with the backend down, from the cache. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailTest {

    /**
     * Idles the main looper and yields to background threads until the city view has text or
     * SystemClock's uptime passes 20000 ms beyond the start. It returns the text as found, so an
     * empty result means the screen never filled.
     */
    private static String city(WeatherDetailActivity activity) {
        TextView city = activity.findViewById(R.id.weather_detail_city_tv);
        for (long end = SystemClock.uptimeMillis() + 20000; city.getText().length() == 0 && SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return city.getText().toString();
    }

    @Test
    public void showsTheBackendWeatherThenTheCachedOneWhenTheBackendIsDown() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/backend/data")).start(0);
        System.setProperty("webapi.host", "http://127.0.0.1:" + server.getPort());
        String city;
        try {
            WeatherDetailActivity activity = Robolectric.buildActivity(WeatherDetailActivity.class).setup().get();
            city = city(activity);
            assertFalse(city.isEmpty());
            assertFalse(((TextView) activity.findViewById(R.id.weather_detail_main_tv)).getText().toString().isEmpty());
            assertEquals(7, ((RecyclerView) activity.findViewById(R.id.weather_detail_rv)).getAdapter().getItemCount());
        } finally {
            server.stop();
        }
        // This screen is built only after the server is down, so its city can only come from what
        // the first load left behind.
        assertEquals(city, city(Robolectric.buildActivity(WeatherDetailActivity.class).setup().get()));
        System.clearProperty("webapi.host");
    }
}
