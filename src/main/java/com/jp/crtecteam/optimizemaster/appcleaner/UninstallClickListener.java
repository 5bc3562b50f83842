/*
 * Handles the remove button by opening one system screen per checked app: the app details screen
 * on API 8 (Froyo) and the uninstall dialog on other versions.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.model.AppInfo;

class UninstallClickListener implements View.OnClickListener {

    final AppCacheActivity activity;

    UninstallClickListener(AppCacheActivity appcacheactivity) {

        activity = appcacheactivity;
    }

    @Override
    public void onClick(View view) {
        // The loop takes the check state from adapter item i and the package from packageNames[i],
        // so both must refer to the same app at the same index.
        for (int i = 0; i < activity.appCount; i++) {
            if (((AppInfo) activity.adapter.getItem(i)).checked) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("pkg", activity.packageNames[i]);
                    AppGlobals.mainActivity.startActivity(intent);
                } else {
                    // A package: URI with ACTION_DELETE asks the system to uninstall that package
                    // once the user confirms.
                    Uri packageURI = Uri.fromParts("package", activity.packageNames[i], null);
                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                    AppGlobals.mainActivity.startActivity(uninstallIntent);
                }
            }
        }
    }
}
