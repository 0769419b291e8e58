/*
 * Stand-in for LWUIT's TabbedPane: a row of tab names over the selected tab's content; LEFT
 * and RIGHT choose the tab while it has focus.
 */
package com.sun.lwuit;

import com.sun.lwuit.layouts.BoxLayout;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class TabbedPane extends Container {

	private Container tabRow = new Container(new BoxLayout(BoxLayout.X_AXIS));
	private Vector tabs = new Vector();
	private Vector contents = new Vector();
	private int selected = 0;

	public TabbedPane() {
		super(new BoxLayout(BoxLayout.Y_AXIS));
		addComponent(tabRow);
	}

	public void addTab(String title, Component content) {
		Label tab = new Label(title);
		tab.getStyle().setBgColor(0x5F5F5F);
		tab.getStyle().setFgColor(0xFFFFFF);
		tab.getStyle().setPadding(2, 3, 4, 4);
		tab.getStyle().setMargin(0, 0, 0, 1);
		tabRow.addComponent(tab);
		tabs.addElement(tab);
		contents.addElement(content);
		if (contents.size() == 1) {
			addComponent(content);
		}
	}

	public Component getTabComponentAt(int index) {
		return (Component) tabs.elementAt(index);
	}

	public int getTabCount() {
		return tabs.size();
	}

	public void setSelectedIndex(int index) {
		removeComponent((Component) contents.elementAt(selected));
		selected = index;
		addComponent((Component) contents.elementAt(index));
	}

	/** Moves to the next or previous tab when there is one. */
	void select(int step) {
		if (selected + step >= 0 && selected + step < tabs.size()) {
			setSelectedIndex(selected + step);
		}
	}

	boolean isFocusable() {
		return true;
	}

	void paintContent(Graphics g, int x, int y, int width, int height) {
		super.paintContent(g, x, y, width, height);
		Component tab = getTabComponentAt(selected);
		g.setColor(0x5FB1E3);
		g.fillRect(tab.x, tab.y + tab.height - 3, tab.width, 3);
	}
}
