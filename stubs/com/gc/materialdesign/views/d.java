// Stand-in for the material design library's check listener: the CheckBox tells it of each change by a tap.
package com.gc.materialdesign.views;

public interface d {

	public void a(boolean check);
}
