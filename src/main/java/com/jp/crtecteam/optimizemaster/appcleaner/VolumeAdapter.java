/*
 * Builds the six rows of the volume screen (ringer, notification, media, call, alarm and system,
 * in that order by position), each with an icon, name, slider and level text. Rows 0, 1 and 5 show
 * the live stream volume. Rows 2 to 4 show the value stored for the current ringer mode and fall
 * back to the live volume when nothing is stored. The row count comes from VolumeSettings.items
 * and the mode from its ringerState, and every slider gets a VolumeChangeListener that writes
 * changes back.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.Slider;
import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;

class VolumeAdapter extends BaseAdapter {

    /**
     * Source of items, ringerState, the stream maximums and the stored per-mode volumes.
     */
    final VolumeSettings owner;

    VolumeAdapter(VolumeSettings volumesettings) {

        owner = volumesettings;
    }

    @Override
    public int getCount() {

        return owner.items.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; nothing here uses ids to tell rows apart.
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row and holder are inflated on every call and convertView is not reused, so each
        // redraw, such as after notifyDataSetChanged, rebuilds the slider and its listener from
        // current values.
        AudioManager audio = (AudioManager) AppGlobals.mainActivity.getSystemService(Context.AUDIO_SERVICE);
        inflater = LayoutInflater.from(AppGlobals.mainActivity);
        View row = inflater.inflate(R.layout.listdata_volume, null);
        VolumeViewHolder holder = new VolumeViewHolder(this);
        holder.iconView = (ImageView) row.findViewById(R.id.soundIcon);
        holder.slider = (Slider) row.findViewById(R.id.soundSeekBar);
        // Media and call rows use their own stream maximum; rows 0, 1, 4 and 5 all use the alarm
        // stream maximum.
        if (position == 2)
            holder.slider.setMax(owner.maxMediaVolume);
        else if (position == 3)
            holder.slider.setMax(owner.maxCallVolume);
        else
            holder.slider.setMax(owner.maxAlarmVolume);
        // In vibrate mode (state 3) the icon is shown disabled.
        if (owner.ringerState == 3)
            holder.iconView.setEnabled(false);
        switch (position) {
            case 0:

                holder.slider.setValue(audio.getStreamVolume(AudioManager.STREAM_RING));
                holder.iconView.setImageResource(R.drawable.volume_ringer);
                holder.nameView = (TextView) row.findViewById(R.id.soundName);
                holder.nameView.setText(AppGlobals.mainActivity.getString(R.string.volume_name_ringer));
                // The level text divides by a fixed 7 rather than the slider maximum, so a ring
                // volume of 5 reads 5/7 whatever the slider's maximum is.
                int value = audio.getStreamVolume(AudioManager.STREAM_RING);
                holder.levelView = (TextView) row.findViewById(R.id.soundLevel);
                holder.levelView.setText(value + "/7");

                break;
            case 1:

                holder.iconView.setImageResource(R.drawable.volume_notification);
                holder.slider.setValue(audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
                holder.nameView = (TextView) row.findViewById(R.id.soundName);
                holder.nameView.setText(AppGlobals.mainActivity.getString(R.string.volume_name_noti));

                int value1 = audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                holder.levelView = (TextView) row.findViewById(R.id.soundLevel);
                holder.levelView.setText(value1 + "/7");
                break;
            case 2:
                // The stored key depends on ringerState: 1 reads mediaNormal, 2 reads mediaSilent
                // and anything else reads mediaVibrate. With no stored value the current music
                // volume is shown, so a volume of 9 in silent mode with nothing saved reads 9/15.
                int value2 = -1;

                if (owner.ringerState == 1)
                    value2 = owner.getVolumePref("mediaNormal", audio.getStreamVolume(AudioManager.STREAM_MUSIC));
                else if (owner.ringerState == 2)
                    value2 = owner.getVolumePref("mediaSilent", audio.getStreamVolume(AudioManager.STREAM_MUSIC));
                else
                    value2 = owner.getVolumePref("mediaVibrate", audio.getStreamVolume(AudioManager.STREAM_MUSIC));
                holder.slider.setValue(value2);
                holder.iconView.setImageResource(R.drawable.volume_media);
                holder.nameView = (TextView) row.findViewById(R.id.soundName);
                holder.nameView.setText(AppGlobals.mainActivity.getString(R.string.volume_name_media));
                holder.levelView = (TextView) row.findViewById(R.id.soundLevel);
                holder.levelView.setText(value2 + "/15");
                break;
            case 3:

                int value3 = -1;
                // Same per-mode lookup for the voice call stream; its level text uses a fixed 5.
                if (owner.ringerState == 1)
                    value3 = owner.getVolumePref("callNormal", audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
                else if (owner.ringerState == 2)
                    value3 = owner.getVolumePref("callSilent", audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
                else
                    value3 = owner.getVolumePref("callVibrate", audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
                holder.slider.setValue(value3);
                holder.iconView.setImageResource(R.drawable.volume_call);

                holder.nameView = (TextView) row.findViewById(R.id.soundName);
                holder.nameView.setText(AppGlobals.mainActivity.getString(R.string.volume_name_call));
                holder.levelView = (TextView) row.findViewById(R.id.soundLevel);
                holder.levelView.setText(value3 + "/5");

                break;
            case 4:
                int value4 = -1;
                // The silent-mode key is spelled alarmSlient, and VolumeChangeListener and
                // VolumeSettings use that same spelling, so renaming it in only one place would
                // stop the stored alarm volumes from being found.
                if (owner.ringerState == 1)
                    value4 = owner.getVolumePref("alarmNormal", audio.getStreamVolume(AudioManager.STREAM_ALARM));
                else if (owner.ringerState == 2)
                    value4 = owner.getVolumePref("alarmSlient", audio.getStreamVolume(AudioManager.STREAM_ALARM));
                else
                    value4 = owner.getVolumePref("alarmVibrate", audio.getStreamVolume(AudioManager.STREAM_ALARM));
                holder.slider.setValue(value4);
                holder.iconView.setImageResource(R.drawable.volume_alarm);
                holder.nameView = (TextView) row.findViewById(R.id.soundName);
                holder.nameView.setText(AppGlobals.mainActivity.getString(R.string.volume_name_alarm));
                holder.levelView = (TextView) row.findViewById(R.id.soundLevel);
                holder.levelView.setText(value4 + "/7");

                break;
            case 5:
                // The system row, like rows 0 and 1, shows the live volume and is not stored per
                // mode.
                holder.slider.setValue(audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
                holder.iconView.setImageResource(R.drawable.volume_device_normal);
                holder.nameView = (TextView) row.findViewById(R.id.soundName);
                holder.nameView.setText(AppGlobals.mainActivity.getString(R.string.volume_name_system));
                int value5 = audio.getStreamVolume(AudioManager.STREAM_SYSTEM);
                holder.levelView = (TextView) row.findViewById(R.id.soundLevel);
                holder.levelView.setText(value5 + "/7");
                break;
        }
        // The listener keeps this row's position and holder so it knows which stream to set and
        // can read the slider's current value.
        holder.slider.setOnValueChangedListener(new VolumeChangeListener(this, position, audio, holder));
        return row;
    }

    private LayoutInflater inflater;
}
