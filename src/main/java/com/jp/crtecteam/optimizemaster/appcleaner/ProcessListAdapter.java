/*
 * Adapter for the process list that reads rows straight from owner.processList, which its
 * constructor fills from ProcessListBuilder. Because every method goes through that field,
 * replacing owner.processList and calling notifyDataSetChanged is enough to show a new list.
 * getView reuses rows through ProcessViewHolder, shows each process's icon, label, CPU figure and
 * memory in MB, and mirrors its selected flag in a check box.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.CheckBox;
import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.model.ProcessItem;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.process.ProcessListBuilder;

import java.text.DecimalFormat;

class ProcessListAdapter extends BaseAdapter {
	final ProcessManager owner;

	private Context context;

	public ProcessListBuilder dataSource;

	private LayoutInflater inflater;
	private DecimalFormat sizeFormat = new DecimalFormat("0.00");

	public ProcessListAdapter(ProcessManager processManager, Context context) {
		this.owner = processManager;
		this.context = context;
		inflater = LayoutInflater.from(context);
		dataSource = new ProcessListBuilder(context);
		// The list is loaded here, so constructing the adapter does the loading work;
		// LoadProcessTask builds it off the thread that owns the views.
		owner.processList = dataSource.loadItems();
	}

	public int getCount() {
		return owner.processList.size();
	}

	public Object getItem(int position) {
		return owner.processList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ProcessViewHolder holder;
		// Inflates and caches views only for a new row; a recycled row takes its holder from the
		// tag.
		if (convertView == null) {
			holder = new ProcessViewHolder(this);
			convertView = inflater.inflate(R.layout.listdata_process, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.icon);
			holder.name = (TextView)convertView.findViewById(R.id.applicationname);
			holder.info = (TextView)convertView.findViewById(R.id.processinfo);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		}else {
			holder = (ProcessViewHolder)convertView.getTag();
		}

		// The tag lets IconLoadCallback find this icon later; it is set on every bind so a
		// recycled row carries its current package.
		holder.icon.setTag(((ProcessItem) owner.processList.get(position)).getPackageName());
		Drawable drawable = owner.iconCache.loadIcon(((ProcessItem) owner.processList.get(position)).getPackageName(), new IconLoadCallback(this, parent));
		// When the cache returns null, the system default activity icon is shown.
		if(drawable ==null) {
			holder.icon.setImageDrawable(AppGlobals.mainActivity.getPackageManager().getDefaultActivityIcon());
		}
		else {
			holder.icon.setImageDrawable(drawable);
		}
		holder.name.setText(((ProcessItem) owner.processList.get(position)).getLabel());
		String template = context.getString(R.string.process_memory_info);
		// Bytes to MB with two decimals, e.g. 1572864 bytes gives 1.50MB.
		double value = ((ProcessItem) owner.processList.get(position)).getMemoryBytes() / 1048576.0;
		holder.info.setText(String.format(template, ((ProcessItem) owner.processList.get(position)).getCpuPercent(), sizeFormat.format(value)+"MB"));
		holder.checkBox.setChecked(((ProcessItem) owner.processList.get(position)).isSelected());
		// The check box takes no focus or clicks, so taps reach the ListView item listener
		// instead.
		holder.checkBox.setFocusable(false);
		holder.checkBox.clearFocus();
		holder.checkBox.setSelected(false);
		holder.checkBox.setClickable(false);
		return convertView;
	}
}
