/*
 * Wraps one private preferences file with typed getters and setters. Every write goes through
 * apply, which returns at once while the write is queued. A missing key reads as null, except for
 * string sets, which read as an empty set.
 */
package it.gallafen.android.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's SharedPreferences; objects are kept as JSON.
 */
public class PreferencesHelper {

    private static final String PREFS_NAME = "it.gallafen.android.PREFS";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public Integer getInteger(String key) {
        // Checking contains first lets a missing key give null instead of the default 0.
        return preferences.contains(key) ? preferences.getInt(key, 0) : null;
    }

    public void putInteger(String key, Integer value) {
        // Storing null removes the key, so getInteger returns null afterwards.
        if (value == null) {
            remove(key);
        } else {
            preferences.edit().putInt(key, value).apply();
        }
    }

    /**
     * A copy the caller may change; empty when nothing is stored.
     */
    public Set<String> getStringSet(String key) {
        return new HashSet<>(preferences.getStringSet(key, new HashSet<>()));
    }

    public void putStringSet(String key, Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // Reads the JSON written by putObject back into the given type; a key that was never
        // written gives null.
        return json == null ? null : gson.fromJson(json, type);
    }

    public void putObject(String key, Object value) {
        // A null value is written as the JSON text null, which getObject reads back as null.
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
