package Cbz;

import com.sun.lwuit.Font;
import com.sun.lwuit.TextArea;

/**
 * A read-only text area whose text wraps to a width in pixels, measured in the given font.
 */
public class MultiLineLabel extends TextArea {

	private int labelWidth;
	private Font labelFont;

	public MultiLineLabel(String text, int labelWidth, Font labelFont) {
		super(text);
		this.labelWidth = labelWidth;
		this.labelFont = labelFont;
		setEditable(false);
		setGrowByContent(true);
		getStyle().setFont(labelFont);
	}

	/**
	 * The height of the text once wrapped to the label's width: one font height a line.
	 */
	public int retrieveHeight() {
		String text = getText();
		int lines = 1;
		String line = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			String candidate = line.length() == 0 ? word : line + " " + word;
			if (line.length() > 0 && labelFont.stringWidth(candidate) > labelWidth) {
				lines++;
				line = word;
			} else {
				line = candidate;
			}
			start = end + 1;
		}
		return lines * labelFont.getHeight();
	}
}
