/* Stand-in for LWUIT's FlowLayout: components side by side, wrapping to a new row. */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Container;

public class FlowLayout extends Layout {

	public int layout(Container parent, int x, int y, int width, boolean place) {
		return layoutRow(parent, x, y, width, place, true);
	}

	public int preferredWidth(Container parent, int available) {
		return sum(parent, available);
	}
}
