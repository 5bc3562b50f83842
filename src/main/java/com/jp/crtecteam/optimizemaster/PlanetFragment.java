/*
 * Builds the content page for the drawer position stored under planet_number. It inflates one of
 * six page layouts, records that layout's id in AppGlobals.currentPageLayout, and passes the view
 * to the page's controller from AppGlobals. The view is also kept in MainActivity.currentView, and
 * a banner ad is requested on it.
 */
package com.jp.crtecteam.optimizemaster;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;

/**
 * Fragment that appears in the "content_frame", shows the page of the selected drawer item
 */
public class PlanetFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		MainActivity.currentView = null;
		// The arguments are set by MainActivity.selectItem, and a fragment made without them would
		// fail here.
		int position = getArguments().getInt("planet_number");

		// For example, position 3 inflates the cache layout and calls cacheCleanFragment.initView
		// on it.
		switch (position) {
		case 0:
			MainActivity.currentView = inflater.inflate(
					R.layout.template_fragment_battery, container, false);
			// currentPageLayout records the layout id so MainActivity.onResume can tell which page
			// is showing.
			AppGlobals.currentPageLayout = R.layout.template_fragment_battery;
			AppGlobals.batterySaverPage.attachView(MainActivity.currentView);
			break;
		case 1:
			MainActivity.currentView = inflater.inflate(
					R.layout.template_fragment_app, container, false);
			AppGlobals.currentPageLayout = R.layout.template_fragment_app;
			AppGlobals.appCacheActivity.setApp(MainActivity.currentView);
			break;
		case 2:
			MainActivity.currentView = inflater.inflate(
					R.layout.template_fragment_history, container, false);
			AppGlobals.currentPageLayout = R.layout.template_fragment_history;
			AppGlobals.historyController.setupView(MainActivity.currentView);
			break;
		case 3:
			MainActivity.currentView = inflater.inflate(
					R.layout.template_fragment_cache, container, false);
			AppGlobals.currentPageLayout = R.layout.template_fragment_cache;
			AppGlobals.cacheCleanFragment.initView(MainActivity.currentView);
			break;
		case 4:
			MainActivity.currentView = inflater.inflate(
					R.layout.template_fragment_process, container, false);
			AppGlobals.currentPageLayout = R.layout.template_fragment_process;
			AppGlobals.processManager.setRootView(MainActivity.currentView);
			break;
		case 5:
			MainActivity.currentView = inflater.inflate(
					R.layout.template_fragment_volume, container, false);
			AppGlobals.currentPageLayout = R.layout.template_fragment_volume;
			AppGlobals.volumeSettings.setView(MainActivity.currentView);
			break;
		// Any position outside 0 to 5, such as 7, falls back to the battery page in the same way
		// as case 0.
		default:
			MainActivity.currentView = inflater.inflate(
					R.layout.template_fragment_battery, container, false);
			AppGlobals.currentPageLayout = R.layout.template_fragment_battery;
			AppGlobals.batterySaverPage.attachView(MainActivity.currentView);
			break;
		}

		// Every page layout must contain R.id.adview, since the result is used without a null
		// check.
		AdView mAdView = (AdView) MainActivity.currentView
				.findViewById(R.id.adview);
		mAdView.loadAd(new AdRequest.Builder().build());

		// This is the same view object the matching controller received and
		// MainActivity.currentView holds.
		return MainActivity.currentView;
	}

}
