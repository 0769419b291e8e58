/*
 * Stand-in for LWUIT's Form: a title, the content, commands and focus. Drawn on the canvas of
 * Display with the title on top, the content scrolled so the focused component shows, and the
 * soft keys at the bottom: left "Menu" opens the commands, right runs the back command. UP and
 * DOWN move the focus, LEFT and RIGHT change a focused combo box or tabbed pane, FIRE presses
 * a button; every key also reaches the focused component.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Form extends Container {

	/**
	 * Fixed key codes for the soft keys in this stub, whereas LWUIT works out the device's soft
	 * key codes at run time.
	 */
	static final int SOFT_LEFT = -6;
	static final int SOFT_RIGHT = -7;
	static final int FOCUS_COLOR = 0x5FB1E3;

	private Label title = new Label();
	private Vector commands = new Vector();
	private Vector commandListeners = new Vector();
	private Command backCommand;
	private Component focused;
	private int scrollY = 0;
	private boolean menuShown = false;
	private int menuIndex = 0;
	private boolean keyDown = false;

	public Form() {
		this("");
	}

	public Form(String title) {
		setTitle(title);
		this.title.getStyle().setBgColor(0x5FB1E3);
		this.title.getStyle().setFgColor(0xFFFFFF);
		this.title.getStyle().setPadding(2, 2, 2, 2);
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}

	public String getTitle() {
		return title.getText();
	}

	public Label getTitleComponent() {
		return title;
	}

	public Style getTitleStyle() {
		return title.getStyle();
	}

	public void addCommand(Command cmd) {
		commands.addElement(cmd);
		repaint();
	}

	public void removeCommand(Command cmd) {
		commands.removeElement(cmd);
		repaint();
	}

	public int getCommandCount() {
		return commands.size();
	}

	public Command getCommand(int index) {
		return (Command) commands.elementAt(index);
	}

	public void setBackCommand(Command backCommand) {
		this.backCommand = backCommand;
	}

	public void addCommandListener(ActionListener listener) {
		commandListeners.addElement(listener);
	}

	public void show() {
		Display.getInstance().setCurrent(this);
	}

	public void refreshTheme() {
		// Only repaints in this stub, while LWUIT's refreshTheme also reloads the styles from the
		// current theme.
		repaint();
	}

	/** The focused component; the first that takes focus until keys move it. */
	public Component getFocused() {
		Vector focusable = getFocusable();
		if (focused == null || !focusable.contains(focused)) {
			setFocused(focusable.isEmpty() ? null : (Component) focusable.elementAt(0));
		}
		return focused;
	}

	public void setFocused(Component cmp) {
		if (focused == cmp) {
			return;
		}
		Component old = focused;
		focused = cmp;
		if (old != null) {
			old.focusChanged(false);
		}
		if (cmp != null) {
			cmp.focusChanged(true);
		}
		repaint();
	}

	Vector getFocusable() {
		Vector focusable = new Vector();
		collectFocusable(focusable);
		return focusable;
	}

	/** Runs the command, then tells the form's command listeners. */
	void dispatchCommand(Command cmd) {
		ActionEvent evt = new ActionEvent(cmd);
		cmd.actionPerformed(evt);
		for (int i = 0; i < commandListeners.size(); i++) {
			((ActionListener) commandListeners.elementAt(i)).actionPerformed(evt);
		}
	}

	public void keyPressed(int keyCode) {
		keyDown = true;
		int action = Display.getInstance().getGameAction(keyCode);
		if (menuShown) {
			int count = commands.size();
			if (action == Canvas.UP || action == Canvas.DOWN) {
				menuIndex = (menuIndex + (action == Canvas.UP ? count - 1 : 1)) % count;
			} else if (action == Canvas.FIRE || keyCode == SOFT_LEFT) {
				menuShown = false;
				dispatchCommand(getCommand(menuIndex));
			} else if (keyCode == SOFT_RIGHT) {
				menuShown = false;
			}
			repaint();
			return;
		}
		if (keyCode == SOFT_LEFT) {
			menuShown = commands.size() > 0;
			menuIndex = 0;
			repaint();
			return;
		}
		if (keyCode == SOFT_RIGHT) {
			if (backCommand != null) {
				dispatchCommand(backCommand);
			}
			return;
		}
		Component cmp = getFocused();
		if (action == Canvas.UP || action == Canvas.DOWN) {
			Vector focusable = getFocusable();
			int index = focusable.indexOf(cmp) + (action == Canvas.UP ? -1 : 1);
			if (index >= 0 && index < focusable.size()) {
				setFocused((Component) focusable.elementAt(index));
			}
		} else if ((action == Canvas.LEFT || action == Canvas.RIGHT) && cmp instanceof ComboBox) {
			((ComboBox) cmp).select(action == Canvas.LEFT ? -1 : 1);
		} else if ((action == Canvas.LEFT || action == Canvas.RIGHT) && cmp instanceof TabbedPane) {
			((TabbedPane) cmp).select(action == Canvas.LEFT ? -1 : 1);
		}
		if (cmp != null) {
			cmp.keyPressed(keyCode);
		}
	}

	/** Reaches the focused component only when the key went down on this form. */
	public void keyReleased(int keyCode) {
		if (!keyDown) {
			return;
		}
		keyDown = false;
		Component cmp = getFocused();
		if (cmp instanceof Button && Display.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
			((Button) cmp).released();
		}
		if (cmp != null) {
			cmp.keyReleased(keyCode);
		}
	}

	/** Draws the form on the whole screen. */
	void paintScreen(Graphics g, int width, int height) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, width, height);
		int titleHeight = title.outerHeight(width);
		int barHeight = Font.getDefaultFont().getHeight() + 4;
		int areaHeight = height - titleHeight - barHeight;

		int contentHeight = getLayout().layout(this, 0, 0, width, true);
		Component cmp = getFocused();
		if (cmp != null) {
			if (cmp.y + cmp.height > scrollY + areaHeight) {
				scrollY = cmp.y + cmp.height - areaHeight;
			}
			if (cmp.y < scrollY) {
				scrollY = cmp.y;
			}
		}
		scrollY = Math.max(0, Math.min(scrollY, contentHeight - areaHeight));
		setBounds(0, titleHeight - scrollY, width, contentHeight);
		g.setClip(0, titleHeight, width, areaHeight);
		paint(g);
		if (cmp != null) {
			g.setColor(FOCUS_COLOR);
			g.drawRect(cmp.x, cmp.y, cmp.width - 1, cmp.height - 1);
			g.drawRect(cmp.x + 1, cmp.y + 1, cmp.width - 3, cmp.height - 3);
		}
		g.setClip(0, 0, width, height);
		Container.place(title, 0, 0, width, titleHeight);
		title.paint(g);
		if (menuShown) {
			paintChoices(g, commandNames(), menuIndex, 0, height - barHeight, width, true);
		}
		String left = menuShown ? "Select" : commands.isEmpty() ? "" : "Menu";
		String right = menuShown ? "Cancel" : backCommand == null ? "" : backCommand.getCommandName();
		paintSoftKeys(g, left, right, width, height, barHeight);
	}

	String[] commandNames() {
		String[] names = new String[commands.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = getCommand(i).getCommandName();
		}
		return names;
	}

	static void paintSoftKeys(Graphics g, String left, String right, int width, int height, int barHeight) {
		javax.microedition.lcdui.Font font = Font.getDefaultFont().getNativeFont();
		g.setColor(0x303030);
		g.fillRect(0, height - barHeight, width, barHeight);
		g.setColor(0xFFFFFF);
		g.setFont(font);
		g.drawString(left, 3, height - barHeight + 2, Graphics.TOP | Graphics.LEFT);
		g.drawString(right, width - 3, height - barHeight + 2, Graphics.TOP | Graphics.RIGHT);
	}

	/** Draws names one under the other (or side by side), ending at bottom, the chosen one marked. */
	static void paintChoices(Graphics g, String[] names, int chosen, int x, int bottom, int width, boolean column) {
		javax.microedition.lcdui.Font font = Font.getDefaultFont().getNativeFont();
		int rowHeight = font.getHeight() + 4;
		int top = bottom - (column ? names.length : 1) * rowHeight;
		g.setFont(font);
		g.setColor(0xEFEFEF);
		g.fillRect(x, top, width, bottom - top);
		int cx = x;
		for (int i = 0; i < names.length; i++) {
			int cy = column ? top + i * rowHeight : top;
			int cw = column ? width : font.stringWidth(names[i]) + 12;
			if (i == chosen) {
				g.setColor(FOCUS_COLOR);
				g.fillRect(cx, cy, cw, rowHeight);
			}
			g.setColor(0x000000);
			g.drawString(names[i], cx + 6, cy + 2, Graphics.TOP | Graphics.LEFT);
			if (!column) {
				cx += cw;
			}
		}
		g.setColor(0x000000);
		g.drawRect(x, top, width - 1, bottom - top - 1);
	}
}
