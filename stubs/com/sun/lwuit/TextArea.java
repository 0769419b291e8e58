/* Stand-in for LWUIT's TextArea: its text wrapped to its width; it takes focus. */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class TextArea extends Component {

	private String text;
	private int alignment = LEFT;

	public TextArea() {
		this("");
	}

	public TextArea(String text) {
		setText(text);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		repaint();
	}

	/** Text areas here are read only, as the app uses them. */
	public void setEditable(boolean editable) {
	}

	/**
	 * Ignored in this stub, where the height always follows the wrapped text; LWUIT keeps its set
	 * number of rows when growing is off.
	 */
	public void setGrowByContent(boolean grow) {
	}

	public void setHandlesInput(boolean handlesInput) {
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	boolean isFocusable() {
		return true;
	}

	int contentWidth(int available) {
		Vector lines = wrap(text, getStyle().getFont(), Integer.MAX_VALUE);
		int w = 0;
		for (int i = 0; i < lines.size(); i++) {
			w = Math.max(w, getStyle().getFont().stringWidth((String) lines.elementAt(i)));
		}
		return Math.min(w, available);
	}

	int contentHeight(int width) {
		return wrap(text, getStyle().getFont(), width).size() * getStyle().getFont().getHeight();
	}

	void paintContent(Graphics g, int x, int y, int width, int height) {
		Font font = getStyle().getFont();
		Vector lines = wrap(text, font, width);
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			int lx = alignment == CENTER ? x + (width - font.stringWidth(line)) / 2
					: alignment == RIGHT ? x + width - font.stringWidth(line) : x;
			g.drawString(line, lx, y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}

	/** The text's lines: each new line starts a line, and words wrap before the width. */
	static Vector wrap(String text, Font font, int width) {
		Vector lines = new Vector();
		int start = 0;
		while (start <= text.length()) {
			int end = text.indexOf('\n', start);
			if (end < 0) {
				end = text.length();
			}
			String line = "";
			String paragraph = text.substring(start, end);
			int word = 0;
			while (word < paragraph.length()) {
				int next = paragraph.indexOf(' ', word);
				next = next < 0 ? paragraph.length() : next + 1;
				String candidate = line + paragraph.substring(word, next);
				if (line.length() > 0 && font.stringWidth(candidate.trim()) > width) {
					lines.addElement(line.trim());
					line = paragraph.substring(word, next);
				} else {
					line = candidate;
				}
				word = next;
			}
			lines.addElement(line.trim());
			start = end + 1;
		}
		return lines;
	}
}
