/*
 * Stand-in for LWUIT's Component: style, preferred size, focus listeners and keys. A preferred
 * size takes in the padding; layouts add the margins. paint draws the background, the border
 * and then the content in the bounds the layout gave.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Component {

	public static final int TOP = 0;
	public static final int LEFT = 1;
	public static final int BOTTOM = 2;
	public static final int RIGHT = 3;
	public static final int CENTER = 4;

	private Style style = new Style();
	private int preferredW = -1;
	private int preferredH = -1;
	private boolean enabled = true;
	private Vector focusListeners = new Vector();
	int x, y, width, height;

	public Style getStyle() {
		return style;
	}

	public void setPreferredW(int preferredW) {
		this.preferredW = preferredW;
	}

	public void setPreferredH(int preferredH) {
		this.preferredH = preferredH;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** A state of the component's look in LWUIT; here the form marks the component it focuses. */
	public void setFocus(boolean focus) {
	}

	public void addFocusListener(FocusListener listener) {
		focusListeners.addElement(listener);
	}

	public void setScrollable(boolean scrollable) {
	}

	public void setScrollableY(boolean scrollable) {
	}

	public void setSmoothScrolling(boolean smooth) {
	}

	public void keyPressed(int keyCode) {
	}

	public void keyReleased(int keyCode) {
	}

	public void repaint() {
		if (Display.getInstance() != null) {
			Display.getInstance().repaint();
		}
	}

	boolean isFocusable() {
		return false;
	}

	void focusChanged(boolean gained) {
		for (int i = 0; i < focusListeners.size(); i++) {
			FocusListener listener = (FocusListener) focusListeners.elementAt(i);
			if (gained) {
				listener.focusGained(this);
			} else {
				listener.focusLost(this);
			}
		}
	}

	/** The width of the content alone, given the width there is for it. */
	int contentWidth(int available) {
		return 0;
	}

	/** The height of the content alone, at the given content width. */
	int contentHeight(int width) {
		return 0;
	}

	private int sides(boolean margin, int a, int b) {
		return margin ? style.getMargin(a) + style.getMargin(b) : style.getPadding(a) + style.getPadding(b);
	}

	/** Width with padding and margins that the component takes when it may have up to available. */
	int outerWidth(int available) {
		int margins = sides(true, LEFT, RIGHT);
		if (preferredW >= 0) {
			return preferredW + margins;
		}
		int padding = sides(false, LEFT, RIGHT);
		return contentWidth(Math.max(0, available - margins - padding)) + padding + margins;
	}

	/** Height with padding and margins at the given outer width. */
	int outerHeight(int outerWidth) {
		int margins = sides(true, TOP, BOTTOM);
		if (preferredH >= 0) {
			return preferredH + margins;
		}
		int inner = outerWidth - sides(true, LEFT, RIGHT) - sides(false, LEFT, RIGHT);
		return contentHeight(Math.max(0, inner)) + sides(false, TOP, BOTTOM) + margins;
	}

	void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	void paint(Graphics g) {
		int bx = x + style.getMargin(LEFT);
		int by = y + style.getMargin(TOP);
		int bw = width - sides(true, LEFT, RIGHT);
		int bh = height - sides(true, TOP, BOTTOM);
		if (style.getBgTransparency() > 0) {
			g.setColor(style.getBgColor());
			g.fillRect(bx, by, bw, bh);
		}
		style.getBorder().paint(g, bx, by, bw, bh);
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(bx, by, bw, bh);
		g.setColor(style.getFgColor());
		g.setFont(style.getFont().getNativeFont());
		paintContent(g, bx + style.getPadding(LEFT), by + style.getPadding(TOP), bw - sides(false, LEFT, RIGHT),
				bh - sides(false, TOP, BOTTOM));
		g.setClip(cx, cy, cw, ch);
	}

	void paintContent(Graphics g, int x, int y, int width, int height) {
	}
}
