/*
 * Shows one two-line row per usage time, with the title at the same index from the typed array on
 * the first line and the time string on the second. Rows are recycled, so each call rewrites both
 * texts.
 */
package com.jp.crtecteam.optimizemaster.battery;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Lists the estimated usage times, each beside the title at the same index.
 */
public class BatteryUsageAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final TypedArray titles;
    private final String[] times;

    /**
     * titles must hold at least times.length entries, because getView reads both arrays at the
     * same position.
     */
    public BatteryUsageAdapter(Context context, TypedArray titles, String[] times) {
        inflater = LayoutInflater.from(context);
        this.titles = titles;
        this.times = times;
    }

    @Override
    public int getCount() {
        // The row count comes from times alone, so an empty array gives an empty list.
        return times.length;
    }

    @Override
    public Object getItem(int position) {
        return times[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the simple_list_item_2 layout, so only new rows are inflated.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(titles.getString(position));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(times[position]);
        return convertView;
    }
}
