// Stand-in for the Google Mobile Ads request builder (no ad service here): a() builds a request,
// which carries nothing.
package com.google.android.gms.ads;

public class d_2 {

	public d_2 a() {
		return this;
	}
}
