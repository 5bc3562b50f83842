/*
 * Opens each of the main activity's six pages in turn and checks that, on every page, the banner
 * slot is an AdView with no children. It then sends a single Back press and expects the activity
 * to finish, so Back does not step back through the pages first.
 */
package com.jp.crtecteam.optimizemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsAndBackTest {

    @Test
    public void everyPageHasItsBannerAndBackCloses() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int page = 0; page < 6; page++) {
            Host.open(activity, page);
            // no ad service here: the banner stays empty
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adview)).getChildCount());
            assertTrue(activity.findViewById(R.id.adview) instanceof AdView);
        }

        // Both the down and the up event are sent, as a real key press would deliver them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
