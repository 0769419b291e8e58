/*
 * Opens Schedule, goes Home and opens it again, then checks that the calendar feed was requested
 * once. The month first shown must list its two matches with date, time and venue, and not the
 * next month's. RIGHT on the month selector must then switch to the following month's match alone.
 */
package Cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

/** The schedule by month, fetched once; and Home from there. */
public class ScheduleTest {

	static final String TITLE = "Cricket Schedule (GMT Timings)";
	/**
	 * This is a full URL because the proxy settings in Phone.start make the app send absolute
	 * request URIs, which requests records.
	 */
	static final String FEED = "http://synd.scorewire.example/j2me/1.0/sch_calender.xml";

	@Test
	public void scheduleShowsTheChosenMonthsMatches() throws Exception {
		Phone.startHome();
		Phone.command("Schedule");
		Phone.waitFor(TITLE);
		Phone.command("Home");
		Phone.waitFor(Phone.HOME);
		Phone.command("Schedule");
		Phone.waitFor(TITLE);
		assertEquals(1, Collections.frequency(Phone.requests, FEED));
		String shown = Phone.shown();
		assertTrue(shown, shown.contains("December 2026\nIND vs AUS, 3rd ODI,  Harbour Cup\nDec 20 2026, 03:30 (GMT) \n"
				+ "Sydney Cricket Ground, Sydney\nENG vs NZ, 2nd T20I,  Island T20 Series\nDec 22 2026\nEden Park, Auckland"));
		assertFalse(shown, shown.contains("SL vs PAK"));
		Phone.focus("December 2026");
		Phone.key(Phone.RIGHT);
		shown = Phone.shown();
		assertTrue(shown, shown.contains("January 2027\nSL vs PAK, 2nd Test,  Spice Trophy\nJan 03 2027, 04:30 (GMT) \n"
				+ "Sinhalese Sports Club, Colombo"));
		assertFalse(shown, shown.contains("IND vs AUS"));
	}
}
