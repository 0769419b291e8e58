/* Stand-in for LWUIT's Image: an lcdui image. */
package com.sun.lwuit;

import java.io.IOException;

public class Image {

	private javax.microedition.lcdui.Image image;

	private Image(javax.microedition.lcdui.Image image) {
		this.image = image;
	}

	public static Image createImage(String path) throws IOException {
		return new Image(javax.microedition.lcdui.Image.createImage(path));
	}

	public static Image createImage(byte[] bytes, int offset, int length) {
		return new Image(javax.microedition.lcdui.Image.createImage(bytes, offset, length));
	}

	public static Image createImage(int width, int height) {
		return new Image(javax.microedition.lcdui.Image.createImage(width, height));
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	javax.microedition.lcdui.Image getNativeImage() {
		return image;
	}
}
