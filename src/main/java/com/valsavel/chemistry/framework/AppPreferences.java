/*
 * Stores a login token, a customer id, a last-update timestamp, a bin string, city and location
 * codes, and two flags in one preferences file. The token and customer id use keys passed through
 * KeyUtil.getKey, while the other values use literal keys. Callers get the wrapper through
 * getInstance. clearInstance drops it, so the next getInstance builds a new one from the context
 * passed at that point.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton wrapper around the "valsavel" SharedPreferences file. Every setter writes synchronously
 * through one shared editor.
 */
public class AppPreferences {
    private static final String TAG = "NgPreferences";

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static AppPreferences instance = null;

    private AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences("valsavel", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static AppPreferences getInstance(Context context) {
        // Locks on the TAG string constant, so concurrent first calls create one instance; the
        // context from the first call is the one kept.
        synchronized (TAG) {

            if (instance == null) {
                instance = new AppPreferences(context);
            }
            return instance;
        }
    }

    /**
     * Returns null when nothing has been stored. The key must be built by the same KeyUtil.getKey
     * call as in setToken, or the value is not found.
     */
    public String getToken() {
        return preferences.getString(KeyUtil.getKey("token"), null);
    }

    public void setToken(String token) {
        editor.putString(KeyUtil.getKey("token"), token);
        editor.commit();
    }

    public void setCustomerId(String customerId) {
        editor.putString(KeyUtil.getKey("customerId"), customerId);
        editor.commit();
    }

    public String getCustomerId() {
        return preferences.getString(KeyUtil.getKey("customerId"), null);
    }

    public long getDataCycle() {
        // 0 means markDataUpdated has never run; otherwise this is the wall-clock time in
        // milliseconds of its last call.
        return preferences.getLong("data_cycle", 0);
    }

    public void markDataUpdated() {
        // commit writes synchronously and blocks the calling thread until the file is written.
        editor.putLong("data_cycle", System.currentTimeMillis());
        editor.commit();
    }

    public void setBin(String bin) {
        editor.putString("bin", bin);
        editor.commit();
    }

    public String getBin() {
        return preferences.getString("bin", "");
    }

    public int getCity() {
        // Both city and location fall back to 110100 when they have never been set.
        return preferences.getInt("city", 110100);
    }

    public int getLocation() {
        return preferences.getInt("location", 110100);
    }

    public void setLocation(int location) {
        editor.putInt("location", location);
        editor.commit();
    }

    public void setCity(int city) {
        editor.putInt("city", city);
        editor.commit();
    }

    public boolean isTipShown() {
        // Stored under the literal key "tipPostion"; any other key would not read values that are
        // already saved.
        return preferences.getBoolean("tipPostion", false);
    }


    public void setTipShown(boolean isShow) {
        editor.putBoolean("tipPostion", isShow);
        editor.commit();
    }

    public boolean isAppOpen() {
        // Defaults to true when the flag has never been written.
        return preferences.getBoolean("open", true);
    }


    public void setAppOpen(boolean isOpen) {
        editor.putBoolean("open", isOpen);
        editor.commit();
    }

    public void clearInstance() {
        // Stored values are left untouched; only the singleton reference is cleared, so the next
        // getInstance creates a fresh wrapper and editor.
        instance = null;
    }

}
