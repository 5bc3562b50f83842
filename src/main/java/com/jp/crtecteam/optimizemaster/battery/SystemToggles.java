/*
 * Static helpers over the platform managers and settings. Each reader asks the system for the
 * current state and each writer changes it directly, so callers keep no state of their own.
 * Bluetooth is reported both as a boolean and as 0 or 1. Brightness uses -1 for automatic mode
 * both when read and when written, so a value from getBrightness can be passed straight back to
 * setBrightness.
 */
package com.jp.crtecteam.optimizemaster.battery;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Reads and switches wifi, bluetooth, gps, airplane mode and screen brightness.
 */
public class SystemToggles {

    public static boolean isWifiEnabled(WifiManager wifiManager) {
        return wifiManager.isWifiEnabled();
    }

    public static void setWifiEnabled(WifiManager wifiManager, boolean enabled) {
        wifiManager.setWifiEnabled(enabled);
    }

    public static boolean isBluetoothEnabled(Context context) {
        // getDefaultAdapter returns null on a device without bluetooth, and that case reads as
        // off.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 0 when bluetooth is off or missing, 1 when it is on.
     */
    public static int getBluetoothState(Context context) {
        return isBluetoothEnabled(context) ? 1 : 0;
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isAirplaneModeOn(Context context) {
        // A missing setting counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Throws SecurityException where the app may not write the setting.
     */
    public static void setAirplaneMode(Context context, boolean on) {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
        // After the setting is written, an ACTION_AIRPLANE_MODE_CHANGED broadcast with a state
        // extra tells receivers about the change.
        Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intent.putExtra("state", on);
        context.sendBroadcast(intent);
    }

    /**
     * The screen brightness from 0 to 255, or -1 in automatic mode.
     */
    public static int getBrightness(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // A missing mode is read as manual and a missing level as 255, so a device with no stored
        // values reports full brightness. In automatic mode the stored level is not read at all.
        if (Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            return -1;
        }
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /**
     * A negative brightness sets automatic mode; 0 to 255 sets manual mode at that level.
     */
    public static void setBrightness(Context context, int brightness) {
        ContentResolver resolver = context.getContentResolver();
        if (brightness < 0) {
            // Only the mode is written here, and the stored level is left as it was.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } else {
            // The mode is written before the level, so a call with 127 ends with manual mode at
            // level 127.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        }
    }
}
