/* Stand-in for LWUIT's BoxLayout: X_AXIS sets the components side by side, Y_AXIS stacks them. */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Container;

public class BoxLayout extends Layout {

	public static final int X_AXIS = 1;
	public static final int Y_AXIS = 2;

	private int axis;

	public BoxLayout(int axis) {
		this.axis = axis;
	}

	public int layout(Container parent, int x, int y, int width, boolean place) {
		return axis == X_AXIS ? layoutRow(parent, x, y, width, place, false) : layoutColumn(parent, x, y, width, place);
	}

	public int preferredWidth(Container parent, int available) {
		return axis == X_AXIS ? sum(parent, available) : widest(parent, available);
	}
}
