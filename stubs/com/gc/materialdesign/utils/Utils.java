// Stand-in for the material design library's utilities that NumberIndicator, Indicator and Slider
// call.
package com.gc.materialdesign.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class Utils {

	/** Converts dp to pixels. */
	public static int dpToPx(float dp, Resources resources) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
	}

	/** The view's left edge on the screen. */
	public static int getRelativeLeft(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		return location[0];
	}
}
