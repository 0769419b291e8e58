/*
 * Stand-in for LWUIT's Dialog: drawn over the current form with its body and commands.
 * show blocks its caller until a command is chosen by keys (UP/LEFT and DOWN/RIGHT choose,
 * FIRE or the left soft key takes it), then runs that command's actionPerformed and returns it.
 */
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Dialog extends Form {

	public static final int TYPE_INFO = 4;

	private int chosenIndex = 0;
	private Command chosen;

	private Dialog(String title) {
		super(title == null ? "" : title);
	}

	public static void setDefaultDialogPosition(String position) {
	}

	public static void setDisableStaticDialogScrolling(boolean disable) {
	}

	public static Command show(String title, String text, Command defaultCommand, Command[] cmds, int type,
			Image icon, long timeout, Transition transition) {
		TextArea body = new TextArea(text);
		body.setEditable(false);
		return show(title, body, defaultCommand, cmds, type, icon, timeout, transition);
	}

	public static Command show(String title, Component body, Command defaultCommand, Command[] cmds, int type,
			Image icon, long timeout, Transition transition) {
		Dialog dialog = new Dialog(title);
		dialog.getStyle().setBgColor(0x303030);
		dialog.addComponent(body);
		for (int i = 0; i < cmds.length; i++) {
			dialog.addCommand(cmds[i]);
			if (cmds[i] == defaultCommand) {
				dialog.chosenIndex = i;
			}
		}
		Display.getInstance().showDialog(dialog);
		synchronized (dialog) {
			while (dialog.chosen == null) {
				try {
					dialog.wait();
				} catch (InterruptedException ex) {
					return null;
				}
			}
		}
		dialog.chosen.actionPerformed(new ActionEvent(dialog.chosen));
		return dialog.chosen;
	}

	public void keyPressed(int keyCode) {
		int action = Display.getInstance().getGameAction(keyCode);
		if (action == Canvas.UP || action == Canvas.LEFT) {
			chosenIndex = Math.max(0, chosenIndex - 1);
		} else if (action == Canvas.DOWN || action == Canvas.RIGHT) {
			chosenIndex = Math.min(getCommandCount() - 1, chosenIndex + 1);
		} else if (action == Canvas.FIRE || keyCode == SOFT_LEFT) {
			Display.getInstance().closeDialog(this);
			synchronized (this) {
				chosen = getCommand(chosenIndex);
				notifyAll();
			}
		}
		repaint();
	}

	public void keyReleased(int keyCode) {
	}

	/** Draws the dialog at the bottom of the screen, over the form. */
	void paintDialog(Graphics g, int width, int height) {
		int barHeight = Font.getDefaultFont().getHeight() + 4;
		int bodyHeight = getLayout().layout(this, 0, 0, width - 8, false);
		int top = height - barHeight * 2 - bodyHeight - 8;
		g.setColor(0x303030);
		g.fillRect(0, top, width, height - top);
		setBounds(4, top + 4, width - 8, bodyHeight);
		paint(g);
		paintChoices(g, commandNames(), chosenIndex, 0, height - barHeight, width, false);
		paintSoftKeys(g, "Select", "", width, height, barHeight);
	}
}
