/*
 * Builds the installed-app list and lets the user tick apps in it. setApp stores the root view and
 * calls init. When no load is running, init resets the row list and AppAdapter, wires the remove
 * button and the list view's click and scroll listeners, and starts loadTask on a new thread.
 * loadAppInfo turns each non-null package name into an AppInfo row with icon, label and
 * last-update date. It also asks for each package's size through a PackageManager method found by
 * reflection. Row taps flip the checked flag of the matching AppInfo.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gc.materialdesign.views.ButtonRectangle;
import com.gc.materialdesign.views.CheckBox;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.model.AppInfo;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppCacheActivity extends Activity implements AdapterView.OnItemClickListener {

    ArrayList appSizes = new ArrayList();
    PackageManager packageManager = null;
    List appList;
    AppAdapter adapter;

    /**
     * Rows shown by the list; init replaces it with a new list before handing it to a new
     * AppAdapter, and loadAppInfo appends to whichever list is current.
     */
    private List appData = new ArrayList();
    /**
     * loadAppInfo reads indexes 0 to appCount - 1 and skips null entries, so appCount must not
     * exceed the array length.
     */
    String[] packageNames;
    String[] cachedPackages;
    int appCount = 0;
    private String fallbackSize;
    /**
     * Guards init: it is set to true there and not cleared in this class, so later init calls do
     * nothing while it stays true.
     */
    boolean loading = false;
    View rootView;



    /**
     * Stays null when the lookup in the static block fails; requestPackageSize then returns
     * fallbackSize without calling anything.
     */
    private static Method sizeMethod = null;

    // getPackageSizeInfo is not public API, so it is looked up by reflection
    static {
        try {
            sizeMethod = PackageManager.class.getMethod("getPackageSizeInfo", new Class[] {
                    String.class, IPackageStatsObserver.class
            });
        }
        catch (Exception exception) {
        }
    }

    private Runnable loadTask = new AppListLoader(this);

    final Handler updateHandler = new AppListHandler(this);


    /**
     * Synchronized on the activity, so two loader threads cannot append rows at the same time; the
     * 500 ms pause comes before any package is read.
     */
    final synchronized void loadAppInfo() {
        try {
            Thread.sleep(500);
        }
        catch (Exception exception) {
        }
        for (int i = 0; i < appCount; ++i) {
            if (packageNames[i] != null) {
                try {
                    // Any IllegalStateException from the size request is dropped so the row is
                    // still built.
                    requestPackageSize(0, packageNames[i], packageManager);
                }
                catch (IllegalStateException exception) {
                }
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = packageManager.getApplicationInfo(packageNames[i], 0);
                }
                catch (PackageManager.NameNotFoundException exception) {
                }
                // Stays null when the package cannot be found, and the row then has no date;
                // otherwise lastUpdateTime is written as two-digit month, two-digit day and
                // four-digit year, separated by slashes.
                String date = null;
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageNames[i], PackageManager.GET_META_DATA);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                    date = simpleDateFormat.format(new Date(packageInfo.lastUpdateTime));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Drawable drawable = null;
                try {
                    drawable = packageManager.getApplicationIcon(packageNames[i]);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // The last argument is false, so every entry starts unselected. A package that is
                // gone is named by its package name.
                appData.add(
                        new AppInfo(
                                drawable,
                                packageNames[i],
                                applicationInfo == null ? packageNames[i] : applicationInfo.loadLabel(packageManager).toString(),
                                "",
                                date,
                                false));
            }
        }
    }

    /**
     * Starts from fallbackSize and replaces it only with the reflective call's result; any
     * exception from the call restores fallbackSize. The CacheSizeObserver is given processId and
     * packageName.
     */
    public String requestPackageSize(int processId, String packageName, PackageManager packageManager) {
        String size = fallbackSize;

        if (sizeMethod != null) {
            try {
                size = (String)sizeMethod.invoke(packageManager, packageName, new CacheSizeObserver(this, processId, packageName));
            }
            catch (Exception exception) {
                size = fallbackSize;
            }
        }
        return size;
    }

    public void init(){
        if (!loading) {
            loading = true;
            showProgress(true);
            appCount = 0;
            // A fresh list and adapter each time, so rows and sizes from an earlier load are not
            // kept.
            appData = new ArrayList();
            appSizes = new ArrayList();
            adapter = new AppAdapter(this, AppGlobals.mainActivity, appData);
            ((ButtonRectangle)this.rootView.findViewById(R.id.removeApp)).setEnabled(false);
            ((ButtonRectangle)this.rootView.findViewById(R.id.removeApp)).setOnClickListener(new UninstallClickListener(this));
            ((ListView)this.rootView.findViewById(R.id.appListView)).setVisibility(View.GONE);
            ((ListView)this.rootView.findViewById(R.id.appListView)).setAdapter(this.adapter);
            ((ListView)this.rootView.findViewById(R.id.appListView)).setOnItemClickListener(this);
            ((ListView)this.rootView.findViewById(R.id.appListView)).setScrollingCacheEnabled(false);
            ((ListView)this.rootView.findViewById(R.id.appListView)).setFastScrollEnabled(true);
            ((ListView)this.rootView.findViewById(R.id.appListView)).setOnScrollListener(new AppListScrollListener(this));
            // Cleared before the thread starts, so the background load cannot see the previous
            // load's value.
            this.cachedPackages = null;
            new Thread(this.loadTask).start();
        }
    }

    public void showProgress(boolean show) {
        if(show){
            ((ProgressBarCircularIndeterminate)this.rootView.findViewById(R.id.loadprogress)).setVisibility(View.VISIBLE);
        }else{
            ((ProgressBarCircularIndeterminate)this.rootView.findViewById(R.id.loadprogress)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A tap anywhere on the row toggles it, taking the current state from the row's check box
     * rather than from the AppInfo.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lines use !isCheck() read before setChecked runs, so the model and the box receive
        // the same value.
        CheckBox itemCheckBox = (CheckBox)view.findViewById(R.id.appCheck);
        ((AppInfo) adapter.getItem(position)).checked = !itemCheckBox.isCheck();
        itemCheckBox.setChecked(!itemCheckBox.isCheck());
    }

    /**
     * rootView must be set before init, since init looks up every view through it.
     */
    public void setApp(View thisView) {
        this.rootView = thisView;
        this.init();
    }
}
