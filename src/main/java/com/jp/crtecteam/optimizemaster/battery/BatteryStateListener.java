package com.jp.crtecteam.optimizemaster.battery;

/**
 * Told by BatteryChangeReceiver of every battery broadcast, and when the battery is low.
 */
public interface BatteryStateListener {
    void onBatteryChanged();

    void onBatteryLow();
}
