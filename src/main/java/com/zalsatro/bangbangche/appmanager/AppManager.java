/*
 * Holds a process-wide list of activities in one eagerly created instance. Callers add and remove
 * activities; finishAllActivity closes every one still listed, and getActivityIsLive checks for a
 * running instance of a class.
 */
package com.zalsatro.bangbangche.appmanager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities, so that all can be closed at once (log out) or one looked up.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy, so a finish that leads to removeActivity during the loop cannot
        // change the list being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public boolean getActivityIsLive(Class<?> cls) {
        for (Activity activity : activities) {
            // Matches the exact class only, not subclasses, and skips activities that are already
            // finishing.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
