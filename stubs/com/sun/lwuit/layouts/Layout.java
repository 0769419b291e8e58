/*
 * Stand-in for LWUIT's Layout, the type Container.setLayout takes: places a container's
 * components from the top left of a given width and answers the height they take.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;

public abstract class Layout {

	/** Answers the component that the new one replaces, if any. */
	public Component addLayoutComponent(Object constraint, Component cmp) {
		return null;
	}

	public void removeLayoutComponent(Component cmp) {
	}

	/** The components in the order they are placed. */
	public Component[] getOrder(Container parent) {
		Component[] order = new Component[parent.getComponentCount()];
		for (int i = 0; i < order.length; i++) {
			order[i] = parent.getComponentAt(i);
		}
		return order;
	}

	/** Places the components (when place is true) and answers the height they take. */
	public abstract int layout(Container parent, int x, int y, int width, boolean place);

	public abstract int preferredWidth(Container parent, int available);

	/** Lays the components one after the other, wrapping to a new row when wrap is true. */
	protected int layoutRow(Container parent, int x, int y, int width, boolean place, boolean wrap) {
		Component[] order = getOrder(parent);
		int cx = x, rowTop = y, rowHeight = 0;
		for (int i = 0; i < order.length; i++) {
			int w = Container.outerWidth(order[i], Math.max(0, x + width - cx));
			if (wrap && cx > x && cx + w > x + width) {
				cx = x;
				rowTop += rowHeight;
				rowHeight = 0;
				w = Container.outerWidth(order[i], width);
			}
			int h = Container.outerHeight(order[i], w);
			if (place) {
				Container.place(order[i], cx, rowTop, w, h);
			}
			cx += w;
			rowHeight = Math.max(rowHeight, h);
		}
		return rowTop + rowHeight - y;
	}

	/** Stacks the components top to bottom, each as wide as the container. */
	protected int layoutColumn(Container parent, int x, int y, int width, boolean place) {
		Component[] order = getOrder(parent);
		int cy = y;
		for (int i = 0; i < order.length; i++) {
			int h = Container.outerHeight(order[i], width);
			if (place) {
				Container.place(order[i], x, cy, width, h);
			}
			cy += h;
		}
		return cy - y;
	}

	protected int widest(Container parent, int available) {
		Component[] order = getOrder(parent);
		int w = 0;
		for (int i = 0; i < order.length; i++) {
			w = Math.max(w, Container.outerWidth(order[i], available));
		}
		return w;
	}

	protected int sum(Container parent, int available) {
		Component[] order = getOrder(parent);
		int w = 0;
		for (int i = 0; i < order.length; i++) {
			w += Container.outerWidth(order[i], Math.max(0, available - w));
		}
		return w;
	}
}
