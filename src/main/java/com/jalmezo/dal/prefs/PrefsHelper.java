/*
 * Wraps one named SharedPreferences file. Getters read straight from it, while put and clear calls
 * stage changes on a single editor created in the constructor and return this for chaining. Staged
 * changes are written only by commit() or apply(), except that putStringSet commits at once, which
 * also writes anything staged before it.
 */
package com.jalmezo.dal.prefs;

import android.content.SharedPreferences;

import com.jalmezo.dal.application.DalApplication;

import java.util.Map;
import java.util.Set;

/**
 * 使用SharePreferences包装一层，提供链式调用方法
 */
public class PrefsHelper {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;


    /**
     * Needs DalApplication to be initialised first; mode is passed straight through to
     * getSharedPreferences.
     */
    public PrefsHelper(String prefsName, int mode) {
        prefs = DalApplication.getInstance().getApplication().getSharedPreferences(prefsName, mode);
        editor = prefs.edit();
    }

    public boolean getBoolean(String key, boolean dftVal) {
        return prefs.getBoolean(key, dftVal);
    }

    /**
     * Single-argument getters default to false, null or 0; this one returns a boxed Boolean.
     */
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

    public int getInt(String key) {
        return prefs.getInt(key, 0);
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

    public Set<String> getStringSet(String key, Set<String> dftVal) {
        return prefs.getStringSet(key, dftVal);
    }

    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, null);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public PrefsHelper putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public PrefsHelper putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public PrefsHelper putFloat(String key, float value) {
        editor.putFloat(key, value);
        return this;
    }

    public PrefsHelper putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public PrefsHelper putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    /**
     * commit() writes synchronously and returns a success flag, which is discarded here; apply()
     * queues the write and returns at once.
     */
    public void commit() {
        editor.commit();
    }

    public void apply() {
        editor.apply();
    }

    public PrefsHelper putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        editor.commit();
        return this;
    }

    /**
     * The editor applies a clear before any puts in the same commit, whatever the call order:
     * clear().putInt("a", 1).commit() leaves only "a".
     */
    public PrefsHelper clear() {
        editor.clear();
        return this;
    }

}
