/*
 * Waits for the home screen's three icons, goes to Matches and back Home, then checks that the new
 * home form shows three icons again and that each image URL was requested exactly once.
 */
package Cbz;

import static org.junit.Assert.assertEquals;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;

import java.util.Collections;

import org.junit.Test;

/** Flags and news images are fetched once, then taken from the cache. */
public class ImagesTest {

	static final String[] IMAGES = { "http://img.scorewire.example/flags/2.png", "http://img.scorewire.example/flags/4.png",
			"http://img.scorewire.example/thumb/1001.png" };

	/**
	 * Counts labels that carry an icon anywhere in the tree, recursing through containers; buttons
	 * count, since Button extends Label.
	 */
	static int icons(Component cmp) {
		int icons = cmp instanceof Label && ((Label) cmp).getIcon() != null ? 1 : 0;
		for (int i = 0; cmp instanceof Container && i < ((Container) cmp).getComponentCount(); i++) {
			icons += icons(((Container) cmp).getComponentAt(i));
		}
		return icons;
	}

	@Test
	public void imagesAreFetchedOnceAndShownAgainFromTheCache() throws Exception {
		final Form home = Phone.startHome();
		Phone.waitUntil("two flags and a thumbnail shown", () -> icons(home) == 3);
		Phone.command("Matches");
		Phone.waitFor("Latest and Recent Matches");
		Phone.command("Home");
		// Passing home skips the first home form, so only a newly shown one is accepted.
		Form again = Phone.waitFor(Phone.HOME, home);
		assertEquals(3, icons(again));
		for (String image : IMAGES) {
			assertEquals(image, 1, Collections.frequency(Phone.requests, image));
		}
	}
}
