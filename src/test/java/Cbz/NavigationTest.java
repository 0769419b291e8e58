/*
 * Goes from home to Matches to a commentary, then back with the BACK key and the Back command, and
 * checks that Exit on the home screen ends the MIDlet.
 */
package Cbz;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Back through the screens visited, then Exit from the home screen. */
public class NavigationTest {

	@Test
	public void backReturnsThroughTheScreensAndExitEnds() throws Exception {
		Phone.startHome();
		Phone.command("Matches");
		Phone.waitFor("Latest and Recent Matches");
		Phone.press("Commentary");
		Phone.waitFor(CommentaryTest.TITLE);
		// This is the back key sent to the form as a key code, not the Back menu command used
		// next.
		Phone.key(Phone.BACK);
		Phone.waitFor("Latest and Recent Matches");
		Phone.command("Back");
		Phone.waitFor(Phone.HOME);
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Cricbuzz);
		Phone.command("Exit");
		Phone.waitUntil("the MIDlet ends", () -> !(MIDletBridge.getCurrentMIDlet() instanceof Cricbuzz));
	}
}
