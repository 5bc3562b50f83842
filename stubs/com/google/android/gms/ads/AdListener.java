// Stand-in for the Google Mobile Ads listener (no ad service here): onAdLoaded() when an ad has
// loaded, onAdFailedToLoad(errorCode) when a load fails, onAdClosed() when a shown ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
