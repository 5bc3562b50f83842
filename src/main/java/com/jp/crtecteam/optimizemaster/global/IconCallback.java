/*
 * Receives an icon once its background load finishes, together with the package it belongs to.
 */
package com.jp.crtecteam.optimizemaster.global;

import android.graphics.drawable.Drawable;

public interface IconCallback {
    void onIconLoaded(Drawable icon, String packageName);
}
