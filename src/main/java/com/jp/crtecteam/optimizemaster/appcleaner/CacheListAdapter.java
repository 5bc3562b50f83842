/*
 * Feeds a list view from the shared CacheEntryStore. The row count and each row's icon, name and
 * formatted cache size are read from the store on every call, so rows reflect whatever the scan
 * has added so far. getTotalCacheSize sums the same entries. Rows are inflated once and then
 * reused through a CacheViewHolder stored as the view's tag.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.process.CacheEntryStore;

class CacheListAdapter extends BaseAdapter{

    final CacheCleanFragment scanner;
    private LayoutInflater inflater;
    private Context context;

    public CacheListAdapter(CacheCleanFragment cacheCleanFragment, Context context) {
        super();
        this.scanner = cacheCleanFragment;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sums getCacheSize over the store: entries of 1000, 2500 and 0 bytes give 3500, and an empty
     * store gives 0.
     */
    public long getTotalCacheSize(){
        long totalcachesize = 0;
        int size = CacheEntryStore.getInstance().size();
        for (int i = 0; i < size; i++) {
            totalcachesize += CacheEntryStore.getInstance().getEntry(i).getCacheSize();
        }
        return totalcachesize;
    }

    @Override
    public int getCount() {
        // The count comes straight from the store, so it grows as ScanResultPoster adds entries.
        return CacheEntryStore.getInstance().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CacheViewHolder holder;
        try {
            // A null convertView means there is no row to reuse, so one is inflated and its three
            // child views are cached in a holder set as its tag.
            if (convertView == null) {
                holder = new CacheViewHolder(this);
                convertView = inflater.inflate(R.layout.listdata_cache, null);

                holder.icon = (ImageView) convertView
                        .findViewById(R.id.app_icon);
                holder.name = (TextView) convertView
                        .findViewById(R.id.app_name);
                holder.size = (TextView) convertView
                        .findViewById(R.id.app_cache_size);
                convertView.setTag(holder);
            } else {
                holder = (CacheViewHolder) convertView.getTag();
            }
            holder.icon.setImageDrawable(CacheEntryStore.getInstance()
                    .getEntry(position).getIcon());
            holder.name.setText(CacheEntryStore.getInstance()
                    .getEntry(position).getAppName());

            String sizeTemplate = context.getResources().getString(
                    R.string.cache_size);

            // Formatter.formatFileSize turns the byte count into a readable size, which then fills
            // the cache_size string template.
            holder.size.setText(String.format(sizeTemplate, Formatter
                    .formatFileSize(context, CacheEntryStore.getInstance()
                            .getEntry(position).getCacheSize())));
        } catch (IndexOutOfBoundsException e) {
            // An index beyond the store's size, as when the store is cleared between getCount and
            // getView, is logged and the row is returned with whatever it already shows.
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
