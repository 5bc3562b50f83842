/*
 * Drives the volume screen: setView stores the root view and calls setup, which builds the six-row
 * VolumeAdapter, reads the media, call and alarm maximums, registers VolumeReceiver and wires the
 * normal, silent and vibrate buttons. ringerState is shared with VolumeAdapter,
 * VolumeChangeListener and VolumeReceiver and decides which stored volumes are shown and saved.
 * Choosing a mode switches the ringer, restores the volumes stored for that mode and applies
 * stored vibrate settings. Each stored value lives in its own SharedPreferences file named after
 * its key.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.process.VolumeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumeSettings implements View.OnClickListener {

	/**
	 * Must be set through setView before setup runs, since setup and updateRingerIcons look up
	 * child views in it.
	 */
	public View view = null;
	/**
	 * Only the size matters to VolumeAdapter: six entries give six rows.
	 */
	List items;
	VolumeAdapter adapter;
	private AudioManager audioManager;
	int maxMediaVolume;
	int maxCallVolume;
	int maxAlarmVolume;
	/**
	 * 1 normal, 2 silent, 3 vibrate; set by updateRingerIcons and VolumeReceiver.
	 */
	int ringerState = 1;
	private final int ringerRow = 0;
	private final int notificationRow = 1;
	private final int mediaRow = 2;
	private final int callRow = 3;
	private final int alarmRow = 4;
	private final int systemRow = 5;
	private BroadcastReceiver volumeReceiver = new VolumeReceiver(this);

	// Applies the volumes stored for the given mode (1 normal, 2 silent, 3 vibrate)
	private void loadModeVolumes(int mode, AudioManager audio) {

		// Each stored value falls back to the stream's current volume, so a mode with nothing
		// saved leaves that stream unchanged.
		VolumeController c = new VolumeController(AppGlobals.mainActivity);
		if (mode == 1) {
			c.setAlarmVolume(getVolumePref("alarmNormal",audio.getStreamVolume(AudioManager.STREAM_ALARM)));
			c.setVoiceCallVolume(getVolumePref("callNormal",audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL)));
			c.setMusicVolume(getVolumePref("mediaNormal",audio.getStreamVolume(AudioManager.STREAM_MUSIC)));
		} else if (mode == 2) {
			c.setAlarmVolume(getVolumePref("alarmSlient",audio.getStreamVolume(AudioManager.STREAM_ALARM)));
			c.setVoiceCallVolume(getVolumePref("callSilent",audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL)));
			c.setMusicVolume(getVolumePref("mediaSilent",audio.getStreamVolume(AudioManager.STREAM_MUSIC)));
		} else {
			c.setAlarmVolume(getVolumePref("alarmVibrate",audio.getStreamVolume(AudioManager.STREAM_ALARM)));
			c.setVoiceCallVolume(getVolumePref("callVibrate",audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL)));
			c.setMusicVolume(getVolumePref("mediaVibrate",audio.getStreamVolume(AudioManager.STREAM_MUSIC)));
		}

	}

	/**
	 * Reads the ringer and notification vibrate settings stored under keys r and n, falls back to
	 * the given defaults, and applies them. The vibrate button passes 1,
	 * AudioManager.VIBRATE_SETTING_ON, as both defaults; the other two buttons pass the current
	 * settings, so nothing changes when nothing is stored.
	 */
	private void applyVibrateSettings(String r, String n, int rdefault, int ndefault) {
		int rvalue = getVolumePref(r, rdefault);
		int nvalue = getVolumePref(n, ndefault);
		AudioManager audio = (AudioManager) AppGlobals.mainActivity.getSystemService(Context.AUDIO_SERVICE);
		audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, rvalue);
		audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, nvalue);
	}

	private void initRows() {
		items = new ArrayList();

		// One map is added six times, so all items refer to the same object; VolumeAdapter does
		// not read its contents.
		Map data = new HashMap();

		for (int i = 0; i < 6; i++) {
			data.put("mSoundIcon",R.id.soundIcon);
			data.put("mSoundName",R.id.soundName);
			data.put("mSoundSeek",R.id.soundSeekBar);
			data.put("mSoundLevel",R.id.soundLevel);
			items.add(data);
		}
	}

	public int getVolumePref(String vol, int def) {
		// Each key is its own preferences file holding one int under that same key; callSilent,
		// for example, is read from file callSilent, key callSilent.
		SharedPreferences p = AppGlobals.mainActivity.getSharedPreferences(vol, Context.MODE_PRIVATE);
		int v = p.getInt(vol, def);
		return v;
	}

	public void setup() {
		// items must exist before the adapter is attached, because VolumeAdapter.getCount reads
		// its size.
		initRows();
		audioManager = (AudioManager) AppGlobals.mainActivity.getSystemService(Context.AUDIO_SERVICE);
		adapter = new VolumeAdapter(VolumeSettings.this);

		ListView listview = (ListView) view.findViewById(R.id.soundList);

		listview.setAdapter(adapter);

		// Init the max values
		this.maxMediaVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		this.maxCallVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
		this.maxAlarmVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
		// Listen for volume and ringer mode changes

		AppGlobals.mainActivity.registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
		// The same receiver is registered for both actions, so volume changes and ringer-mode
		// changes both refresh ringerState and the rows.
		AppGlobals.mainActivity.registerReceiver(volumeReceiver, new IntentFilter("android.media.RINGER_MODE_CHANGED"));
		((ImageView) view.findViewById(R.id.soundNormal)).setOnClickListener(this);
		((ImageView) view.findViewById(R.id.soundSilent)).setOnClickListener(this);
		((ImageView) view.findViewById(R.id.soundVibrate)).setOnClickListener(this);

		// Paints the mode buttons and sets ringerState from the device's current ringer mode
		// before the user touches anything.
		updateRingerIcons(audioManager.getRingerMode());
	}

	/**
	 * Highlights the button for the given mode (alpha 0 filter) and dims the other two (alpha 125
	 * white). Any mode other than normal or silent is treated as vibrate, state 3.
	 */
	public void updateRingerIcons(int mode) {

		if (mode == AudioManager.RINGER_MODE_NORMAL) {
			// ringerState changes here alongside the icons; the rows show it only after the next
			// redraw.
			this.ringerState = 1;
			((ImageView) view.findViewById(R.id.soundNormal)).setImageResource(R.drawable.volume_normal);
			((ImageView) view.findViewById(R.id.soundNormal)).setColorFilter(Color.argb(0, 255, 255, 255));

			((ImageView) view.findViewById(R.id.soundVibrate)).setImageResource(R.drawable.volume_vibration);
			((ImageView) view.findViewById(R.id.soundVibrate)).setColorFilter(Color.argb(125, 255, 255, 255));

			((ImageView) view.findViewById(R.id.soundSilent)).setImageResource(R.drawable.volume_silent);
			((ImageView) view.findViewById(R.id.soundSilent)).setColorFilter(Color.argb(125, 255, 255, 255));
		}

		else if (mode == AudioManager.RINGER_MODE_SILENT) {
			this.ringerState = 2;
			((ImageView) view.findViewById(R.id.soundSilent)).setImageResource(R.drawable.volume_silent);
			((ImageView) view.findViewById(R.id.soundSilent)).setColorFilter(Color.argb(0, 255, 255, 255));

			((ImageView) view.findViewById(R.id.soundNormal)).setImageResource(R.drawable.volume_normal);
			((ImageView) view.findViewById(R.id.soundNormal)).setColorFilter(Color.argb(125, 255, 255, 255));

			((ImageView) view.findViewById(R.id.soundVibrate)).setImageResource(R.drawable.volume_vibration);
			((ImageView) view.findViewById(R.id.soundVibrate)).setColorFilter(Color.argb(125, 255, 255, 255));

		} else {
			this.ringerState = 3;
			((ImageView) view.findViewById(R.id.soundVibrate)).setImageResource(R.drawable.volume_vibration);
			((ImageView) view.findViewById(R.id.soundVibrate)).setColorFilter(Color.argb(0, 255, 255, 255));

			((ImageView) view.findViewById(R.id.soundNormal)).setImageResource(R.drawable.volume_normal);
			((ImageView) view.findViewById(R.id.soundNormal)).setColorFilter(Color.argb(125, 255, 255, 255));

			((ImageView) view.findViewById(R.id.soundSilent)).setImageResource(R.drawable.volume_silent);
			((ImageView) view.findViewById(R.id.soundSilent)).setColorFilter(Color.argb(125, 255, 255, 255));

		}

	}

	public void setView(View v) {
		view = v;
		setup();
	}

	public void unregister() {
		try {
			// unregisterReceiver drops both registrations made in setup; the exception thrown when
			// the receiver is not registered is ignored, so a second call simply returns.
			AppGlobals.mainActivity.unregisterReceiver(volumeReceiver);
		} catch (Exception e) {
		}
	}

	public void setVolumePref(String vol, int value) {
		SharedPreferences p = AppGlobals.mainActivity.getSharedPreferences(vol, Context.MODE_PRIVATE);
		// commit saves before returning; its boolean result is not checked.
		p.edit().putInt(vol, value).commit();
	}

	@Override
	public void onClick(View v) {
		// Stays empty if the clicked view is none of the three mode buttons, and that empty string
		// is then saved.
		String s = "";
		AudioManager audio = (AudioManager) AppGlobals.mainActivity.getSystemService(Context.AUDIO_SERVICE);
		if (v.getId() == R.id.soundNormal) {
			audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			// updateRingerIcons sets ringerState before notifyDataSetChanged, so the redrawn
			// media, call and alarm rows read the new mode's keys.
			updateRingerIcons(AudioManager.RINGER_MODE_NORMAL);
			adapter.notifyDataSetChanged();
			this.loadModeVolumes(1, audio);
			applyVibrateSettings("nvr", "nvn", audio.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER), audio.getVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION));
			s = "mediaNormal";

		} else if (v.getId() == R.id.soundSilent) {
			audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			updateRingerIcons(AudioManager.RINGER_MODE_SILENT);
			adapter.notifyDataSetChanged();
			this.loadModeVolumes(2, audio);
			applyVibrateSettings("svr", "svn", audio.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER), audio.getVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION));
			s = "mediaSilent";
		} else if (v.getId() == R.id.soundVibrate) {
			audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
			updateRingerIcons(AudioManager.RINGER_MODE_VIBRATE);
			adapter.notifyDataSetChanged();
			this.loadModeVolumes(3, audio);
			applyVibrateSettings("vvr", "vvn", 1, 1);
			s = "mediaVibrate";
		}
		// The chosen mode's media key is saved under VOLUME_SOUND_PREF_KEY in the pref file,
		// separate from the per-key volume files.
		SharedPreferences prefs = AppGlobals.mainActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("VOLUME_SOUND_PREF_KEY", s);
		editor.commit();
	}
}
