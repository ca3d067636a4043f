package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/* A first start while the vendor's server can't be reached. */
public class OfflineTest {

	@Test
	public void firstStartAlertsAndItsExitEndsTheMidlet() throws Exception {
		// No VendorServer is started here; the alert needs nothing listening on its port.
		Phone.start(null);
		assertEquals("Data connection unavailable", ((Alert) Phone.current()).getString());
		Phone.command("Exit");
		assertTrue(Phone.ended());
	}
}
