// Stand-in for the material design library's utilities that n and m call.
package com.gc.materialdesign.a;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class a {

	/** Converts dp to pixels. */
	public static int a(float dp, Resources resources) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
	}

	/** The view's left edge on the screen. */
	public static int b(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		return location[0];
	}
}
