package com.jp.crtecteam.optimizemaster.process;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <code>DisplaySettings</code> handles settings
   for displaying process information.
 */
public class DisplaySettings {

	private Context context;

	/**
     * Required Constructor.
	 * @param context Specify the Context
     */
	public DisplaySettings(Context context){
		this.context = context;
	}

	/**
	 * Return whether system processes should be shown.
	 * Default is false.
	 *
	 * @return         Show system process.
	 */
	public boolean isShowSystemProcess(){
		// The value is false until the setting has been written.
		SharedPreferences prefs = context.getSharedPreferences("optimizemaster_pre", Context.MODE_PRIVATE);
		return prefs.getBoolean("show_system_process", false);
	}
}
