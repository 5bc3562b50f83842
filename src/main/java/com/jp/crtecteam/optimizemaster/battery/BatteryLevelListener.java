package com.jp.crtecteam.optimizemaster.battery;

/**
 * Told by BatteryChangeReceiver when the battery level percent changes.
 */
public interface BatteryLevelListener {
    void refreshBatteryLevel();
}
