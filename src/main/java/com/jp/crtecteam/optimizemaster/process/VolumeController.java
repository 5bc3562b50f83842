/*
 * Sets the volume of one audio stream per method through AudioManager. Flags are 0, so no volume
 * panel is shown and no sound plays on change.
 */
package com.jp.crtecteam.optimizemaster.process;

import android.content.Context;
import android.media.AudioManager;

public class VolumeController {
    AudioManager audioManager;

    public VolumeController(Context context){
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The value is a step index in the stream's own range, not a percent. If a stream's maximum is
     * 7, then 7 is full volume and 0 is silent.
     */
    public void setSystemVolume( int integer ){
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, integer, 0);
    }

    public void setRingVolume( int integer ){
        audioManager.setStreamVolume(AudioManager.STREAM_RING, integer, 0);
    }

    public void setVoiceCallVolume( int integer ){
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, integer, 0);
    }

    public void setMusicVolume( int integer ){
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, integer, 0);
    }

    public void setAlarmVolume( int integer ){
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, integer, 0);
    }

    public void setNotificationVolume( int integer ){
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, integer, 0);
    }
}
