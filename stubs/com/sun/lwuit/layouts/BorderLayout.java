/*
 * Stand-in for LWUIT's BorderLayout: one component a position; adding at a taken position
 * replaces what stood there. The parts are stacked NORTH, CENTER, SOUTH.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;

import java.util.Hashtable;
import java.util.Vector;

public class BorderLayout extends Layout {

	public static final String NORTH = "North";
	public static final String SOUTH = "South";
	public static final String CENTER = "Center";
	private static final String[] POSITIONS = { NORTH, CENTER, SOUTH };

	private Hashtable parts = new Hashtable();

	public Component addLayoutComponent(Object constraint, Component cmp) {
		Object position = constraint == null ? CENTER : constraint;
		Component old = (Component) parts.get(position);
		parts.put(position, cmp);
		return old;
	}

	public void removeLayoutComponent(Component cmp) {
		for (int i = 0; i < POSITIONS.length; i++) {
			if (parts.get(POSITIONS[i]) == cmp) {
				parts.remove(POSITIONS[i]);
			}
		}
	}

	public Component[] getOrder(Container parent) {
		Vector order = new Vector();
		for (int i = 0; i < POSITIONS.length; i++) {
			if (parts.get(POSITIONS[i]) != null) {
				order.addElement(parts.get(POSITIONS[i]));
			}
		}
		Component[] cmps = new Component[order.size()];
		order.copyInto(cmps);
		return cmps;
	}

	/**
	 * Stacks the parts in one full-width column, while LWUIT's BorderLayout gives CENTER the room
	 * between NORTH and SOUTH and also has EAST and WEST.
	 */
	public int layout(Container parent, int x, int y, int width, boolean place) {
		return layoutColumn(parent, x, y, width, place);
	}

	public int preferredWidth(Container parent, int available) {
		return widest(parent, available);
	}
}
