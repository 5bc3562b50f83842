/*
 * Opens or closes the start-side drawer when the indicator image is clicked, choosing by whether
 * the drawer is open at that moment.
 */
package com.jp.crtecteam.optimizemaster;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

class DrawerToggleListener implements View.OnClickListener {

	final MainActivity activity;

	DrawerToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The drawer layout is looked up again on each call.
		if (((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START))
			((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
		else
			((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
	}
}
