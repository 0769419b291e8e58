/*
 * Stand-in for LWUIT's Style: font, colours, background transparency, margin and padding (set
 * top, bottom, left, right; read by Component.TOP, LEFT, BOTTOM, RIGHT) and border.
 */
package com.sun.lwuit.plaf;

import com.sun.lwuit.Component;
import com.sun.lwuit.Font;

public class Style {

	private Font font;
	private int fgColor = 0x000000;
	private int bgColor = 0xffffff;
	private int bgTransparency = 255;
	private int[] margin = new int[4];
	private int[] padding = new int[4];
	private Border border = Border.createEmpty();

	public Font getFont() {
		return font != null ? font : Font.getDefaultFont();
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public int getFgColor() {
		return fgColor;
	}

	public void setFgColor(int fgColor) {
		this.fgColor = fgColor;
	}

	public int getBgColor() {
		return bgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public int getBgTransparency() {
		return bgTransparency;
	}

	public void setBgTransparency(int bgTransparency) {
		this.bgTransparency = bgTransparency;
	}

	/**
	 * The colour is dropped here, while LWUIT's Style keeps it for
	 * getBackgroundGradientStartColor.
	 */
	public void setBackgroundGradientStartColor(int color) {
	}

	/**
	 * Likewise dropped; LWUIT's Style keeps it for getBackgroundGradientEndColor.
	 */
	public void setBackgroundGradientEndColor(int color) {
	}

	public void setMargin(int top, int bottom, int left, int right) {
		set(margin, top, bottom, left, right);
	}

	public void setMargin(int orientation, int gap) {
		margin[orientation] = gap;
	}

	public int getMargin(int orientation) {
		return margin[orientation];
	}

	public void setPadding(int top, int bottom, int left, int right) {
		set(padding, top, bottom, left, right);
	}

	public void setPadding(int orientation, int gap) {
		padding[orientation] = gap;
	}

	public int getPadding(int orientation) {
		return padding[orientation];
	}

	public Border getBorder() {
		return border;
	}

	public void setBorder(Border border) {
		this.border = border;
	}

	private static void set(int[] sides, int top, int bottom, int left, int right) {
		sides[Component.TOP] = top;
		sides[Component.BOTTOM] = bottom;
		sides[Component.LEFT] = left;
		sides[Component.RIGHT] = right;
	}
}
