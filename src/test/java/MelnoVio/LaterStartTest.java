/*
 * Starts the MIDlet once, with the JAD's IOF changed to No, on a resizable 240x320 device. The
 * tests run in name order because each one goes on from the screen the one before left: art first,
 * then the splash and its tap, then Exit.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/* A start with IOF No, on a 240x320 screen. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LaterStartTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start("No", "--resizableDevice", "240", "320");
	}

	@Test
	public void artIsDrawnAsItIsOn240x320() throws Exception {
		assertEquals(240, ApplicationMidlet.midlet.mainCanvas.background.getWidth());
		assertEquals(320, ApplicationMidlet.midlet.mainCanvas.background.getHeight());
		assertEquals(160, ApplicationMidlet.midlet.animationPage.thumbImage.getHeight());
	}

	@Test
	public void laterStartStoresCheckAddAndPromptsAndATapOpensTheMenu() throws Exception {
		// No VendorServer is started in this class, yet CheckADD reads Yes, and the splash is
		// still current until its prompt comes about three seconds later.
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertTrue(Phone.current() instanceof LoadingCanvas);
		Thread.sleep(3000);
		assertTrue(Phone.texts().contains("Press Any Key/Touch Screen"));
		Phone.tap(120, 160);
		assertSame(ApplicationMidlet.midlet.mainCanvas, Phone.current());
	}

	@Test
	public void thenExitPassesTheEndAdAndEndsTheMidlet() throws Exception {
		// On the menu the right soft key exits, and the MIDlet has ended by the time the key's
		// events are synced.
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertTrue(Phone.ended());
	}
}
