/*
 * Singleton list of activities, kept in the order they were last added; the last entry is the top.
 */
package com.belnofen.common.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities; BaseActivity adds and removes itself.
 */
public class ActivityPageManager {
    private static final ActivityPageManager INSTANCE = new ActivityPageManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityPageManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Removing first moves an activity that is already listed to the end, instead of adding a
        // duplicate.
        activities.remove(activity);
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity getTopActivity() {
        // Null when no activity is listed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
