/*
 * Starts a new AppListTask for every message it handles, whatever the message holds, so each
 * message triggers a full reload.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.os.Handler;
import android.os.Message;

class AppListHandler extends Handler {

    final AppCacheActivity activity;

    AppListHandler(AppCacheActivity appcacheactivity) {

        activity = appcacheactivity;
    }

    @Override
    public void handleMessage(Message message) {
        new AppListTask(activity).execute();
    }
}
