/*
 * More News opens Latest News, which must list three stories with their summaries, leave out the
 * home screen's two, and request their thumbnails. Pressing a headline must open Detail News with
 * the headline, the caption and the story's paragraphs joined by line breaks.
 */
package Cbz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** More News lists the stories after the home screen's two; a headline opens its story. */
public class NewsTest {

	@Test
	public void moreNewsListsTheRestAndAHeadlineOpensTheWholeStory() throws Exception {
		Phone.startHome();
		Phone.press("More News");
		Phone.waitFor("Latest News");
		String shown = Phone.shown();
		assertTrue(shown, shown.contains("Silva spins Sri Lanka home\nSix wickets on the last day in Galle."));
		assertTrue(shown, shown.contains("Root steers England past Australia\nAn unbeaten ninety settles the first ODI."));
		assertTrue(shown, shown.contains("Harbour Cup squads named\nTwo uncapped players are called up."));
		// These are the two headlines StartTest finds on the home screen.
		assertFalse(shown, shown.contains("India post 281 in Perth") || shown.contains("Rain threat"));
		// The requests are polled, since they may come after the list is already shown.
		Phone.waitUntil("thumbnails requested", () -> Phone.requests.contains("http://img.scorewire.example/thumb/1003.png")
				&& Phone.requests.contains("http://img.scorewire.example/thumb/1005.png"));
		Phone.press("Silva spins Sri Lanka home");
		Phone.waitFor("Detail News");
		shown = Phone.shown();
		assertTrue(shown, shown.contains("Silva spins Sri Lanka home\n"));
		assertTrue(shown, shown.contains("Silva celebrates a wicket"));
		assertTrue(shown, shown.contains("Kumar Silva took six wickets on the final day.\nPakistan were bowled out for 190 before tea.\n"
				+ "Sri Lanka reached the target with five wickets in hand."));
	}
}
