/*
 * Before start, writes a version file offering a mandatory newer release. It expects a dialog
 * whose only command is Update, and after Update waits for the JAR URL to reach platformRequest
 * and for the MIDlet to stop being current.
 */
package Cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** A mandatory update offers Update alone, which hands the JAR to the phone and ends the app. */
public class MandatoryUpdateTest {

	@Test
	public void updateRequestsTheJarAndEndsTheMidlet() throws Exception {
		Phone.write("version.properties", "latest=2.0\npath=http://m.scorewire.example/scorewire-2.0.jar\nmandatory=true\n");
		Phone.start();
		assertEquals(Arrays.asList("Update"), Phone.commandNames(Phone.waitForDialog()));
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Cricbuzz);
		Phone.command("Update");
		Phone.waitUntil("the JAR is requested", () -> Phone.platformRequests.contains("http://m.scorewire.example/scorewire-2.0.jar"));
		Phone.waitUntil("the MIDlet ends", () -> !(MIDletBridge.getCurrentMIDlet() instanceof Cricbuzz));
	}
}
