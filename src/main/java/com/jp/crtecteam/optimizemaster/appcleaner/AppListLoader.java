/*
 * Collects the launcher activities of installed apps, sorted by display name, into the activity's
 * appList and package-name arrays. It then signals the activity's updateHandler with an empty
 * message. It writes shared activity fields directly, so readers must wait for that message before
 * using them.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Message;

import com.jp.crtecteam.optimizemaster.global.AppGlobals;

import java.util.Collections;
import java.util.List;

class AppListLoader implements Runnable {

    final AppCacheActivity activity;

    AppListLoader(AppCacheActivity appcacheactivity) {
        activity = appcacheactivity;
    }

    @Override
    public void run() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        activity.packageManager = AppGlobals.mainActivity.getPackageManager();
        activity.appList = activity.packageManager.queryIntentActivities(i, 0);
        Collections.sort(activity.appList, new ResolveInfo.DisplayNameComparator(activity.packageManager));
        activity.cachedPackages = new String[activity.appList.size()];
        for (ResolveInfo ri : (List<ResolveInfo>) activity.appList) {
            // Each package goes at index appCount, which is then incremented; with 3 launcher
            // entries and appCount starting at 0, slots 0 to 2 are filled and appCount ends at 3.
            activity.cachedPackages[activity.appCount] = ri.activityInfo.packageName;
            activity.appCount++;
        }

        // packageNames gets one slot more than appCount; for 3 apps it has length 4 and slot 3
        // stays null.
        activity.packageNames = new String[activity.appCount + 1];
        for (int index = 0; index < activity.appCount; index++)
            activity.packageNames[index] = activity.cachedPackages[index];
        Message message = new Message();
        activity.updateHandler.sendMessage(message);

    }
}
