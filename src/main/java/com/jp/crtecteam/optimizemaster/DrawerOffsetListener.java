/*
 * Mirrors the drawer's slide progress into MainActivity's shared fields and onto its arrow
 * drawable, so the other listeners can rebuild the arrow in the same state.
 */
package com.jp.crtecteam.optimizemaster;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerOffsetListener extends DrawerLayout.SimpleDrawerListener {

	final MainActivity activity;

	DrawerOffsetListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		activity.slideOffset = slideOffset;
		// The open state only changes near either end, so an offset of 0.5 runs neither branch and
		// keeps the last state.
		if (slideOffset >= 0.995) {
			activity.drawerOpen = true;
			activity.drawerArrow.setFlipped(activity.drawerOpen);
		} else if (slideOffset <= 0.005) {
			activity.drawerOpen = false;
			activity.drawerArrow.setFlipped(activity.drawerOpen);
		}
		activity.drawerArrow.setProgress(activity.slideOffset);

	}
}
