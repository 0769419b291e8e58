package Cbz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The points table from the Standings command of Commentary. */
public class StandingsTest {

	@Test
	public void standingsShowTheGroupedPointsTable() throws Exception {
		Phone.startHome();
		Phone.press("Commentary");
		Phone.waitFor(CommentaryTest.TITLE);
		Phone.command("Standings");
		Phone.waitFor("Harbour Cup Standings");
		String shown = Phone.shown();
		assertTrue(shown, shown.contains("Teams\nPly\nW\nL\nNR\nPts\nNRR\nGroup A\nIND\n3\n2\n1\n0\n4\n0.85\nAUS\n3\n1\n2\n0\n2\n-0.2\n"
				+ "Group B\nENG\n3\n2\n0\n1\n5\n1.1\nNZ\n3\n0\n3\n0\n0\n-1.4"));
		// a tm beyond tmCount is left out
		assertFalse(shown, shown.contains("HKG"));
	}
}
