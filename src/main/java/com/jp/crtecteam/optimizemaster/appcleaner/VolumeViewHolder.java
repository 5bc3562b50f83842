/*
 * Holds one volume row's icon, name, slider and level views; VolumeChangeListener reads the slider
 * through it.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.Slider;

class VolumeViewHolder {

    ImageView iconView;
    TextView nameView;
    Slider slider;
    TextView levelView;
    final VolumeAdapter owner;

    VolumeViewHolder(VolumeAdapter volumeadapter) {

        owner = volumeadapter;

    }
}
