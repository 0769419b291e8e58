/* Stand-in for LWUIT's Label: a text and an icon in one row. */
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

public class Label extends Component {

	private String text = "";
	private Image icon;
	private int alignment = LEFT;
	private int textPosition = RIGHT;

	public Label() {
	}

	public Label(String text) {
		setText(text);
	}

	public Label(Image icon) {
		this.icon = icon;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		repaint();
	}

	public Image getIcon() {
		return icon;
	}

	public void setIcon(Image icon) {
		this.icon = icon;
		repaint();
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	/** Where the text stands beside the icon: LEFT or RIGHT. */
	public void setTextPosition(int textPosition) {
		this.textPosition = textPosition;
	}

	/**
	 * Empty in this stub, so long text never scrolls, unlike LWUIT, where an enabled ticker can
	 * scroll text that does not fit.
	 */
	public void setTickerEnabled(boolean tickerEnabled) {
	}

	int contentWidth(int available) {
		int w = getStyle().getFont().stringWidth(text);
		if (icon != null) {
			w += icon.getWidth() + (text.length() > 0 ? 2 : 0);
		}
		return w;
	}

	int contentHeight(int width) {
		return Math.max(getStyle().getFont().getHeight(), icon == null ? 0 : icon.getHeight());
	}

	void paintContent(Graphics g, int x, int y, int width, int height) {
		int total = contentWidth(width);
		int cx = alignment == CENTER ? x + (width - total) / 2 : alignment == RIGHT ? x + width - total : x;
		int textWidth = getStyle().getFont().stringWidth(text);
		int textX = cx;
		if (icon != null) {
			int iconX = textPosition == LEFT ? cx + textWidth + 2 : cx;
			g.drawImage(icon.getNativeImage(), iconX, y, Graphics.TOP | Graphics.LEFT);
			if (textPosition != LEFT) {
				textX = cx + icon.getWidth() + 2;
			}
		}
		g.drawString(text, textX, y, Graphics.TOP | Graphics.LEFT);
	}
}
