package com.jp.crtecteam.optimizemaster;

class InterstitialListener extends com.google.android.gms.ads.a_2 {
	final MainActivity activity;

	InterstitialListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int errorCode) {
	}

	@Override
	public void c() {
		// Finishing here closes the activity whenever this callback fires.
		activity.finish();
		return;
	}

	@Override
	public void a() {
	}

}
