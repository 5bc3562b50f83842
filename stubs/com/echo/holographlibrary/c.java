// Stand-in for HoloGraphLibrary's pie slice: a colour, a value and the goal value that
// PieGraph.a() animates the value to.
package com.echo.holographlibrary;

public class c {

	private int color;
	private float value;
	float goal;

	public void a(int color) {
		this.color = color;
	}

	public int a() {
		return color;
	}

	public void a(float value) {
		this.value = value;
	}

	public float b() {
		return value;
	}

	public void c(float goal) {
		this.goal = goal;
	}
}
