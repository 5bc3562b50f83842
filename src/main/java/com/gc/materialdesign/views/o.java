package com.gc.materialdesign.views;

/**
 * Callback that receives an int value.
 */
public interface o {

	/**
	 * Implementers receive a single int argument and return nothing.
	 */
	public void a(int value);
}
