package com.jp.crtecteam.optimizemaster.process;

/**
 * Tells the processes that ReceiverCatalog gathered: those with receivers of system events or
 * widgets. ReceiverCatalog.loadReceivers must have run first.
 */
public class ProcessFilter {

    public static boolean isSystemProcess(String processName) {
        return ReceiverCatalog.launcherProcessNames.contains(processName)
                || ReceiverCatalog.widgetProcessNames.contains(processName);
    }
}
