/*
 * Renders each AppInfo of the app cleaner list as a row with icon, name, size, update text and a
 * check box, reusing row views through a CacheItemHolder kept in the view tag. The size text comes
 * from the activity's appSizes list by row position, not from the AppInfo. The check box writes
 * its state back into the AppInfo through an AppCheckListener, and UninstallClickListener later
 * reads that state.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.CheckBox;
import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.model.AppInfo;

import java.util.List;

class AppAdapter extends ArrayAdapter {

    /**
     * Gives getView access to appSizes, which lives on the activity rather than in the adapter's
     * items.
     */
    final AppCacheActivity activity;

    public AppAdapter(AppCacheActivity appcacheactivity, Context context, List res) {
        super(context, 0, res);
        activity = appcacheactivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(final int pos, View convertView, ViewGroup parent) {
        CacheItemHolder holder;
        // A new row is inflated and its child views looked up only once; recycled rows get the
        // same holder back from the tag, which saves repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listdata_app, null);
            holder = new CacheItemHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.appIcon);
            holder.nameView = (TextView) convertView.findViewById(R.id.appName);
            holder.sizeView = (TextView) convertView.findViewById(R.id.appSize);
            holder.descView = (TextView) convertView.findViewById(R.id.appUpdate);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.appCheck);
            convertView.setTag(holder);
        } else {
            holder = (CacheItemHolder) convertView.getTag();
        }
        AppInfo item = (AppInfo) getItem(pos);
        try {
            holder.icon.setImageDrawable(item.icon);
            holder.nameView.setText(item.name);
            // Size comes from activity.appSizes at the same position, a list separate from the
            // AppInfo items. If it is shorter, the catch below shows placeholders.
            holder.sizeView.setText(AppGlobals.formatSize(String.valueOf(activity.appSizes.get(pos))));
            holder.descView.setText(item.updateInfo);
        } catch (IndexOutOfBoundsException e) {
            // Placeholders let the row still be drawn when a lookup fails, for example when
            // appSizes holds 3 entries and row 5 is bound.
            holder.nameView.setText("name");
            holder.sizeView.setText("0.00KB");
            holder.descView.setText("");
        } catch (IllegalStateException e) {
            holder.nameView.setText("name");
            holder.sizeView.setText("0.00KB");
            holder.descView.setText("");
        }
        // A fresh listener is attached on every bind so that a recycled check box updates this
        // row's AppInfo, not the one it showed before.
        holder.checkBox.setOncheckListener(new AppCheckListener(this, item));
        holder.checkBox.setChecked(item.checked);
        return convertView;
    }

    private LayoutInflater inflater;
}
