/*
 * Lists apps with cached data and clears them. initView stores the root view and calls loadCaches,
 * which resets the progress views, attaches a new CacheListAdapter and wires the listeners. On its
 * first call loadCaches also empties CacheEntryStore and starts AppScanTask on a new thread. Scan
 * results return through resultHandler, which sends 1234 or 1235 to updateHandler, and those call
 * showCacheResult or showNoCache. The one-key button runs ClearCacheTask, and a list tap opens the
 * system details page for the app at that position.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonRectangle;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gc.materialdesign.views.ProgressBarIndeterminate;
import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.model.AppCacheInfo;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.process.CacheCleaner;
import com.jp.crtecteam.optimizemaster.process.CacheEntryStore;

import java.util.List;

public class CacheCleanFragment implements android.view.View.OnClickListener, AdapterView.OnItemClickListener {
    PackageManager packageManager;
    ApplicationInfo appInfo;
    List installedApps;
    CacheCleaner cacheManager;
    long cacheSize;
    private CacheListAdapter cacheAdapter;
    /**
     * Holds the clear's start time in millis after onClick; ClearCacheTask replaces it with the
     * elapsed duration, at least 100.
     */
    long elapsedTime = 100L;
    /**
     * Set to 0 when the first scan starts and to the finish time in millis after a clear.
     */
    long scanTime;
    boolean scanStopped = false;
    /**
     * Once true, later loadCaches calls rebuild the adapter and listeners but start no new scan.
     */
    boolean loaded = false;
    View rootView = null;

    /**
     * Both handlers are built with the no-argument Handler constructor, which binds them to the
     * looper of the thread that creates this object.
     */
    Handler updateHandler = new UpdateHandler(this);

    Handler resultHandler = new ResultHandler(this);

    @SuppressWarnings("deprecation")
    private void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            Uri fromParts = Uri.fromParts("package", packageName, null);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(fromParts);
        } else {
            String extraKey;

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO)
                extraKey = "pkg";
            else {
                extraKey = "com.android.settings.ApplicationPkgName";
            }
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra(extraKey, packageName);
        }
        context.startActivity(intent);
    }

    private void showLoading() {
        ((ProgressBarCircularIndeterminate) this.rootView.findViewById(R.id.loadprogress))
                .setVisibility(View.VISIBLE);
    }

    private void setupAdapter() {
        ((ButtonRectangle) rootView.findViewById(R.id.one_key)).setEnabled(false);
        cacheAdapter = new CacheListAdapter(this, AppGlobals.mainActivity);
        ((ListView) this.rootView.findViewById(R.id.cache_list)).setAdapter(cacheAdapter);
    }


    private void bindListeners() {
        ((ButtonRectangle) this.rootView.findViewById(R.id.one_key)).setOnClickListener(this);
        ((ListView) this.rootView.findViewById(R.id.cache_list)).setOnItemClickListener(this);
    }

    /**
     * Fills the cache_havecache template with the number of listed apps and the adapter's total
     * cache size, formatted by Formatter.formatFileSize.
     */
    final void showCacheResult() {

        ((TextView) rootView.findViewById(R.id.no_cache)).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.have_cache)).setVisibility(View.VISIBLE);

        String template = AppGlobals.mainActivity.getString(R.string.cache_havecache);
        String cacheSize = Formatter.formatFileSize(AppGlobals.mainActivity, cacheAdapter.getTotalCacheSize());
        ((TextView) rootView.findViewById(R.id.have_cache)).setText(String.format(template, cacheAdapter.getCount(), cacheSize));
        cacheAdapter.notifyDataSetChanged();

    }

    /**
     * Disables the button and shows the no-cache text in the have_cache view, keeping no_cache
     * hidden.
     */
    final void showNoCache() {
        ((ButtonRectangle) rootView.findViewById(R.id.one_key)).setEnabled(false);
        ((TextView) this.rootView.findViewById(R.id.have_cache)).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.have_cache)).setText(AppGlobals.mainActivity.getString(R.string.cache_nocache));
        ((TextView) rootView.findViewById(R.id.no_cache)).setVisibility(View.GONE);
        cacheAdapter.notifyDataSetChanged();

    }

    public void loadCaches() {
        ((ProgressBarIndeterminate) this.rootView.findViewById(R.id.progressBarIndeterminate))
                .setVisibility(View.GONE);
        ((ProgressBarCircularIndeterminate) this.rootView.findViewById(R.id.loadprogress))
                .setVisibility(View.GONE);
        // The spinner was hidden just above and is shown again here, so it is visible while the
        // scan runs.
        showLoading();
        setupAdapter();
        bindListeners();

        if (!loaded) {
            loaded = true;
            scanTime = 0;

            ((TextView) this.rootView.findViewById(R.id.no_cache)).setVisibility(View.GONE);
            packageManager = AppGlobals.mainActivity.getPackageManager();
            // Emptied before the scan thread starts, so the store holds only this scan's entries.
            CacheEntryStore.getInstance().clear();
            try {
                // If the thread fails to start, the error is printed and loaded stays true, so
                // later calls do not retry.
                new Thread(new AppScanTask(this)).start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void initView(View rootView) {
        this.rootView = rootView;
        this.loadCaches();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.one_key) {
            ((ProgressBarIndeterminate) rootView.findViewById(R.id.progressBarIndeterminate)).setVisibility(View.VISIBLE);
            ClearCacheTask task = new ClearCacheTask(this);
            // The params are built as {{0}}: an Integer[][] passed as the varargs array keeps its
            // runtime type, which the cast in ClearCacheTask.doInBackground needs; a plain
            // Object[] would throw ClassCastException there.
            Integer[][] taskParams = new Integer[1][];
            Integer[] firstParam = new Integer[1];
            firstParam[0] = Integer.valueOf(0);
            taskParams[0] = firstParam;
            task.execute(taskParams);
            // Taken after execute returns; ClearCacheTask subtracts it from the finish time.
            this.elapsedTime = System.currentTimeMillis();
        }
    }


    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The list position is used directly as an index into CacheEntryStore, so list rows must
        // be in store order.
        AppCacheInfo appCacheInfo = CacheEntryStore.getInstance().getEntry(position);
        openAppSettings(AppGlobals.mainActivity, appCacheInfo.getPackageName());

    }
}
