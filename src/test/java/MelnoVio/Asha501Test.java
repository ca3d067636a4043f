/*
 * Checks that the menu shows four items and no Exit once the platform property below is set. BACK
 * steps back from the scan page and from a submenu to the menu, and BACK on the menu ends the
 * MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.app.util.MIDletSystemProperties;

import smapps.VendorServer;

/* The MIDlet on a Nokia Asha 501. */
public class Asha501Test {

	@Test
	public void menuHasNoExitAndBackCommandsGoBackOrLeave() throws Exception {
		MIDletSystemProperties.applyToJavaSystemProperties = false;
		System.setProperty("microedition.platform", "Nokia Asha 501");
		VendorServer.start("Yes");
		Phone.start(null);
		assertEquals("[Start, Disclaimer, Help, About]", Phone.texts().toString());
		Phone.key(Constants.OK_KEY);
		assertSame(ApplicationMidlet.midlet.animationPage, Phone.current());
		Phone.command("BACK");
		assertSame(ApplicationMidlet.midlet.mainCanvas, Phone.current());
		// DOWN then OK opens Disclaimer, the second item, and BACK from there redraws the menu
		// rather than leaving.
		Phone.key(Constants.DOWN_KEY, Constants.OK_KEY);
		Phone.command("BACK");
		assertEquals("[Start, Disclaimer, Help, About]", Phone.texts().toString());
		Phone.command("BACK");
		assertTrue(Phone.ended());
	}
}
