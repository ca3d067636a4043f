/*
 * Starts the MIDlet with VendorServer answering No. The two tests run in name order because the
 * second uses the menu that the first ends on.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import smapps.VendorServer;

/* A first start while the vendor's server answers something other than Yes. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NoAnswerTest {

	@BeforeClass
	public static void start() throws Exception {
		VendorServer.start("No");
		Phone.start(null);
	}

	@Test
	public void firstStartPromptsAfterAboutThreeSecondsAndAsksAgainNextTime() throws Exception {
		assertTrue(Phone.current() instanceof LoadingCanvas);
		assertFalse(Phone.texts().contains("Press Any Key/Touch Screen"));
		// A key pressed before the prompt appears is ignored and the splash stays current.
		Phone.key(Constants.OK_KEY);
		assertTrue(Phone.current() instanceof LoadingCanvas);
		Thread.sleep(3000);
		assertTrue(Phone.texts().contains("Press Any Key/Touch Screen"));
		Phone.key(Constants.OK_KEY);
		assertSame(ApplicationMidlet.midlet.mainCanvas, Phone.current());
		// After a No answer CheckADD has no stored value, so the next start asks again.
		assertEquals("", Configuration.Get("CheckADD"));
	}

	@Test
	public void thenExitEndsTheMidletAtOnce() throws Exception {
		// UP from Start wraps to Exit, and OK on it ends the MIDlet straight away.
		Phone.key(Constants.UP_KEY, Constants.OK_KEY);
		assertTrue(Phone.ended());
	}
}
