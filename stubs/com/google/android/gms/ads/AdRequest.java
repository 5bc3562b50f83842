// Stand-in for the Google Mobile Ads request (no ad service here): its Builder builds a request,
// which carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	/** Error code of a request that no ad fills. */
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
