/*
 * Applies a volume slider move to the matching audio stream through VolumeController, with the
 * stream chosen by the row position that VolumeAdapter gave it. For media, call and alarm rows it
 * also stores the value under the key for the current ringer mode. VolumeAdapter and
 * VolumeSettings.loadModeVolumes use that stored value to restore the volume when the mode is
 * chosen again.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.media.AudioManager;

import com.gc.materialdesign.views.Slider;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.process.VolumeController;

class VolumeChangeListener implements Slider.OnValueChangedListener {

    final VolumeAdapter adapter;
    private final int row;
    private final AudioManager audioManager;
    private final VolumeViewHolder holder;

    VolumeChangeListener(VolumeAdapter volumeadapter, final int row, AudioManager audio, VolumeViewHolder holder) {

        this.adapter = volumeadapter;
        this.row = row;
        this.audioManager = audio;
        this.holder = holder;
    }

    @Override
    public void onValueChanged(int value)
    {
        // The volume is read back from the holder's slider rather than from the value argument.
        VolumeController c = new VolumeController(AppGlobals.mainActivity);
        switch (row) {
            case 0:
                // Any move of the ringer slider first switches the phone to normal ringer mode if
                // it is in silent or vibrate.
                if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                }
                c.setRingVolume(this.holder.slider.getValue());
                break;
            case 1:
                c.setNotificationVolume(this.holder.slider.getValue());
                break;
            case 2:
                c.setMusicVolume(this.holder.slider.getValue());
                // The key choice mirrors VolumeAdapter: ringerState 1 saves mediaNormal, 2 saves
                // mediaSilent and anything else saves mediaVibrate. In silent mode, for example, a
                // slider at 6 sets music to 6 and stores mediaSilent = 6.
                if (adapter.owner.ringerState == 1) {
                    adapter.owner.setVolumePref("mediaNormal", this.holder.slider.getValue());
                } else if (adapter.owner.ringerState == 2) {
                    adapter.owner.setVolumePref("mediaSilent", this.holder.slider.getValue());
                } else {
                    adapter.owner.setVolumePref("mediaVibrate", this.holder.slider.getValue());
                }
                break;
            case 3:
                c.setVoiceCallVolume(this.holder.slider.getValue());
                if (adapter.owner.ringerState == 1) {
                    adapter.owner.setVolumePref("callNormal", this.holder.slider.getValue());
                } else if (adapter.owner.ringerState == 2) {
                    adapter.owner.setVolumePref("callSilent", this.holder.slider.getValue());
                } else {
                    adapter.owner.setVolumePref("callVibrate", this.holder.slider.getValue());
                }
                break;
            case 4:
                c.setAlarmVolume(this.holder.slider.getValue());
                if (adapter.owner.ringerState == 1) {
                    adapter.owner.setVolumePref("alarmNormal", this.holder.slider.getValue());
                } else if (adapter.owner.ringerState == 2) {
                    adapter.owner.setVolumePref("alarmSlient", this.holder.slider.getValue());
                } else {
                    adapter.owner.setVolumePref("alarmVibrate", this.holder.slider.getValue());
                }

                break;
            case 5:

                // Rows 0, 1 and 5 only set the stream; no per-mode value is stored for them.
                c.setSystemVolume(this.holder.slider.getValue());
                break;
            default:
                break;
        }

    }
}
