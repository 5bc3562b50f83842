/*
 * Uses PackageManager queries that include disabled components to collect the components that
 * react to time changes, to a set of system events and to widget updates, keeping each group in a
 * static list of ResolveInfo. loadReceivers must run before any of these lists is read, and each
 * call replaces all five. Its last step copies the process name of every entry in
 * systemEventReceivers and widgetReceivers into the two name lists, in the same order. A component
 * that matches several intents is added once per match, so the lists can repeat entries.
 */
package com.jp.crtecteam.optimizemaster.process;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class ReceiverCatalog {

    /**
     * Receivers for the system-event actions queried in loadReceivers, plus the activities that
     * handle CALL.
     */
    public static List systemEventReceivers; // 监听系统事件接收器
    /**
     * Receivers for time zone, time, tick and date changes.
     */
    public static List timeChangeReceivers; // 系统时间发生改变接收器

    /**
     * One process name per systemEventReceivers entry, in the same order.
     */
    public static List launcherProcessNames; //launcher 进程名
    /**
     * Widget update receivers followed by all of timeChangeReceivers.
     */
    public static List widgetReceivers; // 窗口小部件接收器
    /**
     * One process name per widgetReceivers entry, in the same order.
     */
    public static List widgetProcessNames; // 窗口小部件所在进程名


    // 接收器目录信息
    public static void loadReceivers(Context context) {

        // The package manager comes from the application context rather than from the passed
        // Context itself.
        PackageManager packageManager = context.getApplicationContext().getPackageManager();

        /**
         * System clock
         */
        Intent intentClock = new Intent(Intent.ACTION_TIMEZONE_CHANGED);
        // GET_DISABLED_COMPONENTS includes disabled receivers too. Later queries append to the
        // returned list.
        timeChangeReceivers = packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS);

        // A new Intent is built for each action, so no category or extra carries over from one
        // query to the next.
        intentClock = new Intent(Intent.ACTION_TIME_CHANGED);
        timeChangeReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        intentClock = new Intent(Intent.ACTION_TIME_TICK);
        timeChangeReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        intentClock = new Intent(Intent.ACTION_TIME_CHANGED);
        timeChangeReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        intentClock = new Intent(Intent.ACTION_DATE_CHANGED);
        timeChangeReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));


        /**
         * 监控系统事件启动加载的应用
         */
        // launcher entry points
        intentClock = new Intent(Intent.ACTION_MAIN);
        intentClock.addCategory(Intent.CATEGORY_LAUNCHER);
        // The launcher query starts the systemEventReceivers list, and every query below appends
        // to it.
        systemEventReceivers = packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS);

        // launch on UNINSTALL_SHORTCUT
        intentClock = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        // launch when receive sms
        intentClock = new Intent("android.provider.Telephony.SMS_RECEIVED");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        // launch on outgoing call
        intentClock = new Intent("android.intent.action.NEW_OUTGOING_CALL");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        // launch when wall changed
        intentClock = new Intent("android.intent.action.WALLPAPER_CHANGED");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        // launch when power connect
        intentClock = new Intent("android.intent.action.ACTION_POWER_CONNECTED");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        intentClock = new Intent("android.intent.action.PROVIDER_CHANGED");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        intentClock = new Intent("android.intent.action.ACTION_SHUTDOWN");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        intentClock = new Intent("android.intent.action.GTALK_CONNECTED");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        intentClock = new Intent("android.intent.action.SCREEN_OFF");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        intentClock = new Intent("android.intent.action.INPUT_METHOD_CHANGED");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        intentClock = new Intent("android.intent.action.PACKAGE_DATA_CLEARED");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        intentClock = new Intent("android.intent.action.REBOOT");
        systemEventReceivers.addAll(packageManager.queryBroadcastReceivers(intentClock, PackageManager.GET_DISABLED_COMPONENTS));

        // activities, not receivers, for CALL
        intentClock = new Intent("android.intent.action.CALL");
        // queryIntentActivities also returns ResolveInfo with activityInfo set, so these entries
        // mix with the receivers in the process-name loop.
        systemEventReceivers.addAll(packageManager.queryIntentActivities(intentClock, PackageManager.GET_DISABLED_COMPONENTS));


        /**
         * query appWidget app default class
         */
        widgetReceivers = packageManager
                .queryBroadcastReceivers(
                        new Intent(
                                "android.appwidget.action.APPWIDGET_UPDATE"),
                        PackageManager.GET_DISABLED_COMPONENTS);
        // Time-change receivers are appended here, so widgetProcessNames also covers their
        // processes.
        widgetReceivers.addAll(timeChangeReceivers);

        // Both name lists are rebuilt on every call, dropping the names from the previous call.
        launcherProcessNames = new ArrayList();
        widgetProcessNames = new ArrayList();
        for (int i = 0; i < systemEventReceivers.size(); i++) {
            ResolveInfo launchinfo = (ResolveInfo) systemEventReceivers.get(i);
            // For both receivers and activities, the component's process name is held in
            // activityInfo.
            launcherProcessNames.add(launchinfo.activityInfo.processName);
        }
        for (int i = 0; i < widgetReceivers.size(); i++) {
            ResolveInfo widgetinfo = (ResolveInfo) widgetReceivers.get(i);
            widgetProcessNames.add(widgetinfo.activityInfo.processName);
        }


    }
}
