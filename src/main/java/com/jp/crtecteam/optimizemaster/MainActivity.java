/*
 * Hosts the drawer-driven app shell: a list of page names, a content frame filled by
 * PlanetFragment, and an arrow indicator. The package-private fields drawerArrow, slideOffset and
 * drawerOpen are shared with the listener classes, which read and replace them. onCreate fills
 * AppGlobals with one controller per page before the first page is selected. It also loads an
 * interstitial ad that the back key shows before leaving.
 */
package com.jp.crtecteam.optimizemaster;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jp.crtecteam.optimizemaster.appcleaner.AppCacheActivity;
import com.jp.crtecteam.optimizemaster.appcleaner.BatterySaverPage;
import com.jp.crtecteam.optimizemaster.appcleaner.CacheCleanFragment;
import com.jp.crtecteam.optimizemaster.appcleaner.HistoryController;
import com.jp.crtecteam.optimizemaster.appcleaner.ProcessManager;
import com.jp.crtecteam.optimizemaster.appcleaner.VolumeSettings;
import com.jp.crtecteam.optimizemaster.drawable.DrawerArrowDrawable;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;

public class MainActivity extends Activity {

	
	/**
	 * DrawerOffsetListener reads this field on each slide, so when IndicatorToggleListener
	 * replaces it, slide updates go to the arrow that is currently shown.
	 */
	DrawerArrowDrawable drawerArrow;
	/**
	 * The last slide offset from 0 to 1 reported by the drawer, used to restore progress on a
	 * rebuilt arrow.
	 */
	float slideOffset;
	boolean drawerOpen;

	/**
	 * Titles indexed by drawer position, also used as the adapter's data.
	 */
	private String[] drawerItems;

	// Shows the page for the given drawer position
	final void selectItem(int position) {
		// Create the fragment for the selected position
		Fragment fragment = new PlanetFragment();
		// PlanetFragment reads this key to choose its layout. The position must also be a valid
		// index into drawerItems, or the title lookup throws.
		Bundle args = new Bundle();
		args.putInt("planet_number", position);
		fragment.setArguments(args);

		// Insert the fragment by replacing any existing fragment
		FragmentManager fragmentManager = getFragmentManager();
		// The commit is asynchronous, so the new page view is created after this method returns.
		fragmentManager.beginTransaction().replace(R.id.content_frame, fragment)
				.commit();

		((ListView) findViewById(R.id.left_drawer)).setItemChecked(position, true);
		((TextView) findViewById(R.id.page_title)).setText(drawerItems[position]);

		((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer((ListView) findViewById(R.id.left_drawer));
	}

	private InterstitialAd interstitialAd = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before setContentView, which follows, or the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		Resources res = getResources();
		drawerItems = getResources().getStringArray(R.array.drawer_items);
		((ListView) findViewById(R.id.left_drawer)).setAdapter(new ArrayAdapter<String>(this,
				R.layout.drawer_list_item, drawerItems));
		((ListView) findViewById(R.id.left_drawer)).setOnItemClickListener(new ItemClickListener(this));
		// The controllers must exist before any PlanetFragment view is created, since onCreateView
		// hands its page view to one of them.
		AppGlobals.mainActivity = this;
		AppGlobals.batterySaverPage = new BatterySaverPage();
		AppGlobals.appCacheActivity = new AppCacheActivity();
		AppGlobals.historyController = new HistoryController();
		AppGlobals.cacheCleanFragment = new CacheCleanFragment();
		AppGlobals.processManager = new ProcessManager();
		AppGlobals.volumeSettings = new VolumeSettings();
		drawerArrow = new DrawerArrowDrawable(res);
		drawerArrow.setColor(res.getColor(R.color.light_gray));
		((ImageView) findViewById(R.id.drawer_indicator)).setImageDrawable(drawerArrow);

		((DrawerLayout) findViewById(R.id.drawer_layout))
				.setDrawerListener(new DrawerOffsetListener(this));
		((ImageView) findViewById(R.id.drawer_indicator))
				.setOnClickListener(new DrawerToggleListener(this));
		((TextView) findViewById(R.id.page_title))
				.setOnClickListener(new IndicatorToggleListener(this, res));

		// On recreation the FragmentManager restores the earlier fragment, so a page is chosen
		// only on first launch.
		if (savedInstanceState == null) {
			selectItem(0);
		}
		
		//Ad initialization
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    

	    // Set an AdListener
	    interstitialAd.setAdListener(new InterstitialListener(this));

	    // Request the full screen ad.
	    interstitialAd.loadAd(new AdRequest.Builder().build());	    
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only batterySaverPage and volumeSettings are unregistered here.
		AppGlobals.batterySaverPage.unregister();
		AppGlobals.volumeSettings.unregister();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key while the ad shows. Otherwise the default handling
		// applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			
			// A loaded interstitialAd is shown and takes the key; closing it finishes the activity.
			if (interstitialAd != null   ) {
		      if (interstitialAd.isLoaded()) {
		    	  interstitialAd.show();
		    	  return true;
		      }
		    }

		}

		return super.onKeyDown(keyCode, event);
	}
	/**
	 * The root view of the last page PlanetFragment inflated. It is reset to null at the start of
	 * each inflation.
	 */
	static View currentView = null;

	@Override
	public void onResume() {
		super.onResume();

		// AppGlobals.currentPageLayout holds the layout id of the last page created, so only
		// the template_fragment_app page is refreshed on resume.
		if (AppGlobals.currentPageLayout == R.layout.template_fragment_app) {
			AppGlobals.appCacheActivity.init();
		}
		
	}
}
