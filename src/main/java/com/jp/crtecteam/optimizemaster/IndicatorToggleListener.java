/*
 * Each click on the page title swaps in a new DrawerArrowDrawable built with the opposite flipped
 * value. It then restores the progress and open state from MainActivity, so the new arrow keeps
 * the drawer's current position.
 */
package com.jp.crtecteam.optimizemaster;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.jp.crtecteam.optimizemaster.drawable.DrawerArrowDrawable;

class IndicatorToggleListener implements View.OnClickListener {

	final MainActivity activity;
	/**
	 * Starts false and toggles on each click. It is passed only to the drawable's constructor and
	 * is separate from activity.drawerOpen.
	 */
	boolean flipped;
	private final Resources resources;

	
	IndicatorToggleListener(MainActivity activity, Resources res) {
		this.activity = activity;
		this.resources = res;
		flipped = false;
	}

	@Override
	public void onClick(View v) {
		flipped = !flipped;
		activity.drawerArrow = new DrawerArrowDrawable(resources, flipped);
		activity.drawerArrow.setProgress(activity.slideOffset);
		activity.drawerArrow.setFlipped(activity.drawerOpen);
		activity.drawerArrow.setColor(resources.getColor(R.color.light_gray));
		((ImageView) activity.findViewById(R.id.drawer_indicator)).setImageDrawable(activity.drawerArrow);
	}
}
