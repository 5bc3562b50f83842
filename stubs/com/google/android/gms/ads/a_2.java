// Stand-in for the Google Mobile Ads listener (no ad service here): a() when an ad has loaded,
// a(errorCode) when a load fails, c() when a shown ad is closed.
package com.google.android.gms.ads;

public abstract class a_2 {

	public void a() {
	}

	public void a(int errorCode) {
	}

	public void c() {
	}
}
