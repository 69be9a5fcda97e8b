// Stand-in for the loading-dialog library: remembers the activity in front, which dialogs use.
package com.hss01248.dialog;

import android.app.Activity;

public class MyActyManager {
    private static final MyActyManager instance = new MyActyManager();
    private Activity current;

    public static MyActyManager getInstance() {
        return instance;
    }

    public void setCurrentActivity(Activity activity) {
        current = activity;
    }

    public Activity getCurrentActivity() {
        return current;
    }
}
