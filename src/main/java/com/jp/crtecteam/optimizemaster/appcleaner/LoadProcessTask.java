/*
 * Runs on a thread started by ProcessManager.bindListeners. It prepares what the list needs:
 * receivers, the ActivityManager and MemoryInfo, the icon cache and a ProcessListAdapter, whose
 * constructor loads the process list. The message is sent last because RefreshHandler then reads
 * listAdapter, activityManager and memoryInfo.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Message;

import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.global.IconCache;
import com.jp.crtecteam.optimizemaster.process.ReceiverCatalog;

class LoadProcessTask implements Runnable {
    LoadProcessTask(ProcessManager processManager) {
		owner = processManager;
    }

    final ProcessManager owner;

    @Override
    public void run() {
		ReceiverCatalog.loadReceivers(AppGlobals.mainActivity);
		ProcessManager.activityManager = (ActivityManager)AppGlobals.mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
		ProcessManager.memoryInfo = new ActivityManager.MemoryInfo();
		owner.iconCache = new IconCache(AppGlobals.mainActivity);
		ProcessManager.listAdapter = new ProcessListAdapter(owner, AppGlobals.mainActivity);
		Message m = new Message();
		owner.refreshHandler.sendMessage(m);
    }
}
