/*
 * Tests the battery page end to end and also BatteryChangeReceiver on its own. The first test
 * follows broadcasts from battery() through to the percent text, the pie graph and the usage
 * times. The second calls onReceive directly and counts the listener calls. The third taps each
 * quick switch and reads back both the system setting and the icon.
 */
package com.jp.crtecteam.optimizemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.echo.holographlibrary.PieGraph;
import com.jp.crtecteam.optimizemaster.battery.BatteryChangeReceiver;
import com.jp.crtecteam.optimizemaster.battery.BatteryLevelListener;
import com.jp.crtecteam.optimizemaster.battery.BatteryStateListener;
import com.jp.crtecteam.optimizemaster.battery.SystemToggles;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BatteryPageTest {

    /**
     * Builds a BATTERY_CHANGED intent. The receiver turns it into level * 100 / scale in integer
     * math, so (3, 20) gives 15.
     */
    private static Intent battery(int level, int scale, boolean low) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_BATTERY_LOW, low);
    }

    @Test
    public void theBroadcastLevelShowsAsTextPieAndUsageTimes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.sendBroadcast(battery(37, 50, false));
        // Listeners are told through a post to the main looper, so the looper must run before the
        // views show the new level.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // 37 of 50 gives 74%. The pie holds two slices that sum to 10, one tenth of the charge and
        // one tenth of the remainder: 7.4 and 2.6.
        assertEquals("74%", ((TextView) activity.findViewById(R.id.battery_percent)).getText().toString());
        PieGraph graph = activity.findViewById(R.id.graph);
        assertEquals(7.4f, graph.getSlices().get(0).getValue(), 0.001f);
        assertEquals(2.6f, graph.getSlices().get(1).getValue(), 0.001f);
        // a later level rescales the same two slices
        activity.sendBroadcast(battery(80, 100, false));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // There are still two slices after the second broadcast, so the graph replaces its values
        // instead of adding slices. 80% gives a first slice of 8.
        assertEquals(2, graph.getSlices().size());
        assertEquals(8f, graph.getSlices().get(0).getValue(), 0.001f);
        // back to 74% for the usage times below
        activity.sendBroadcast(battery(37, 50, false));

        Host.open(activity, 0);
        ListView usage = activity.findViewById(R.id.usetime_state);
        // Five usage rows, one per title.
        assertEquals(5, usage.getCount());
        // 74% at 36 minutes a percent on standby, 4.1 for video
        assertEquals("Standby  44 hr  24 min", Host.texts(usage.getAdapter().getView(0, null, usage)).trim());
        assertEquals("Video  5 hr  3 min", Host.texts(usage.getAdapter().getView(4, null, usage)).trim());
    }

    @Test
    public void theReceiverStoresThePercentAndTellsItsListeners() {
        Context context = RuntimeEnvironment.getApplication();
        final int[] told = new int[3];
        BatteryChangeReceiver receiver = new BatteryChangeReceiver();
        receiver.setLevelListener(new BatteryLevelListener() {
            public void refreshBatteryLevel() {
                told[0]++;
            }
        });
        receiver.setStateListener(new BatteryStateListener() {
            public void onBatteryChanged() {
                told[1]++;
            }

            public void onBatteryLow() {
                told[2]++;
            }
        });
        // onReceive is called directly, so the preference is written at once. Each listener call
        // waits in the main looper until idleMainLooper runs.
        receiver.onReceive(context, battery(60, 100, false));
        receiver.onReceive(context, battery(60, 100, false));
        // The repeated 60% is not news to the level listener, so it counts 2 calls (60, then 15).
        // The state listener hears all 3 broadcasts, and only the last has the low flag.
        receiver.onReceive(context, battery(3, 20, true));
        ShadowLooper.idleMainLooper();

        // The stored bv is the last percent: 3 * 100 / 20 = 15.
        assertEquals(15, context.getSharedPreferences("batterysave", Context.MODE_PRIVATE).getInt("bv", 0));
        assertEquals(2, told[0]);
        assertEquals(3, told[1]);
        assertEquals(1, told[2]);
    }

    /**
     * Returns the drawable resource id that a switch's ImageView icon was created from, so the
     * test can check which icon is shown.
     */
    private static int icon(ViewGroup switches, int index) {
        return shadowOf(((ImageView) switches.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachSwitchChangesItsSettingAndIconAgainAndAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.frames(activity);
        // The first page of the view pager holds the switches in this order: wifi, bluetooth, GPS,
        // airplane mode, brightness.
        ViewGroup switches = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildAt(0);
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        // Wifi is turned on first, so the first tap is known to turn it off.
        wifi.setWifiEnabled(true);

        Host.tap(switches.getChildAt(0));
        assertFalse(wifi.isWifiEnabled());
        assertEquals(R.drawable.wifi, icon(switches, 0));
        Host.tap(switches.getChildAt(0));
        assertTrue(wifi.isWifiEnabled());
        assertEquals(R.drawable.wifi_on, icon(switches, 0));

        // Bluetooth's starting state is read instead of set, and the tap must flip it whichever
        // state it was in.
        boolean bluetooth = BluetoothAdapter.getDefaultAdapter().isEnabled();
        Host.tap(switches.getChildAt(1));
        assertEquals(!bluetooth, BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(bluetooth ? R.drawable.bluetooth : R.drawable.bluetooth_on, icon(switches, 1));

        // The GPS switch changes nothing itself; it opens the location settings screen.
        Host.tap(switches.getChildAt(2));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        Host.tap(switches.getChildAt(3));
        assertEquals(1, Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0));
        assertEquals(R.drawable.airpalne_on, icon(switches, 3));
        Host.tap(switches.getChildAt(3));
        assertEquals(0, Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0));
        assertEquals(R.drawable.airpalne, icon(switches, 3));

        // Brightness starts at 255, so each tap moves to a known next step: automatic (-1), then
        // 63, 127, 191, 255, and back to automatic. Each step has its own icon.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        int[] brightness = {-1, 63, 127, 191, 255, -1};
        int[] icons = {R.drawable.brightness_a, R.drawable.brightness0, R.drawable.brightness1,
                R.drawable.brightness2, R.drawable.brightness3, R.drawable.brightness_a};
        for (int i = 0; i < brightness.length; i++) {
            Host.tap(switches.getChildAt(4));
            assertEquals(brightness[i], SystemToggles.getBrightness(activity));
            assertEquals(icons[i], icon(switches, 4));
        }
    }
}
