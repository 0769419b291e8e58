/* Stand-in for LWUIT's Button: a label that takes focus and tells its listeners when pressed. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

public class Button extends Label {

	private Vector listeners = new Vector();

	public Button(String text) {
		super(text);
		getStyle().setBgColor(0xDFDFDF);
		getStyle().setPadding(2, 2, 4, 4);
		getStyle().setMargin(1, 1, 1, 1);
	}

	public void addActionListener(ActionListener listener) {
		listeners.addElement(listener);
	}

	/** The button was pressed: its listeners are told. */
	public void released() {
		for (int i = 0; i < listeners.size(); i++) {
			((ActionListener) listeners.elementAt(i)).actionPerformed(new ActionEvent(this));
		}
	}

	boolean isFocusable() {
		return true;
	}
}
