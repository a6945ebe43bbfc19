/*
 * Application subclass that keeps itself in a static, so any code can reach the context, the
 * preferences and the logged-in user. The user lives in a field and, as JSON, in one preferences
 * file. getUserInfo reads the preferences only while the field is null, saveUserInfo writes both,
 * and removeUserInfo clears both. Being logged in just means a user can be found.
 */
package com.zalsatro.bangbangche;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalsatro.bangbangche.Entity.LoginEntity;

import java.util.regex.Pattern;

/**
 * The application: preferences, the cached user and a few app-wide values.
 */
public class MyApplication extends Application {
    public static boolean is_debug = true;
    /** Screen height in pixels. */
    public static int mHeight;
    /** Broadcast action sent when a push message arrives. */
    public static String hav_new_msg = "com.zalsatro.bangbangche.hav_new_msg";

    private static final String PREFS = "bangbangche";
    private static final String USER_INFO = "user_info";
    /**
     * Eleven digits: first a 1, then a digit from 3 to 9, then nine more. "13812345678" matches;
     * "12812345678" and "1381234567" do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static MyApplication instance;
    /** The one user that every screen reads and changes; kept in the preferences when saved. */
    private LoginEntity.DataBean user;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance and getContext return null.
        instance = this;
        mHeight = getResources().getDisplayMetrics().heightPixels;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public String getSharedPreferences(String key, String def) {
        return prefs().getString(key, def);
    }

    public void setSharedPreferences(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void saveUserInfo(LoginEntity.DataBean user) {
        this.user = user;
        // apply writes in the background, but the field is already set, so later reads in this
        // process see the new user at once.
        setSharedPreferences(USER_INFO, new Gson().toJson(user));
    }

    public LoginEntity.DataBean getUserInfo() {
        if (user == null) {
            String json = getSharedPreferences(USER_INFO, "");
            // An empty string means no saved user; the field stays null, so the next call reads
            // the preferences again.
            user = json.isEmpty() ? null : new Gson().fromJson(json, LoginEntity.DataBean.class);
        }
        return user;
    }

    public void removeUserInfo() {
        // The field must be cleared too, or getUserInfo would keep returning the old user even
        // after the preferences lose it.
        user = null;
        prefs().edit().remove(USER_INFO).apply();
    }

    public boolean getUserIsLogin() {
        return getUserInfo() != null;
    }

    public boolean isMobileNO(String mobile) {
        // A null number gives false rather than an exception.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
