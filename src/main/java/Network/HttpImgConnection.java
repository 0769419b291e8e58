/*
 * Downloads one image on its own thread, shows it as the icon of the given Label and caches it.
 * run opens the URL and gives up on a text/html reply. It reads the body through readImageBytes
 * using the reported length and decodes it with Image.createImage. It then stores the image, its
 * description and its size in Cricbuzz.imgTable under imgId. Errors are printed and leave the
 * label unchanged, and the finally block closes whatever is still open.
 */
package Network;

import Cbz.Cricbuzz;

import CyraDor.ImgCacheStore;

import com.sun.lwuit.Image;
import com.sun.lwuit.Label;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * This class establishes the thread for connecting with network.
 * 
 */
public class HttpImgConnection extends Thread {
	HttpConnection imgHttpConnection;

	public Image imgThread = null;

	String imgUrl = null;

	Label imgLab = null;

	HttpConnection imgConnection = null;

	DataInputStream imgDataInputStream = null;

	Image img = null;

	int imgHt;

	int imgWdth;

	String imgDesc;

	private String imgId;

	public HttpImgConnection(String imgUrl, String imgId, Label imgLabel,
			String imgDesc, int imgWidth, int imgHt) {
		this.imgUrl = imgUrl;
		this.img = null;
		this.imgDesc = imgDesc;
		this.imgWdth = imgWidth;
		this.imgHt = imgHt;
		this.imgId = imgId;
		this.imgLab = imgLabel;

	}

	/**
	 * Downloads the image, sets it on the label and stores it in the image
	 * cache
	 */
	public void run() {
		System.gc();
		try {

			imgConnection = (HttpConnection) Connector.open(imgUrl);
			imgDataInputStream = imgConnection.openDataInputStream();

			String contentType = imgConnection.getHeaderField("Content-type");
			// An HTML reply counts as no image, so nothing is shown or cached.
			if ("text/html".equalsIgnoreCase(contentType)) {

				imgConnection.close();
				imgConnection = null;
				imgDataInputStream.close();
				return;
			}

			// getLength gives -1 when the server sends no length; readImageBytes then reads to the
			// end of the stream.
			long len = imgConnection.getLength();

			byte[] imgBytes = readImageBytes(imgDataInputStream, len);

			img = Image.createImage(imgBytes, 0, imgBytes.length);

			if (null != img) {
				imgLab.setIcon(img);

				ImgCacheStore imgCache = new ImgCacheStore();

				imgCache.img = img;
				imgCache.imgDesc = imgDesc;
				imgCache.imgHt = imgHt;
				imgCache.imgWdth = imgWdth;

				// Keyed by imgId, so a later download with the same id replaces the cached entry.
				Cricbuzz.imgTable.put(imgId, imgCache);
			}
			if (null != imgConnection) {
				imgConnection.close();
				imgConnection = null;

			}
			imgDataInputStream.close();

		} catch (Exception ex) {
			System.out.println("Image Retreivng exception " + ex.toString());
			ex.printStackTrace();
		} finally {
			try {
				if (null != imgConnection) {
					imgConnection.close();
					imgConnection = null;

				}
				if (null != imgDataInputStream) {
					imgDataInputStream.close();
				}

			} catch (IOException ioEx) {
				ioEx.printStackTrace();
			}
		}

	}

	/**
	 * Reads the image data in chunks; a negative length reads until the end
	 * of the stream.
	 */
	private static byte[] readImageBytes(DataInputStream in, long len)
			throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Example: len 10000 reads chunks of 4096, 4096 and then 1808, because toRead is cut to
		// what is left; with len -1 the loop ends only at the end of the stream.
		while (len < 0 || out.size() < len) {
			int toRead = buf.length;
			if (len >= 0 && len - out.size() < toRead) {
				toRead = (int) (len - out.size());
			}
			int n = in.read(buf, 0, toRead);
			if (n == -1) {
				// With a known length, an early end throws EOFException, which run catches, so a
				// truncated image is never decoded.
				if (len >= 0) {
					throw new EOFException();
				}
				break;
			}
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
