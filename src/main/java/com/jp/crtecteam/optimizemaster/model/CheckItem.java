package com.jp.crtecteam.optimizemaster.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One kind of history on the history page, with its icon and whether it is checked for clearing.
 */
public class CheckItem {
    public Drawable icon;
    public String name;
    public boolean checked;

    public CheckItem(Context context, Drawable icon, String name, boolean checked) {
        this.icon = icon;
        this.name = name;
        this.checked = checked;
    }
}
