package com.jp.crtecteam.optimizemaster.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Receives BATTERY_CHANGED. It stores the level percent as "bv" in the "batterysave" preferences,
 * then tells the level listener when that percent differs from the one it was last told, and the
 * state listener on every broadcast. The listeners are told from a post to the main thread, so a
 * sticky broadcast delivered while registering reaches them once the registering code has set up.
 */
public class BatteryChangeReceiver extends BroadcastReceiver {
    private BatteryLevelListener levelListener;
    private BatteryStateListener stateListener;
    private int lastLevel = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setLevelListener(BatteryLevelListener listener) {
        levelListener = listener;
    }

    public void setStateListener(BatteryStateListener listener) {
        stateListener = listener;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        // For example level 37 of scale 50 is stored as 74.
        final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        context.getSharedPreferences("batterysave", Context.MODE_PRIVATE).edit().putInt("bv", level).commit();
        handler.post(new Runnable() {
            @Override
            public void run() {
                tellListeners(level, intent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false));
            }
        });
    }

    private void tellListeners(int level, boolean low) {
        if (levelListener != null && level != lastLevel) {
            lastLevel = level;
            levelListener.refreshBatteryLevel();
        }
        if (stateListener != null) {
            stateListener.onBatteryChanged();
            if (low) {
                stateListener.onBatteryLow();
            }
        }
    }
}
