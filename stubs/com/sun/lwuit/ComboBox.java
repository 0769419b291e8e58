/*
 * Stand-in for LWUIT's ComboBox: shows its selected item; LEFT and RIGHT choose another and
 * tell the action listeners.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ComboBox extends List {

	private Vector listeners = new Vector();

	public ComboBox(ListModel model) {
		super(model);
	}

	public void addActionListener(ActionListener listener) {
		listeners.addElement(listener);
	}

	/** Moves the selection by step, when there is an item there, and tells the listeners. */
	void select(int step) {
		int index = getSelectedIndex() + step;
		if (index < 0 || index >= getModel().getSize()) {
			return;
		}
		setSelectedIndex(index);
		for (int i = 0; i < listeners.size(); i++) {
			((ActionListener) listeners.elementAt(i)).actionPerformed(new ActionEvent(this));
		}
	}

	boolean isFocusable() {
		return true;
	}

	private String shown() {
		return "< " + getSelectedItem() + " >";
	}

	int contentWidth(int available) {
		return getStyle().getFont().stringWidth(shown());
	}

	int contentHeight(int width) {
		return getStyle().getFont().getHeight();
	}

	void paintContent(Graphics g, int x, int y, int width, int height) {
		g.drawString(shown(), x, y, Graphics.TOP | Graphics.LEFT);
	}
}
