/*
 * Stand-in for LWUIT's Font: a named "bitmap" font is an lcdui system font of the style and
 * size that the resource file gives it.
 */
package com.sun.lwuit;

import java.util.Hashtable;

public class Font {

	private static Hashtable bitmapFonts = new Hashtable();
	private javax.microedition.lcdui.Font font;

	private Font(javax.microedition.lcdui.Font font) {
		this.font = font;
	}

	public static Font createSystemFont(int face, int style, int size) {
		return new Font(javax.microedition.lcdui.Font.getFont(face, style, size));
	}

	public static Font getDefaultFont() {
		return new Font(javax.microedition.lcdui.Font.getDefaultFont());
	}

	/** Makes the font answer getBitmapFont(name); the resource file names its fonts. */
	public static void registerBitmapFont(String name, Font font) {
		bitmapFonts.put(name, font);
	}

	public static Font getBitmapFont(String name) {
		return (Font) bitmapFonts.get(name);
	}

	public int stringWidth(String text) {
		return font.stringWidth(text);
	}

	public int getHeight() {
		return font.getHeight();
	}

	javax.microedition.lcdui.Font getNativeFont() {
		return font;
	}
}
