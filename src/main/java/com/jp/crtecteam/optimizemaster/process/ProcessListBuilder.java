/*
 * Turns the scanner's visible processes into ProcessItem rows. Each row carries the label, icon,
 * package and pid, plus memory and CPU figures from ProcessStatsReader. Every loadItems call
 * rescans and replaces both processes and items, so results reflect the moment of the call.
 */
package com.jp.crtecteam.optimizemaster.process;

import android.content.Context;

import com.jp.crtecteam.optimizemaster.model.ProcessInfo;
import com.jp.crtecteam.optimizemaster.model.ProcessItem;

import java.util.ArrayList;
import java.util.List;

public class ProcessListBuilder {
    Context context;
    ProcessScanner scanner;
    /**
     * Made anew by every loadItems call, so a list handed out earlier is left as it was.
     */
    public List items = new ArrayList();
    /**
     * Holds the ProcessInfo list from the latest scan, in the scanner's importance order, which
     * the rows keep.
     */
    public List processes;

    public ProcessListBuilder(Context context){
        this.context = context;
        scanner = new ProcessScanner(context);
    }

    public List loadItems(){
        processes = scanner.getVisibleProcesses();
        items = new ArrayList();

        ProcessStatsReader statsReader = new ProcessStatsReader();
        for(int i =0 ;i<processes.size() ;i++) {
            ProcessItem coreItem = new ProcessItem();

            // Every row starts out selected.
            coreItem.setSelected(true);
            coreItem.setMemory(statsReader.getProcessMemoryPages(((ProcessInfo) processes.get(i)).getPid()));
            coreItem.setLabel(((ProcessInfo) processes.get(i)).getLabel());
            coreItem.setPid(((ProcessInfo) processes.get(i)).getPid());
            coreItem.setIcon(((ProcessInfo) processes.get(i)).getIcon());
            coreItem.setPackageName(((ProcessInfo) processes.get(i)).getPackageName());
            // The reader's value is divided by 100 and turned into text; a reading of 250 becomes
            // "2.5%".
            coreItem.setCpuPercent(statsReader.getProcessCpuPercent(((ProcessInfo) processes.get(i)).getPid()) / 100.0 + "%");
            items.add(coreItem);
        }
        return items;
    }
}
