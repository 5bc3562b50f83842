/*
 * Builds the history-clearing screen. setupView fills a list of CheckItems from two resource
 * arrays, all checked at the start, shows them through a HistoryAdapter, and wires the clear
 * button and the list listeners. Row taps toggle both the item and its checkbox, and
 * HistoryClearListener later reads the checked flags from this same list.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gc.materialdesign.views.ButtonRectangle;
import com.gc.materialdesign.views.CheckBox;
import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.model.CheckItem;

import java.util.ArrayList;
import java.util.List;

public class HistoryController implements AdapterView.OnItemClickListener{
    List historyItems;
    private HistoryAdapter adapter;

    public HistoryController(){
        historyItems = new ArrayList();
    }

    public void setupView(View view) {
        TypedArray listarray = AppGlobals.mainActivity.getResources()
                .obtainTypedArray(R.array.history_list);
        TypedArray listicon = AppGlobals.mainActivity.getResources()
                .obtainTypedArray(R.array.history_icon_list);

        ButtonRectangle clearbut = (ButtonRectangle)view.findViewById(R.id.historyclear);
        clearbut.setOnClickListener(new HistoryClearListener(this));

        // A fresh list replaces the one from the constructor; the adapter below wraps this list
        // object, so items added after its creation still appear.
        historyItems = new ArrayList();
        adapter = new HistoryAdapter(this,AppGlobals.mainActivity, historyItems);

        // history_icon_list must hold at least as many entries as history_list, because each icon
        // is read with the same index as its label.
        for(int x = 0; x < listarray.length(); x++) {
            CheckItem item = new CheckItem(AppGlobals.mainActivity,
                    listicon.getDrawable(x),
                    listarray.getString(x),
                    true);
            historyItems.add(item);
        }
        // The typed arrays are released only after every string and drawable has been read from
        // them.
        listarray.recycle();
        listicon.recycle();

        ListView list = (ListView)view.findViewById(R.id.historyListView);
        list.setAdapter(adapter);
        ((ListView)view.findViewById(R.id.historyListView)).setOnItemClickListener(this);
        ((ListView)view.findViewById(R.id.historyListView)).setScrollingCacheEnabled(false);
        ((ListView)view.findViewById(R.id.historyListView)).setFastScrollEnabled(true);
        ((ListView)view.findViewById(R.id.historyListView)).setOnScrollListener(new ScrollTracker(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox cb = (CheckBox)view.findViewById(R.id.check);
        CheckItem checkItem = (CheckItem)adapter.getItem(position);
        // The item flag is set from the checkbox's current state before setChecked flips it, so
        // the item and the checkbox end up agreeing.
        checkItem.checked = !cb.isCheck();
        cb.setChecked(!cb.isCheck());
    }
}
