/*
 * Holds the app's settings in static fields that loadConfig fills from private shared preferences,
 * using a default for each missing key. getPreferences reads the application context, so every
 * method needs ApplicationLoaderImpl.onCreate to have set that context first; onCreate then calls
 * loadConfig. putString and putInt save a key in the background with apply() but leave the static
 * fields as they are, so a field shows the new value only after loadConfig runs again.
 */
package it.owlgram.android;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoaderImpl;

/**
 * The app's own settings, held in static fields and loaded from the "owlconfig" preferences.
 */
public class OwlConfig {
    public static final String PREFERENCES_NAME = "owlconfig";

    public static boolean betaUpdates;
    public static int buttonStyleType;
    public static int cameraResolution;
    public static int cameraType;
    public static int dcStyleType;
    public static String emojiPackSelected;
    public static int maxRecentStickers;
    public static int oldDownloadedVersion;
    public static int translationProvider;
    public static String translationTarget;
    public static boolean xiaomiBlockedInstaller;

    public static SharedPreferences getPreferences() {
        return ApplicationLoaderImpl.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void loadConfig() {
        SharedPreferences preferences = getPreferences();
        betaUpdates = preferences.getBoolean("betaUpdates", false);
        buttonStyleType = preferences.getInt("buttonStyleType", 0);
        // Defaults when unset: 720 for the camera resolution and 20 for the recent stickers.
        cameraResolution = preferences.getInt("cameraResolution", 720);
        cameraType = preferences.getInt("cameraType", 0);
        dcStyleType = preferences.getInt("dcStyleType", 0);
        emojiPackSelected = preferences.getString("emojiPackSelected", "default");
        maxRecentStickers = preferences.getInt("maxRecentStickers", 20);
        oldDownloadedVersion = preferences.getInt("oldDownloadedVersion", 0);
        translationProvider = preferences.getInt("translationProvider", 0);
        translationTarget = preferences.getString("translationTarget", "app");
        xiaomiBlockedInstaller = preferences.getBoolean("xiaomiBlockedInstaller", false);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
