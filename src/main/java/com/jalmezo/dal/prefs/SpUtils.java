/*
 * Process-wide preferences accessor over the file named after the app package plus "_preferences",
 * the name Android's default shared preferences use. Each put call applies immediately and
 * asynchronously, except putStringSet, which commits synchronously. All calls share one editor, so
 * a pending clear() is written by the next put.
 */
package com.jalmezo.dal.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalmezo.dal.application.DalApplication;

import java.util.Set;

public class SpUtils {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    private SpUtils() {
        // Runs once, when Holder is first loaded by getInstance, so DalApplication must be set up
        // before the first call.
        prefs = DalApplication.getInstance().getApplication().getSharedPreferences(makeSharePreferencesName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static SpUtils getInstance() {
        return Holder.instance;
    }

    private String makeSharePreferencesName() {
        return DalApplication.getInstance().getApplication().getPackageName() + "_preferences";
    }

    public boolean getBoolean(String key, boolean dftVal) {
        return prefs.getBoolean(key, dftVal);
    }

    public Boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getString(String key, String dftVal) {
        return prefs.getString(key, dftVal);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public int getInt(String key, int dftVal) {
        return prefs.getInt(key, dftVal);
    }

    /**
     * Defaults to 2 here, not 0 as in the other single-argument numeric getters.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 2);
    }

    public float getFloat(String key, float dftVal) {
        return prefs.getFloat(key, dftVal);
    }

    public float getFloat(String key) {
        return prefs.getFloat(key, 0);
    }

    public long getLong(String key, long dftVal) {
        return prefs.getLong(key, dftVal);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public SpUtils putString(String key, String value) {
        editor.putString(key, value).apply();
        return this;
    }

    public SpUtils putInt(String key, int value) {
        editor.putInt(key, value).apply();
        return this;
    }

    public SpUtils putFloat(String key, float value) {
        editor.putFloat(key, value).apply();
        return this;
    }

    public SpUtils putLong(String key, long value) {
        editor.putLong(key, value).apply();
        return this;
    }

    public SpUtils putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
        return this;
    }

    public SpUtils putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        editor.commit();
        return this;
    }

    /**
     * Only stages the clear; for example, clear() then putInt("a", 1) applies both at once, and
     * since the clear runs first, "a" is the only key left.
     */
    public SpUtils clear() {
        editor.clear();
        return this;
    }

    /**
     * Initialization-on-demand holder: the JVM initialises this class once, thread-safely, on
     * first access.
     */
    private static class Holder {
        private static SpUtils instance = new SpUtils();
    }

}
