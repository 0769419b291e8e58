/*
 * Stand-in for LWUIT's Display: one full-screen lcdui Canvas on the MIDlet's display, which
 * draws the current form (and a dialog over it) and hands the phone's keys to them.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Display {

	private static Display instance;
	private Canvas canvas;
	private Form current;
	private Vector dialogs = new Vector();

	public static void init(Object midlet) {
		instance = new Display();
		instance.canvas = instance.new LwuitCanvas();
		javax.microedition.lcdui.Display.getDisplay((MIDlet) midlet).setCurrent(instance.canvas);
	}

	/**
	 * Answers null until init has run in this stub, unlike LWUIT, whose Display instance exists
	 * from class load.
	 */
	public static Display getInstance() {
		return instance;
	}

	public int getDisplayWidth() {
		return canvas.getWidth();
	}

	public int getDisplayHeight() {
		return canvas.getHeight();
	}

	/** The dialog shown last, else the form. */
	public synchronized Form getCurrent() {
		return dialogs.isEmpty() ? current : (Form) dialogs.lastElement();
	}

	void setCurrent(Form form) {
		current = form;
		repaint();
	}

	synchronized void showDialog(Dialog dialog) {
		dialogs.addElement(dialog);
		repaint();
	}

	synchronized void closeDialog(Dialog dialog) {
		dialogs.removeElement(dialog);
		repaint();
	}

	void repaint() {
		canvas.repaint();
	}

	int getGameAction(int keyCode) {
		try {
			return canvas.getGameAction(keyCode);
		} catch (RuntimeException ex) {
			return 0;
		}
	}

	private class LwuitCanvas extends Canvas {

		LwuitCanvas() {
			setFullScreenMode(true);
		}

		protected void paint(Graphics g) {
			try {
				Form form = current;
				Form top = getCurrent();
				if (form != null) {
					form.paintScreen(g, getWidth(), getHeight());
				}
				if (top instanceof Dialog) {
					((Dialog) top).paintDialog(g, getWidth(), getHeight());
				}
			} catch (RuntimeException ex) {
				ex.printStackTrace();
			}
		}

		protected void keyPressed(int keyCode) {
			Form form = getCurrent();
			if (form != null) {
				form.keyPressed(keyCode);
			}
		}

		protected void keyRepeated(int keyCode) {
			keyPressed(keyCode);
		}

		protected void keyReleased(int keyCode) {
			Form form = getCurrent();
			if (form != null) {
				form.keyReleased(keyCode);
			}
		}
	}
}
