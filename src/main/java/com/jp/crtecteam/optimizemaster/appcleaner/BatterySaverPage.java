/*
 * Drives a battery screen: attachView stores the root view and registers a BatteryChangeReceiver
 * for ACTION_BATTERY_CHANGED, with this page as both its level and state listener, then init
 * builds everything else. init loads the "batterysave" preferences, builds the switch row inside a
 * one-page ViewPager, sets the switch icons and fills the usage-time list. The level callback
 * shows the percentage stored under "bv" and animates a two-slice pie; the state callback updates
 * only the text. Icons are taken from system readings and then overridden by wifiState,
 * bluetoothState and airplaneState when SwitchClickListener sets them to 0 or 1. attachView must
 * come first, because every method reads rootView.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.echo.holographlibrary.PieGraph;
import com.echo.holographlibrary.PieSlice;
import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.battery.BatteryChangeReceiver;
import com.jp.crtecteam.optimizemaster.battery.BatteryLevelListener;
import com.jp.crtecteam.optimizemaster.battery.BatteryStateListener;
import com.jp.crtecteam.optimizemaster.battery.BatteryUsageAdapter;
import com.jp.crtecteam.optimizemaster.battery.SystemToggles;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.process.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class BatterySaverPage implements BatteryLevelListener, BatteryStateListener {
    public float ratio = 0.5f;
    public BatteryUsageAdapter usageAdapter;
    public BatteryChangeReceiver batteryReceiver;
    public View rootView;
    public LinearLayout switchLayout;
    public ImageView[] switchButtons;
    public SharedPreferences prefs;
    public TypedArray itemTitles;
    public float density;
    /**
     * Read from "issaving" in init, with false when the key is absent.
     */
    public boolean saving;
    public boolean airplaneChanged = false;
    public boolean gpsChanged = false;
    /**
     * -1 lets the icon follow the system reading; 0 or 1 forces the off or on icon at the end of
     * updateSwitchIcons.
     */
    public int wifiState=-1;
    public int bluetoothState=-1;
    public int airplaneState=-1;
    public int brightnessState=0;
    public int brightnessLevel=0;
    /**
     * Set true in setupSwitches when the saved wifi or bluetooth flag disagrees with the live
     * state; nothing in this class sets it back to false.
     */
    public boolean stateMismatch = false;
    public boolean loaded = false;
    public boolean pending = false;
    public boolean firstRun = true;
    /**
     * Results of the XORs in setupSwitches: true when the saved flag and the live state differ.
     */
    public boolean bluetoothDiffers = false;
    public boolean wifiDiffers = false;
    public boolean unused = false;

    /**
     * Rebuilds the pie for a 0–100 level and animates it over 2500 ms, ending with level/10 of a
     * 10-unit circle shown green.
     */
    private void updatePieGraph(float percent) {
        // The two slices are made anew for each level, so those of the last level go first.
        ((PieGraph) rootView.findViewById(R.id.graph)).getSlices().clear();
        PieSlice levelSlice = new PieSlice();
        levelSlice.setColor(Color.parseColor("#00e676"));
        // The green slice starts at 0 and the grey at 10, so each animation grows from an all-grey
        // circle toward the goal split.
        levelSlice.setValue(0.0F);
        ((PieGraph) rootView.findViewById(R.id.graph)).addSlice(levelSlice);


        PieSlice restSlice = new PieSlice();
        restSlice.setColor(Color.parseColor("#607d8b"));
        restSlice.setValue(10.0F);

        ((PieGraph) rootView.findViewById(R.id.graph)).addSlice(restSlice);
        int sliceIndex = 0;
        for (PieSlice slice : ((PieGraph) this.rootView.findViewById(R.id.graph)).getSlices()) {

            // After the clear above there are exactly two slices, so this guard passes for both of
            // them.
            if (sliceIndex <= 1) {

                // Slices are told apart by colour: the #00e676 one gets percent/10 and the other
                // the rest of 10, e.g. 80 gives 8 and 2.
                if (slice.getColor() == Color.parseColor("#00e676")) {
                    slice.setGoalValue(percent / 10f);
                }else {
                    slice.setGoalValue(10f - (percent / 10f));
                }
                sliceIndex++;
            }}
        ((PieGraph) this.rootView.findViewById(R.id.graph)).setDuration(2500);
        ((PieGraph) this.rootView.findViewById(R.id.graph)).setInterpolator(new AccelerateDecelerateInterpolator());
        ((PieGraph) this.rootView.findViewById(R.id.graph)).animateToGoalValues();



    }


    @Override
    public void refreshBatteryLevel() {
        // "bv" falls back to 100 when it was never written, so the page shows a full battery until
        // a level is stored.
        int batteryLevel = prefs.getInt("bv", 100);
        ((TextView) rootView.findViewById(R.id.battery_percent)).setText(AppGlobals.mainActivity.getString(R.string.battery_parsent, batteryLevel));
        updatePieGraph(batteryLevel);

    }

    /**
     * Must run before any other method, since they all look views up through rootView; a failure
     * to register is swallowed so that init still runs.
     */
    public void attachView(View rootView) {
        this.rootView = rootView;
        try {
            batteryReceiver = new BatteryChangeReceiver();
            // The page takes both callbacks: state changes update the text, level changes update
            // the text and the pie.
            batteryReceiver.setStateListener(this);
            IntentFilter intentToReceiveFilter = new IntentFilter();
            intentToReceiveFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            AppGlobals.mainActivity.registerReceiver(batteryReceiver, intentToReceiveFilter);
            batteryReceiver.setLevelListener(this);
        } catch (Exception e) {

        }

        // Runs even if registration failed, so the switches and the usage list are built either
        // way.
        init();
    }

    @Override
    public void onBatteryChanged() {
        int batteryLevel = prefs.getInt("bv", 100);
        ((TextView) rootView.findViewById(R.id.battery_percent)).setText(AppGlobals.mainActivity.getString(R.string.battery_parsent, batteryLevel));

    }

    @Override
    public void onBatteryLow() {
    }


    public void init() {

        // prefs is assigned here, and setupSwitches and setupUsageList read it, so they must run
        // after this line.
        prefs = AppGlobals.mainActivity.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
        saving = prefs.getBoolean("issaving", false);
        density = AppGlobals.getDensity(AppGlobals.mainActivity);

        setupSwitches();
        updateSwitchIcons();
        // Loaded before setupUsageList, which hands these titles to the adapter.
        itemTitles = AppGlobals.mainActivity.getResources().obtainTypedArray(R.array.battery_item_list);


        setupUsageList();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * that and any other exception are ignored, so a second call does nothing.
     */
    public void unregister() {
        try {
            AppGlobals.mainActivity.unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
        }
    }


    @SuppressLint("CutPasteId")
    public void setupSwitches() {
        // Inflated with no parent so SwitchPagerAdapter can add it as the pager's only page.
        switchLayout = (LinearLayout) LayoutInflater.from(AppGlobals.mainActivity).inflate(R.layout.template_battery_switchs, null);

        List<View> template = new ArrayList<View>();
        template.add(switchLayout);

        SwitchPagerAdapter pageAdapter = new SwitchPagerAdapter(this, template);

        ViewPager viewpager = (ViewPager) rootView.findViewById(R.id.viewpager);
        viewpager.setAdapter(pageAdapter);

        // Every child is cast to ImageView; updateSwitchIcons uses indices 0–4 as wifi, bluetooth,
        // GPS, airplane and brightness, so the layout needs at least five ImageView children in
        // that order.
        switchButtons = new ImageView[switchLayout.getChildCount()];
        int i = 0;
        for (int count = switchLayout.getChildCount(); i < count; i++) {
            switchButtons[i] = (ImageView) switchLayout.getChildAt(i);
            switchButtons[i].setOnClickListener(new SwitchClickListener(this));

        }

        WifiManager wifiManager = (WifiManager) AppGlobals.mainActivity.getSystemService(Context.WIFI_SERVICE);

        // XOR of the saved flag (default false) and the live state, e.g. saved false with
        // bluetooth on gives true.
        bluetoothDiffers = prefs.getBoolean("bluetooth", false) ^ SystemToggles.isBluetoothEnabled(AppGlobals.mainActivity);
        wifiDiffers = prefs.getBoolean("wifi", false) ^ SystemToggles.isWifiEnabled(wifiManager);

        if (wifiDiffers || bluetoothDiffers) {

            stateMismatch = true;
        }

    }

    public void setupUsageList() {
        // One duration string per list row, five in all, paired with itemTitles by position.
        String[] useTime = new String[5];
        float timePerCycle = prefs.getFloat("bhv", 1f);
        int batteryLevel = prefs.getInt("bv", 100);

        // Each row passes the same stored cycle value ("bhv", default 1) and level, and differs
        // only in the third argument.
        useTime[0] = TimeFormatter.formatDuration(timePerCycle, batteryLevel, 36f, -1);
        useTime[1] = TimeFormatter.formatDuration(timePerCycle, batteryLevel, 5.1f, -1);
        useTime[2] = TimeFormatter.formatDuration(timePerCycle, batteryLevel, 6.1f, -1);
        useTime[3] = TimeFormatter.formatDuration(timePerCycle, batteryLevel, 9.1f, -1);
        useTime[4] = TimeFormatter.formatDuration(timePerCycle, batteryLevel, 4.1f, -1);

        usageAdapter = new BatteryUsageAdapter(AppGlobals.mainActivity, itemTitles, useTime);
        ((ListView) rootView.findViewById(R.id.usetime_state)).setAdapter(usageAdapter);
        // init has already set the icons, so they are set a second time during init.
        updateSwitchIcons();
    }


    /**
     * Resets the brightness and load flags, sets each icon from a system reading, then applies the
     * stored click overrides so they win over that reading.
     */
    public void updateSwitchIcons() {
        loaded = false;
        firstRun = true;
        brightnessState = 0;
        brightnessLevel = 0;

    WifiManager wifiManager = (WifiManager) AppGlobals.mainActivity.getSystemService(Context.WIFI_SERVICE);
    if(SystemToggles.isWifiEnabled(wifiManager)){
        switchButtons[0].setImageResource(R.drawable.wifi_on);
    } else {
        switchButtons[0].setImageResource(R.drawable.wifi);
    }

        // A state of 0 gives the off icon; any other value gives the on icon.
        if (SystemToggles.getBluetoothState(AppGlobals.mainActivity) == 0) {
            switchButtons[1].setImageResource(R.drawable.bluetooth);
        } else {
            switchButtons[1].setImageResource(R.drawable.bluetooth_on);
        }

		if (SystemToggles.isGpsEnabled(AppGlobals.mainActivity)) {
            switchButtons[2].setImageResource(R.drawable.gps_on);
        } else
        {
            switchButtons[2].setImageResource(R.drawable.gps);
        }

		if (SystemToggles.isAirplaneModeOn(AppGlobals.mainActivity)) {
            switchButtons[3].setImageResource(R.drawable.airpalne_on);
        } else {
            switchButtons[3].setImageResource(R.drawable.airpalne);
        }

		int brightness = SystemToggles.getBrightness(AppGlobals.mainActivity);
		// Negative means automatic. Otherwise the integer level is banded at 76.5, 127.5 and 229.5
		// (0.3, 0.5 and 0.9 of 255), which no int can equal, so 76 gives brightness0, 128 gives
		// brightness2 and 230 gives brightness3.
		if (brightness < 0) {
            switchButtons[4].setImageResource(R.drawable.brightness_a);
        } else if (brightness <= 76.5) {
            switchButtons[4].setImageResource(R.drawable.brightness0);
        } else if (brightness < 127.5 && brightness > 76.5) {
            switchButtons[4].setImageResource(R.drawable.brightness1);
        } else if (brightness >= 127.5 && brightness < 229.5) {
            switchButtons[4].setImageResource(R.drawable.brightness2);
        } else if (brightness > 229.5) {
            switchButtons[4].setImageResource(R.drawable.brightness3);
        }


        // Overrides come last, so a recent click decides the wifi, bluetooth and airplane icons
        // even if the system reading above differs.
        if (wifiState == 1) {
            switchButtons[0].setImageResource(R.drawable.wifi_on);
        } else if (wifiState == 0) {
            switchButtons[0].setImageResource(R.drawable.wifi);
        }
        if (bluetoothState == 1) {
            switchButtons[1].setImageResource(R.drawable.bluetooth_on);
        } else if (bluetoothState == 0) {
            switchButtons[1].setImageResource(R.drawable.bluetooth);
        }

        if (airplaneState == 1) {
            switchButtons[3].setImageResource(R.drawable.airpalne_on);
        } else if (airplaneState == 0) {
            switchButtons[3].setImageResource(R.drawable.airpalne);
        }
    }
}
