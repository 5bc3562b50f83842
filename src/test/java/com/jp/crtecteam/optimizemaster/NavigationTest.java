/*
 * Drives the main activity's navigation: the drawer indicator opens and closes the drawer while
 * its arrow drawable follows, a drawer entry swaps the page, and a tap on the title replaces the
 * indicator drawable with one of the other stroke style.
 */
package com.jp.crtecteam.optimizemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.jp.crtecteam.optimizemaster.drawable.DrawerArrowDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void indicatorOpensAndClosesTheDrawerAndAnEntryShowsItsPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draws a second of frames so that layout and any start-up animation settle before the
        // asserts.
        Host.frames(activity);
        TextView title = activity.findViewById(R.id.page_title);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The first page shown is Battery.
        assertEquals("Battery", title.getText().toString());
        assertNotNull(activity.findViewById(R.id.battery_percent));

        Host.tap(activity.findViewById(R.id.drawer_indicator));
        Host.frames(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The drawable's private progress and flipped fields are read by reflection. Progress is 1
        // when the drawer is fully open and 0 when closed, within a 0.01 tolerance.
        assertEquals(1f, (float) ReflectionHelpers.getField(activity.drawerArrow, "progress"), 0.01f);
        assertTrue((boolean) ReflectionHelpers.getField(activity.drawerArrow, "flipped"));

        Host.tap(activity.findViewById(R.id.drawer_indicator));
        Host.frames(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(0f, (float) ReflectionHelpers.getField(activity.drawerArrow, "progress"), 0.01f);
        assertFalse((boolean) ReflectionHelpers.getField(activity.drawerArrow, "flipped"));

        // The drawer is opened again, and choosing entry 3 must both show Cache Clean and close
        // the drawer.
        Host.tap(activity.findViewById(R.id.drawer_indicator));
        Host.open(activity, 3);
        assertEquals("Cache Clean", title.getText().toString());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNotNull(activity.findViewById(R.id.one_key));
    }

    @Test
    public void aTapOnTheTitleSwitchesTheIndicatorStyle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerArrowDrawable first = activity.drawerArrow;
        activity.slideOffset = 0.5f;

        Host.tap(activity.findViewById(R.id.page_title));
        assertNotSame(first, activity.drawerArrow);
        // Successive taps alternate the cap: ROUND after the first tap, BUTT after the second.
        assertEquals(Paint.Cap.ROUND, ((Paint) ReflectionHelpers.getField(activity.drawerArrow, "paint")).getStrokeCap());
        assertEquals(0.5f, (float) ReflectionHelpers.getField(activity.drawerArrow, "progress"), 0f);

        Host.tap(activity.findViewById(R.id.page_title));
        assertEquals(Paint.Cap.BUTT, ((Paint) ReflectionHelpers.getField(activity.drawerArrow, "paint")).getStrokeCap());
    }
}
