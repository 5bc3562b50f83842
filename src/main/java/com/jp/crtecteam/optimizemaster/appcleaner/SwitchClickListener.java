/*
 * One listener serves all five switch icons and finds the clicked one by identity in
 * owner.switchButtons. Wifi and bluetooth are toggled directly, GPS opens the location settings,
 * airplane mode is toggled or falls back to its settings screen, and brightness steps up by 64.
 * Each branch ends by refreshing the icons.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import com.jp.crtecteam.optimizemaster.battery.SystemToggles;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;

class SwitchClickListener implements View.OnClickListener {
    final BatterySaverPage owner;

    SwitchClickListener(BatterySaverPage batterySaverPage) {
        this.owner = batterySaverPage;
    }

    @Override
    public void onClick(View v) {

        if (v == owner.switchButtons[0]) {
            //WIFI
            WifiManager wifiManager = (WifiManager) AppGlobals.mainActivity.getSystemService(Context.WIFI_SERVICE);
            boolean wifiEnabled = SystemToggles.isWifiEnabled(wifiManager);
            SystemToggles.setWifiEnabled(wifiManager,!wifiEnabled);
            // The override comes from the reading before the toggle, so the icon shows the
            // requested state whatever isWifiEnabled reports during the change.
            if(wifiEnabled){
                owner.wifiState = 0;
            } else {
                owner.wifiState = 1;
            }
            owner.updateSwitchIcons();

        } else if (v == owner.switchButtons[1]) {
            // BLUETOOTH
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter returns null on devices without bluetooth, so there the click only
            // refreshes the icons.
            if (adapter != null) {
                if (!adapter.isEnabled()) {
                    adapter.enable();
                } else {
                    adapter.disable();
                }
            }
            owner.updateSwitchIcons();
        }

		if (v == owner.switchButtons[2]) {
            // GPS
            AppGlobals.mainActivity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            owner.updateSwitchIcons();
        }

		if (v == owner.switchButtons[3]) {
            // AIR-PLANE
            try {
                boolean airplaneEnabled = SystemToggles.isAirplaneModeOn(AppGlobals.mainActivity.getBaseContext());
				SystemToggles.setAirplaneMode(AppGlobals.mainActivity.getBaseContext(), !airplaneEnabled);
			} catch (SecurityException e) {
                // When the direct toggle throws SecurityException, the user is sent to the
                // airplane mode settings instead.
                AppGlobals.mainActivity.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));

            }

            // -1 clears the override, so the airplane icon follows the system reading.
            owner.airplaneState =-1;
            owner.updateSwitchIcons();

        }

		if (v == owner.switchButtons[4]) {
            // Brightness: step up, past the maximum switch to automatic
			int brightness = SystemToggles.getBrightness(AppGlobals.mainActivity.getBaseContext());
			// Each click adds 64; past 255 the value becomes -1, e.g. 192 becomes 256 and then -1,
			// which updateSwitchIcons shows with the automatic icon.
			brightness = brightness + 64;
			if (brightness > 255)
				brightness = -1;


            SystemToggles.setBrightness(AppGlobals.mainActivity, brightness);

            owner.updateSwitchIcons();

		}
    }
}
