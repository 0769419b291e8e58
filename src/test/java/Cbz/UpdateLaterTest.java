/*
 * Writes a version file offering an optional newer release and expects a dialog with Update and
 * Later and its message. It then checks that Later leads to the home screen without any
 * platformRequest.
 */
package Cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** An update is offered; Later goes on. */
public class UpdateLaterTest {

	@Test
	public void laterGoesOnToTheHomeScreen() throws Exception {
		Phone.write("version.properties", "latest=1.1.0\npath=http://m.scorewire.example/scorewire.jar\nmandatory=false\n");
		Phone.start();
		assertEquals(Arrays.asList("Update", "Later"), Phone.commandNames(Phone.waitForDialog()));
		assertTrue(Phone.shown().contains("Latest version of the application is available."));
		Phone.command("Later");
		Phone.waitFor(Phone.HOME);
		assertTrue(Phone.shown().contains("AUS 170/3"));
		assertTrue(Phone.platformRequests.isEmpty());
	}
}
