// Stand-in for the Google Mobile Ads interstitial (no ad service here): a request never fills, so
// a() is always false and b() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class f {

	/** Error code of a request that no ad fills. */
	public static final int NO_FILL = 3;
	private a_2 listener;

	public f(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a(d_2 request) {
		if (listener != null)
			listener.a(NO_FILL);
	}

	public boolean a() {
		return false;
	}

	public void b() {
	}
}
