/*
 * Binds each CheckItem in the list given to the constructor to a history row that shows its icon,
 * its name and a checkbox. Rows are reused through a holder kept as the view's tag, and each bind
 * installs a new CheckedChangeListener for the row's current item.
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
import com.jp.crtecteam.optimizemaster.model.CheckItem;

import java.util.List;

/**
 * Adapter class for displaying the history entries
 */
class HistoryAdapter extends ArrayAdapter {

    final HistoryController owner;
    private LayoutInflater inflater;

    public HistoryAdapter(HistoryController historyController, Context context, @SuppressWarnings("rawtypes") List objects) {
        super(context, 0, objects);
        owner = historyController;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;

        if(convertView == null) {
            convertView = inflater.inflate(R.layout.listdata_history, null);
            /* Create ViewHolder */
            holder = new AppViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.historyicon);
            holder.name = (TextView) convertView.findViewById(R.id.historyname);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }

        CheckItem item = (CheckItem) getItem(position);
        /* Update data */
        try {
            holder.name.setText(item.name);
            holder.icon.setImageDrawable(item.icon);
        } catch (IndexOutOfBoundsException | IllegalStateException e) {
            // If reading the item fails, the row falls back to the literal text "name".
            holder.name.setText("name");
        }

        // The listener is replaced on every bind, because a recycled row would otherwise keep the
        // listener of the item it showed before.
        holder.checkBox.setOncheckListener(new CheckedChangeListener(this, item));
        // The checkbox state is restored from the item, since a recycled view may still show
        // another item's state.
        holder.checkBox.setChecked(item.checked);

        return convertView;
    }
}
