/* Stand-in for LWUIT's Border: empty, or a line of a given thickness. */
package com.sun.lwuit.plaf;

import javax.microedition.lcdui.Graphics;

public class Border {

	private int thickness;

	private Border(int thickness) {
		this.thickness = thickness;
	}

	public static Border createEmpty() {
		return new Border(0);
	}

	public static Border createLineBorder(int thickness) {
		return new Border(thickness);
	}

	public void paint(Graphics g, int x, int y, int w, int h) {
		g.setColor(0x000000);
		for (int i = 0; i < thickness; i++) {
			g.drawRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i);
		}
	}
}
