/*
 * Keeps app settings in the private app_config SharedPreferences file behind one shared AppConfig:
 * getInstance builds it on the current MyApplication, and the getters and setters read and write
 * single keys.
 */
package com.lanritor.weibilin.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存登录信息等配置（SharedPreferences）
 */
public class AppConfig {

    private static final String PREFS_NAME = "app_config";
    private static AppConfig instance;
    /**
     * Kept so that getInstance can tell whether the instance belongs to the current application
     * object.
     */
    private final Context context;
    private final SharedPreferences preferences;

    private AppConfig(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance for the application; a new application (a new process) gets a new one.
     */
    public static synchronized AppConfig getInstance() {
        MyApplication application = MyApplication.getInstance();
        if (instance == null || instance.context != application) {
            instance = new AppConfig(application);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void clear() {
        // Removes every key in the file.
        preferences.edit().clear().apply();
    }
}
