/*
 * Holds one private SharedPreferences file behind a lazily built singleton: strings are stored as
 * given, other objects as Gson JSON with dates in a fixed pattern, and typed getters read them
 * back by key. saveObject and readObject instead keep Java-serialized objects in private files
 * named "cache_" plus the key.
 */
package io.talvilia.client.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's key-value store: strings as they are, other values as JSON, in one
 * SharedPreferences file.
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences preferences;
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss Z").create();

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("talvilia_cache", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, not the caller's, so the long-lived singleton holds
            // on to no activity.
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background; a
        // null value removes the key.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, Object value) {
        // A String passed as Object goes through Gson and is stored with its JSON quotes, unlike
        // the String overload.
        put(key, value == null ? null : gson.toJson(value));
    }

    public void put(Context context, String key, Object value) {
        put(key, value);
    }

    /** Keeps an object as it is, serialized in a file of its own. */
    public void saveObject(Context context, String key, Object value) {
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(context.openFileOutput("cache_" + key, Context.MODE_PRIVATE))) {
            out.writeObject(value);
        } catch (java.io.IOException e) {
            // A failed write, including a value that is not Serializable, deletes the file so
            // readObject finds nothing half-written.
            context.deleteFile("cache_" + key);
        }
    }

    /** The object saveObject kept under the key, or null. */
    public Object readObject(Context context, String key) {
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(context.openFileInput("cache_" + key))) {
            return in.readObject();
        } catch (java.io.IOException | ClassNotFoundException e) {
            // A missing file, a broken stream or a class that no longer matches each come back as
            // null.
            return null;
        }
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public <T> T get(String key, Class<T> type) {
        return getObject(key, type);
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = get(key);
        return json == null ? null : gson.fromJson(json, type);
    }

    public String getString(String key) {
        return get(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(get(key));
    }

    public int getInt(String key) {
        String value = get(key);
        // An absent key reads as 0; a stored value that is not a whole number throws
        // NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
