/*
 * Stand-in for LWUIT's Resources. The stand-in's .res format is plain text, one resource a line:
 *   image NAME WIDTH HEIGHT         a blank image
 *   animation NAME WIDTH HEIGHT     a blank image (animations draw nothing more)
 *   font NAME plain|bold small|medium|large
 *   theme NAME [key=value ...]
 * Blank lines and lines starting with # are skipped.
 */
package com.sun.lwuit.util;

import com.sun.lwuit.Font;
import com.sun.lwuit.Image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class Resources {

	private Hashtable images = new Hashtable();
	private Hashtable themes = new Hashtable();
	private Vector themeNames = new Vector();

	public static Resources open(String path) throws IOException {
		InputStream in = Resources.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("No resource " + path);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int ch;
		while ((ch = in.read()) != -1) {
			out.write(ch);
		}
		in.close();
		Resources res = new Resources();
		StringTokenizer lines = new StringTokenizer(new String(out.toByteArray(), "UTF-8"), "\r\n");
		while (lines.hasMoreTokens()) {
			res.read(lines.nextToken().trim());
		}
		return res;
	}

	private void read(String line) throws IOException {
		StringTokenizer words = new StringTokenizer(line);
		if (line.length() == 0 || line.startsWith("#") || words.countTokens() < 2) {
			return;
		}
		String kind = words.nextToken();
		String name = words.nextToken();
		if ("image".equals(kind) || "animation".equals(kind)) {
			int width = Integer.parseInt(words.nextToken());
			int height = Integer.parseInt(words.nextToken());
			images.put(name, Image.createImage(width, height));
		} else if ("font".equals(kind)) {
			int style = "bold".equals(words.nextToken()) ? javax.microedition.lcdui.Font.STYLE_BOLD
					: javax.microedition.lcdui.Font.STYLE_PLAIN;
			String size = words.nextToken();
			int lcduiSize = "small".equals(size) ? javax.microedition.lcdui.Font.SIZE_SMALL
					: "large".equals(size) ? javax.microedition.lcdui.Font.SIZE_LARGE
							: javax.microedition.lcdui.Font.SIZE_MEDIUM;
			Font.registerBitmapFont(name, Font.createSystemFont(javax.microedition.lcdui.Font.FACE_SYSTEM, style, lcduiSize));
		} else if ("theme".equals(kind)) {
			Hashtable props = new Hashtable();
			while (words.hasMoreTokens()) {
				String prop = words.nextToken();
				int eq = prop.indexOf('=');
				props.put(prop.substring(0, eq), prop.substring(eq + 1));
			}
			themes.put(name, props);
			themeNames.addElement(name);
		} else {
			throw new IOException("Unknown resource kind " + kind);
		}
	}

	public Image getImage(String name) {
		return (Image) images.get(name);
	}

	public Image getAnimation(String name) {
		return (Image) images.get(name);
	}

	public String[] getThemeResourceNames() {
		String[] names = new String[themeNames.size()];
		themeNames.copyInto(names);
		return names;
	}

	public Hashtable getTheme(String name) {
		return (Hashtable) themes.get(name);
	}
}
