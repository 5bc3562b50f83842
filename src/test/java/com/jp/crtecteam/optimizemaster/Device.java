/*
 * Builds the state of Robolectric's emulated device from a device-description text, one line per
 * item. Each line is split on whitespace into at most seven fields, and the first field selects
 * the kind: battery, memory, volume, app, process or receiver. Lines of any other kind, blank
 * lines among them, are skipped. Running processes are collected during the loop and set once at
 * the end, replacing any earlier list. After that, every installed package is given a stats entry
 * and an icon. A receiver line must come after the app line of its package, because it looks that
 * package's application info up.
 */
package com.jp.crtecteam.optimizemaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.BatteryManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/** Fills Robolectric's device from the lines of a device file (stubs/device.txt tells the format). */
final class Device {

    static void load(Context context, String text) throws Exception {
        PackageManager pm = context.getPackageManager();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String line : text.split("\n")) {
            // The limit of 7 keeps the app label, the last field, whole with its spaces: "app
            // com.example.mail 0 0 0 2025-03-14 My Mail" gives f[6] = "My Mail". A blank line
            // gives f = {""}, which falls to the default branch. A kind line with too few fields
            // throws ArrayIndexOutOfBoundsException.
            String[] f = line.trim().split("\\s+", 7);
            switch (f[0]) {
                case "battery":
                    // Level and scale go into a sticky ACTION_BATTERY_CHANGED broadcast, so a
                    // later registerReceiver for that action gets the latest one straight back, as
                    // on a device.
                    context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                            .putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(f[1]))
                            .putExtra(BatteryManager.EXTRA_SCALE, Integer.parseInt(f[2])));
                    break;
                case "memory":
                    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
                    // Only availMem is set and the other MemoryInfo fields stay zero; "memory
                    // 536870912" is 512 MiB. A second memory line replaces the first.
                    memory.availMem = Long.parseLong(f[1]);
                    shadowOf(am).setMemoryInfo(memory);
                    break;
                // Fields are the stream type and the index, e.g. "volume 3 9" sets STREAM_MUSIC to
                // 9. Flags 0 means no volume UI is shown.
                case "volume":
                    ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                            .setStreamVolume(Integer.parseInt(f[1]), Integer.parseInt(f[2]), 0);
                    break;
                // Fields: package name, code size, data size, cache size in bytes, last update
                // date as yyyy-MM-dd, then the label.
                case "app":
                    PackageInfo info = new PackageInfo();
                    info.packageName = f[1];
                    // The date is parsed as midnight in the default time zone, and any other
                    // format throws ParseException.
                    info.lastUpdateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(f[5]).getTime();
                    info.applicationInfo = new ApplicationInfo();
                    info.applicationInfo.packageName = f[1];
                    // The process name equals the package name, so process lines that use that
                    // name can be matched to the app.
                    info.applicationInfo.processName = f[1];
                    info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
                    // A non-localized label lets loadLabel return the text without a string
                    // resource.
                    info.applicationInfo.nonLocalizedLabel = f[6];
                    PackageStats stats = new PackageStats(f[1]);
                    stats.codeSize = Long.parseLong(f[2]);
                    stats.dataSize = Long.parseLong(f[3]);
                    stats.cacheSize = Long.parseLong(f[4]);
                    shadowOf(pm).addPackage(info, stats);
                    // Each app gets an activity named package + ".Main" with a MAIN/LAUNCHER
                    // filter, so queries for launcher activities find it.
                    ComponentName main = new ComponentName(f[1], f[1] + ".Main");
                    shadowOf(pm).addActivityIfNotPresent(main);
                    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
                    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
                    shadowOf(pm).addIntentFilterForActivity(main, launcher);
                    break;
                case "process":
                    // Fields are process name, pid and importance. "self" uses this JVM's own pid,
                    // so reads of that process's data hit a real process.
                    ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                            f[1], f[2].equals("self") ? (int) ProcessHandle.current().pid() : Integer.parseInt(f[2]),
                            new String[] {f[1]});
                    // The number is used as given, e.g. 100 (IMPORTANCE_FOREGROUND) or 400
                    // (IMPORTANCE_BACKGROUND).
                    process.importance = Integer.parseInt(f[3]);
                    processes.add(process);
                    break;
                case "receiver":
                    ActivityInfo receiver = new ActivityInfo();
                    receiver.packageName = f[1];
                    // The receiver name is built from the action's hash, so different actions of
                    // one package give different components. The same action twice gives the same
                    // name, and addOrUpdateReceiver then updates that entry.
                    receiver.name = f[1] + ".Receiver" + f[2].hashCode();
                    receiver.processName = f[1];
                    // This throws NameNotFoundException unless an earlier app line added the
                    // package.
                    receiver.applicationInfo = pm.getApplicationInfo(f[1], 0);
                    shadowOf(pm).addOrUpdateReceiver(receiver);
                    shadowOf(pm).addIntentFilterForReceiver(new ComponentName(f[1], receiver.name), new IntentFilter(f[2]));
                    break;
                default:
            }
        }
        // This is called once, after all lines are read, so the process list holds exactly the
        // process lines of this text.
        shadowOf(am).setProcesses(processes);
        // The system measures every installed package (those the file leaves out have nothing) and
        // gives each an icon, here one colour a package.
        Map<String, PackageStats> allStats = ReflectionHelpers.getStaticField(ShadowPackageManager.class, "packageStatsMap");
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // Stats set by app lines are kept; only packages without an entry get an empty
            // PackageStats.
            if (!allStats.containsKey(app.packageName)) {
                allStats.put(app.packageName, new PackageStats(app.packageName));
            }
            // OR-ing with 0xFF000000 forces full alpha, so the hash sets only the RGB: hash
            // 0x12345678 gives 0xFF345678, the same colour for the same name on every run.
            shadowOf(pm).setApplicationIcon(app.packageName, new ColorDrawable(0xFF000000 | app.packageName.hashCode()));
        }
    }
}
