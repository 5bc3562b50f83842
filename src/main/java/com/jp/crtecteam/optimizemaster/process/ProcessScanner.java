/*
 * Lists running app processes, fills in each one's label, icon, pid, package and importance from
 * PackageManager, and orders them by importance. getVisibleProcesses reads the show-system setting
 * and runs collectProcesses in one of two modes. Processes judged system ones by ProcessFilter are
 * skipped unless that setting is on. Each call rebuilds both lists from scratch.
 */
package com.jp.crtecteam.optimizemaster.process;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.jp.crtecteam.optimizemaster.model.ProcessInfo;

import java.util.ArrayList;
import java.util.List;

public class ProcessScanner {

    private Context context;
    private List processes;
    private List visibleProcesses;
    private DisplaySettings settings;

    public ProcessScanner(Context context){
        this.context = context;
    }

    /**
     * Only the mode string "unshowimport" enables the system-process filter; any other string,
     * such as "system", keeps all processes.
     */
    private void collectProcesses(String mode) {
        processes = new ArrayList();
        visibleProcesses = new ArrayList();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);

        PackageManager packageManager =
                context.getApplicationContext().getPackageManager();
        // Replaces the empty list made above with the system's current snapshot.
        processes = activityManager.getRunningAppProcesses();
        for (int i=0; i<processes.size(); i++){
                // Each process adds at most one ProcessInfo. The single-package case runs the
                // inner loop once, and the multi-package case breaks on its first match. A process
                // with an empty package list adds nothing.
                ProcessInfo processInfo = new ProcessInfo();
            for (int j = 0;j<((ActivityManager.RunningAppProcessInfo) processes.get(i)).pkgList.length;j++) {
                try {
                    // The filter is checked on the first pass of the inner loop, and its break
                    // leaves that loop, so a filtered process is dropped entirely.
                    if (mode.equals("unshowimport")){
                        if (ProcessFilter.isSystemProcess(((ActivityManager.RunningAppProcessInfo) processes.get(i)).processName)){
                            break;
                        }
                    }

                    // A lone package is used whatever its name, with no prefix check.
                    if (((ActivityManager.RunningAppProcessInfo) processes.get(i)).pkgList.length == 1){
                        processInfo.setLabel(packageManager.getApplicationLabel(
                                packageManager.getApplicationInfo(((ActivityManager.RunningAppProcessInfo) processes.get(i)).pkgList[0], PackageManager.GET_META_DATA))+"");
                        processInfo.setIcon(packageManager.getApplicationIcon(packageManager.getApplicationInfo(((ActivityManager.RunningAppProcessInfo) processes.get(i)).pkgList[0], PackageManager.GET_META_DATA)));
                        processInfo.setPid(((ActivityManager.RunningAppProcessInfo) processes.get(i)).pid);
                        processInfo.setPackageName(((ActivityManager.RunningAppProcessInfo) processes.get(i)).pkgList[0]);
                        processInfo.setImportance(((ActivityManager.RunningAppProcessInfo) processes.get(i)).importance);
                        visibleProcesses.add(processInfo);
                    }else{
                        // With several packages, the first whose name starts with the process name
                        // is used.
                        if (((ActivityManager.RunningAppProcessInfo) processes.get(i)).pkgList[j].startsWith(((ActivityManager.RunningAppProcessInfo) processes.get(i)).processName)){
                            processInfo.setLabel(packageManager.getApplicationLabel(
                                    packageManager.getApplicationInfo(((ActivityManager.RunningAppProcessInfo) processes.get(i)).pkgList[j], PackageManager.GET_META_DATA))+"");
                            processInfo.setIcon(packageManager.getApplicationIcon(packageManager.getApplicationInfo(((ActivityManager.RunningAppProcessInfo) processes.get(i)).pkgList[j], PackageManager.GET_META_DATA)));
                            processInfo.setPid(((ActivityManager.RunningAppProcessInfo) processes.get(i)).pid);
                            processInfo.setPackageName(((ActivityManager.RunningAppProcessInfo) processes.get(i)).pkgList[j]);
                            processInfo.setImportance(((ActivityManager.RunningAppProcessInfo) processes.get(i)).importance);
                            visibleProcesses.add(processInfo);
                            break;
                        }
                    }
                }catch (PackageManager.NameNotFoundException e) {
                    // An unknown package is skipped. In the single-package case that drops the
                    // process; otherwise the loop tries the next package.
                    e.printStackTrace();
                }
            }
        }

        // Bubble sort by importance, highest first
        for (int index = 0;index< visibleProcesses.size();index++){
            ProcessInfo item;
            ProcessInfo nextItem;
            for (int next = 0;next< visibleProcesses.size()-index-1;next++){
                if (  ((ProcessInfo)visibleProcesses.get(next)).getImportance() <  ((ProcessInfo)visibleProcesses.get(next + 1)).getImportance() ) {
                    item =  (ProcessInfo)visibleProcesses.get(next);
                    nextItem = (ProcessInfo)visibleProcesses.get(next + 1);
                    visibleProcesses.set(next, nextItem);
                    visibleProcesses.set(next + 1, item);
                }
            }
        }
    }

    public List getVisibleProcesses(){
        // A new DisplaySettings is made on each call, so a changed preference takes effect on the
        // next scan.
        settings = new DisplaySettings(context);
        if (!settings.isShowSystemProcess()){
            collectProcesses("unshowimport");
        }else{
            collectProcesses("system");
        }
        // Returns the field itself. The next call assigns a new list, so a list returned earlier
        // is not changed afterwards.
        return visibleProcesses;
    }
}
