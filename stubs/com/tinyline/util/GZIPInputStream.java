/*
 * Stand-in for TinyLine's GZIPInputStream: hands on to java.util.zip.
 */
package com.tinyline.util;

import java.io.IOException;
import java.io.InputStream;

public class GZIPInputStream extends java.util.zip.GZIPInputStream {

	public GZIPInputStream(InputStream in) throws IOException {
		super(in);
	}
}
