/*
 * Presses a Scorecard whose feed gives a non-200 reply and expects a dialog with OK alone and the
 * connect message. It then checks that after OK the same Matches form is current, with no title
 * icon.
 */
package Cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Form;

import java.util.Arrays;

import org.junit.Test;

/** A reply other than 200 shows the OK dialog, and OK leaves the screen as it was. */
public class NetworkErrorTest {

	@Test
	public void missingScorecardShowsTheOkDialog() throws Exception {
		Phone.startHome();
		Phone.command("Matches");
		Form matches = Phone.waitFor("Latest and Recent Matches");
		// nth counts from 0, so this is the second Scorecard button on the list.
		Phone.press("Scorecard", 1);
		assertEquals(Arrays.asList("OK"), Phone.commandNames(Phone.waitForDialog()));
		assertTrue(Phone.shown().contains("Currently we are not able to connect your request, Please try again later."));
		Phone.command("OK");
		Phone.waitUntil("the dialog closes", () -> Phone.current() == matches && matches.getTitleComponent().getIcon() == null);
		assertSame(matches, Phone.current());
		assertNull(matches.getTitleComponent().getIcon());
	}
}
