/*
 * Receives volume and ringer-mode broadcasts for VolumeSettings and turns the current ringer mode
 * into ringerState (1 normal, 2 silent, 3 anything else). It then redraws the volume rows so they
 * show that mode's values.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.jp.crtecteam.optimizemaster.global.AppGlobals;

class VolumeReceiver extends BroadcastReceiver {

    final VolumeSettings owner;

    VolumeReceiver(VolumeSettings volumesettings) {
        owner = volumesettings;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AudioManager audio = (AudioManager) AppGlobals.mainActivity.getSystemService(Context.AUDIO_SERVICE);
        if (audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            owner.ringerState = 1;
        } else if (audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            owner.ringerState = 2;
        } else {
            owner.ringerState = 3;
        }
        // The redraw comes after ringerState is set, since VolumeAdapter picks each row's stored
        // key from it.
        owner.adapter.notifyDataSetChanged();
    }
}
