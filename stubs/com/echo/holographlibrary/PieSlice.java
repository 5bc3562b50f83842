// Stand-in for HoloGraphLibrary's PieSlice: a colour, a value and the goal value that
// PieGraph.animateToGoalValues() animates the value to.
package com.echo.holographlibrary;

public class PieSlice {

	private int color;
	private float value;
	float goalValue;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public float getValue() {
		return value;
	}

	public void setGoalValue(float goalValue) {
		this.goalValue = goalValue;
	}
}
