/*
 * Ends MainActivity once its interstitial ad is closed. Load success and failure are ignored, so
 * the back key only shows an ad that has already loaded.
 */
package com.jp.crtecteam.optimizemaster;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {
	final MainActivity activity;

	InterstitialListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onAdClosed() {
		activity.finish();
	}

	@Override
	public void onAdLoaded() {
	}

}
