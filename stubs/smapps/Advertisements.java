/*
 * Stand-in for the smapps ad SDK's Advertisements, which can't be had here.
 * It shows no ads: drawAdds draws nothing, drawFullScreenAdd answers false so
 * that every ad place is passed at once, and no ad is ever selected.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

	public static final int skipAddCode = 0;

	/** The vendor's server, here its stand-in VendorServer on this machine. */
	public static final String ReadisRFWPValue = "http://localhost:8088/isRFWP";

	public static Advertisements getInstanse(MIDlet midlet, int width, int height,
			AdvertisementsListner listner, Canvas canvas, String isRFWP) {
		return new Advertisements();
	}

	public static void setIsTouchSupport(boolean isTouchSupport) {
	}

	public void setShowFullScreenAdd(boolean show) {
	}

	public void drawAdds(Graphics g, int x, int y) {
	}

	public boolean drawFullScreenAdd(Graphics g) {
		return false;
	}

	public void selectAdds(boolean top, boolean bottom) {
	}

	public void keyPressed(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}

	public int getSelectedAdd() {
		return -1;
	}
}
