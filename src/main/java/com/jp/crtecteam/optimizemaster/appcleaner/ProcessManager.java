/*
 * Holds the state of the running-process screen and the actions on it. setRootView calls init,
 * which shows the progress bar, attaches the kill, click and long-click listeners and starts
 * LoadProcessTask on a new thread. That task fills the static activityManager, memoryInfo and
 * listAdapter. RefreshHandler then hides the progress bar, attaches the adapter and shows free
 * memory. The listeners and adapter share processList, reading and replacing it through this
 * object.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonRectangle;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.global.IconCache;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProcessManager{
	private final String settingsPackage = "com.android.settings";
	private final String settingsActivity = "com.android.settings.InstalledAppDetails";
	private final String pkgExtraKey = "pkg";
	private final String pkgNameExtraKey = "com.android.settings.ApplicationPkgName";
	private final String selfPackage = "cn.menue.systemoptimize";
	/**
	 * Set by LoadProcessTask; getAvailableMemory, updateMemoryText and kill calls need it set
	 * first.
	 */
	static ActivityManager activityManager;
	static ActivityManager.MemoryInfo memoryInfo;
	static ProcessListAdapter listAdapter;
	static String selectedPackage;
	DecimalFormat sizeFormat = new DecimalFormat("0.00");

	IconCache iconCache;
	List processList = new ArrayList();

	public Boolean autoRefresh = true;
	public View rootView = null;

	/**
	 * Created in the constructor, so it handles messages on the looper of the thread that built
	 * this object.
	 */
	final Handler refreshHandler;

	public ProcessManager() {
		this.refreshHandler = new RefreshHandler(this);
	}

	final void openAppSettings(String pkgName) {
		// API 9 and later use the public application details action with a package URI; older
		// releases open the settings component directly, with the extra key chosen by whether the
		// release is API 8.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			Uri packageUri = Uri.parse("package:"+pkgName);
			Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
			AppGlobals.mainActivity.startActivity(intent);
		} else {
			final String extraKey = (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO ? pkgExtraKey : pkgNameExtraKey);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName(settingsPackage, settingsActivity);
			intent.putExtra(extraKey, pkgName);
			AppGlobals.mainActivity.startActivity(intent);
		}
	}

	private void bindListeners() {
		((ButtonRectangle)this.rootView.findViewById(R.id.killprocess)).setOnClickListener(new KillButtonClickListener(this));
		((ListView)rootView.findViewById(R.id.listinfo)).setOnItemLongClickListener(new ProcessLongClickListener(this));
		((ListView)rootView.findViewById(R.id.listinfo)).setOnItemClickListener(new ProcessItemClickListener(this));

		try{
			new Thread(new LoadProcessTask(this)).start();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	final void updateMemoryText() {
		activityManager.getMemoryInfo(memoryInfo);
		// availMem is in bytes, e.g. 524288000 gives 500.00 followed by MB.
		double memoryMB = (memoryInfo.availMem / 1048576D);
		((TextView)rootView.findViewById(R.id.memoryvalue)).setText(AppGlobals.mainActivity.getString(R.string.process_leavememory, sizeFormat.format(memoryMB)) + "MB");
	}

	final long getAvailableMemory() {
		activityManager.getMemoryInfo(memoryInfo);
		return memoryInfo.availMem;
	}

	public void init(){

		showProgress(true);

		bindListeners();
    }

	public void setRootView(View v) {
		this.rootView = v;
		this.init();
	}

	public void killProcess(String packageName, ActivityManager am) {
		// The package equal to selfPackage is never killed.
		if(!packageName.equals(selfPackage)){
			// Above API 7 killBackgroundProcesses is called by reflection; failures are printed
			// and the caller's loop goes on.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
				try{
					Method method = am.getClass().getMethod("killBackgroundProcesses", String.class);
					method.invoke(am, packageName);
				}catch (Exception e){
					e.printStackTrace();
					System.out.println("i have trouble");
				}
			} else {
				am.restartPackage(packageName);
			}
		}
	}

	/**
	 * INVISIBLE keeps the bar's layout space, unlike GONE.
	 */
	public void showProgress(boolean show) {
		if(show){
			((ProgressBarCircularIndeterminate)this.rootView.findViewById(R.id.loadprogress)).setVisibility(View.VISIBLE);
		}else{
			((ProgressBarCircularIndeterminate)this.rootView.findViewById(R.id.loadprogress)).setVisibility(View.INVISIBLE);
		}
	}
}
