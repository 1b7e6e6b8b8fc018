/*
 * Exercises the static doubletaptoclose module on a bare BA. The first tap shows a toast and
 * answers false, a second tap within the timeout answers true and starts the count over, and the
 * timeout and the required tap count can both be changed.
 */
package obdalix.twsh.ir;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoubleTapToCloseTest {
	private BA ba;

	@Before
	public void setUp() throws Exception {
		ba = App.ba();
		doubletaptoclose._initialize(ba);
	}

	@Test
	public void theFirstOfTwoTapsShowsTheCloseMessageAndTheSecondAnswersTrueAndResets() throws Exception {
		assertFalse(doubletaptoclose._ontap(ba));
		assertEquals("برای خروج دوباره بزنید", ShadowToast.getTextOfLatestToast());
		assertTrue(doubletaptoclose._ontap(ba));
		assertFalse(doubletaptoclose._ontap(ba));
	}

	@Test
	public void aTapAfterTheTimeoutStartsOver() throws Exception {
		doubletaptoclose._settaptimeout(ba, 50);
		assertFalse(doubletaptoclose._ontap(ba));
		// Sleeping 100 ms passes the 50 ms timeout, so the next tap counts as a first tap again.
		Thread.sleep(100);
		assertFalse(doubletaptoclose._ontap(ba));
		assertTrue(doubletaptoclose._ontap(ba));
	}

	@Test
	public void withOneRequiredTapASingleTapAnswersTrue() throws Exception {
		doubletaptoclose._setrequiredtaps(ba, 1);
		assertTrue(doubletaptoclose._ontap(ba));
	}
}
