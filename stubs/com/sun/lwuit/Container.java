/* Stand-in for LWUIT's Container: holds components and places them with its layout. */
package com.sun.lwuit;

import com.sun.lwuit.layouts.FlowLayout;
import com.sun.lwuit.layouts.Layout;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Container extends Component {

	private Layout layout;
	private Vector components = new Vector();

	public Container() {
		this(new FlowLayout());
	}

	public Container(Layout layout) {
		this.layout = layout;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	public Layout getLayout() {
		return layout;
	}

	public void addComponent(Component cmp) {
		addComponent(null, cmp);
	}

	/**
	 * LWUIT throws IllegalArgumentException when the component already has a parent; this stub
	 * keeps no parent and makes no such check.
	 */
	public void addComponent(Object constraint, Component cmp) {
		Component old = layout.addLayoutComponent(constraint, cmp);
		if (old != null) {
			components.removeElement(old);
		}
		components.addElement(cmp);
		repaint();
	}

	public void removeComponent(Component cmp) {
		layout.removeLayoutComponent(cmp);
		components.removeElement(cmp);
		repaint();
	}

	/** Components are placed as they are painted, so this only asks for a repaint. */
	public void revalidate() {
		repaint();
	}

	public int getComponentCount() {
		return components.size();
	}

	public Component getComponentAt(int index) {
		return (Component) components.elementAt(index);
	}

	int contentWidth(int available) {
		return layout.preferredWidth(this, available);
	}

	int contentHeight(int width) {
		return layout.layout(this, 0, 0, width, false);
	}

	void paintContent(Graphics g, int x, int y, int width, int height) {
		layout.layout(this, x, y, width, true);
		Component[] order = layout.getOrder(this);
		for (int i = 0; i < order.length; i++) {
			order[i].paint(g);
		}
	}

	/** Adds the components that take focus, in the order they are placed. */
	void collectFocusable(Vector focusable) {
		Component[] order = layout.getOrder(this);
		for (int i = 0; i < order.length; i++) {
			if (order[i].isFocusable() && order[i].isEnabled()) {
				focusable.addElement(order[i]);
			}
			if (order[i] instanceof Container) {
				((Container) order[i]).collectFocusable(focusable);
			}
		}
	}

	public static int outerWidth(Component cmp, int available) {
		return cmp.outerWidth(available);
	}

	public static int outerHeight(Component cmp, int outerWidth) {
		return cmp.outerHeight(outerWidth);
	}

	public static void place(Component cmp, int x, int y, int width, int height) {
		cmp.setBounds(x, y, width, height);
	}
}
