/*
 * Starts the MIDlet once on the default 176x220 device with VendorServer answering Yes, then
 * drives the menu, the disclaimer, About, the thumb scan and the settings store through Phone. All
 * tests share that one running MIDlet and run in no set order. So each test that leaves the menu
 * returns to it with Start selected, the state the next test assumes.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import smapps.VendorServer;

/* The MIDlet on MicroEmulator's default 176x220 device, first started with the vendor's server answering Yes. */
public class MidletTest {

	static MainCanvas menu;
	static AnimationPage scan;

	@BeforeClass
	public static void start() throws Exception {
		VendorServer.start("Yes");
		Phone.start(null);
		menu = ApplicationMidlet.midlet.mainCanvas;
		scan = ApplicationMidlet.midlet.animationPage;
	}

	/**
	 * Taps the centre of menu button index, counting from 0. Buttons are stacked from
	 * startMenuYcord, each its height plus space below the last. With a 20-pixel button, space 4
	 * and startMenuYcord 50, index 2 taps y = 50 + 2*24 + 10 = 108.
	 */
	static void tapMenuButton(int index) throws Exception {
		int height = menu.imbutton1.getHeight();
		Phone.tap(menu.width / 2, menu.startMenuYcord + index * (height + menu.space) + height / 2);
	}

	@Test
	public void firstStartWithYesStoresItAndOpensTheMenu() throws Exception {
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertSame(menu, Phone.current());
		assertEquals("[Start, Disclaimer, Help, About, Exit]", Phone.texts().toString());
	}

	@Test
	public void menuWrapsAtBothEndsAndOpensByKeyAndByTap() throws Exception {
		// From Start, UP wraps round to Exit and a second UP reaches About.
		Phone.key(Constants.UP_KEY, Constants.UP_KEY, Constants.OK_KEY);
		assertTrue(Phone.texts().contains("Developed By"));
		Phone.key(Constants.RIGHT_SOFT_KEY);
		// From About, DOWN reaches Exit and the next DOWN wraps round to Start.
		Phone.key(Constants.DOWN_KEY, Constants.DOWN_KEY, Constants.OK_KEY);
		assertSame(scan, Phone.current());
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertSame(menu, Phone.current());

		// A first tap on Help only selects it, so the menu's five labels are still drawn; the
		// second tap opens it.
		tapMenuButton(2);
		assertEquals(5, Phone.texts().size());
		tapMenuButton(2);
		assertTrue(String.join(" ", Phone.texts()).startsWith("Press you thumb"));
		// A tap near the bottom-right corner leads back from Help to the menu.
		Phone.tap(menu.width - 5, menu.heigth - 5);
		assertEquals(5, Phone.texts().size());
		// Moves the selection from Help back up to Start for whichever test runs next.
		Phone.key(Constants.UP_KEY, Constants.UP_KEY);
	}

	@Test
	public void disclaimerScrollsALineAndStopsAtBothEnds() throws Exception {
		// four rows high, so that the disclaimer is longer than the field whatever the phone's font
		menu.field.setWidthHeight(menu.width - 10, 4 * menu.font.getHeight());
		// Disclaimer is the second menu item.
		Phone.key(Constants.DOWN_KEY, Constants.OK_KEY);
		List<String> top = Phone.texts();
		assertTrue(top.get(0).startsWith("This application"));
		Phone.key(Constants.UP_KEY);
		assertEquals(top, Phone.texts());
		Phone.key(Constants.DOWN_KEY);
		// One DOWN scrolls by exactly one row: the rows from the old second row on now open the
		// list.
		assertEquals(top.subList(1, top.size()), Phone.texts().subList(0, top.size() - 1));
		for (int i = 0; i < 20; i++) {
			Phone.key(Constants.DOWN_KEY);
		}
		List<String> bottom = Phone.texts();
		// Scrolling is expected to stop with the last row in view, still drawing as many rows as
		// at the top.
		assertTrue(bottom.get(bottom.size() - 1).endsWith("of the application"));
		assertEquals(top.size(), bottom.size());
		Phone.key(Constants.UP_KEY);
		assertFalse(bottom.equals(Phone.texts()));
		// Back to the menu, then UP moves the selection from Disclaimer to Start.
		Phone.key(Constants.RIGHT_SOFT_KEY, Constants.UP_KEY);
		assertEquals("[Start, Disclaimer, Help, About, Exit]", Phone.texts().toString());
	}

	@Test
	public void aboutShowsTheJadAndOpensThePrivacyPolicy() throws Exception {
		Phone.key(Constants.UP_KEY, Constants.UP_KEY, Constants.OK_KEY);
		assertEquals("[MelnoVio, Version 1.0.0, Developed By, MelnoVio, Back]", Phone.texts().toString());
		Phone.key(Constants.DOWN_KEY, Constants.OK_KEY);
		// ppYcord is private, so reflection reads the y at which the privacy-policy link is drawn;
		// the tap lands 5 pixels below it.
		java.lang.reflect.Field ppYcord = MainCanvas.class.getDeclaredField("ppYcord");
		ppYcord.setAccessible(true);
		Phone.tap(menu.width / 2, ppYcord.getInt(menu) + 5);
		// requests is never cleared, so the wait counts every emulator message since start: two
		// are expected for this one tap, each ending in a space and the policy URL.
		Phone.waitUntil(2000, () -> Phone.requests.size() == 2);
		assertTrue(Phone.requests.get(0).endsWith(" " + Constants.privacy_Policy_URL));
		assertTrue(Phone.requests.get(1).endsWith(" " + Constants.privacy_Policy_URL));
		// Back to the menu, and two DOWNs from About wrap through Exit to Start.
		Phone.key(Constants.RIGHT_SOFT_KEY, Constants.DOWN_KEY, Constants.DOWN_KEY);
	}

	/**
	 * Checks a finished scan. First comes the waiting text, then screen 2 within four seconds,
	 * whose first drawn string must be one of moodText. The rest, joined with spaces dropped, must
	 * equal that mood's detail text, however the rows were split.
	 */
	static void assertResult() throws Exception {
		assertTrue(Phone.texts().contains("Analyze Your Luck..."));
		Phone.waitUntil(4000, () -> scan.screen == 2);
		List<String> texts = Phone.texts();
		int mood = java.util.Arrays.asList(Constants.moodText).indexOf(texts.get(0));
		assertTrue(texts.toString(), mood >= 0);
		assertEquals(Constants.moodText_detail[mood].replace(" ", ""), String.join("", texts.subList(1, texts.size())).replace(" ", ""));
	}

	@Test
	public void thumbScanByKeyAndByTouchGivesAMoodAfterEightSecondsOnly() throws Exception {
		MainCanvas.isTouchEnable = false;
		Phone.key(Constants.OK_KEY);
		assertSame(scan, Phone.current());
		// A one-second hold is let go too early and leaves screen 0; the next hold of 8.5 s
		// outlasts the eight seconds a scan needs.
		Phone.press(Constants.OK_KEY);
		Thread.sleep(1000);
		Phone.release(Constants.OK_KEY);
		Thread.sleep(500);
		assertEquals(0, scan.screen);
		Phone.press(Constants.OK_KEY);
		Thread.sleep(8500);
		Phone.release(Constants.OK_KEY);
		assertResult();

		// The left soft key starts over at screen 0, and the same short and long holds are then
		// made by touch at the screen's centre.
		Phone.key(Constants.LEFT_SOFT_KEY);
		assertEquals(0, scan.screen);
		Phone.touch(scan.width / 2, scan.height / 2);
		Thread.sleep(1000);
		Phone.lift(scan.width / 2, scan.height / 2);
		assertEquals(0, scan.screen);
		Phone.touch(scan.width / 2, scan.height / 2);
		Thread.sleep(8500);
		Phone.lift(scan.width / 2, scan.height / 2);
		assertResult();

		// Try Again and Back share one row above the bottom ad band plus a 5-pixel margin, each 10
		// pixels in from its side, and y is that row's centre. With height 220, a 50-pixel band
		// and a 40-pixel button, y = 220 - 55 - 20 = 145.
		int y = scan.height - (scan.bottamAddHeight + 5) - AnimationPage.tryAgain.getHeight() / 2;
		Phone.tap(10 + AnimationPage.tryAgain.getWidth() / 2, y);
		assertEquals(0, scan.screen);
		Phone.tap(scan.width - 10 - AnimationPage.BackButton.getWidth() / 2, y);
		assertSame(menu, Phone.current());
	}

	@Test
	public void settingsAreReplacedInPlaceOrAdded() throws Exception {
		// A key that was never set reads as an empty string.
		assertEquals("", Configuration.Get("neverSet"));
		Configuration.Set("sound", "On");
		// Setting sound again must replace its record in lieDetector, not add one. The last
		// record, whose id equals the count when ids run from 1, then holds #sound#Off.
		RecordStore store = RecordStore.openRecordStore("lieDetector", false);
		int records = store.getNumRecords();
		store.closeRecordStore();
		Configuration.Set("sound", "Off");
		store = RecordStore.openRecordStore("lieDetector", false);
		assertEquals(records, store.getNumRecords());
		assertEquals("#sound#Off", new String(store.getRecord(records)));
		store.closeRecordStore();
		assertEquals("Off", Configuration.Get("sound"));
		// Replacing sound leaves the CheckADD value stored at the first start as it was.
		assertEquals("Yes", Configuration.Get("CheckADD"));
	}

	@Test
	public void artIsScaledToTheScreen() throws Exception {
		assertEquals(176, menu.background.getWidth());
		assertEquals(220, menu.background.getHeight());
		// The thumb is 33 percent of the 176-pixel screen width.
		assertEquals(CommanFunctions.getPercentage(176, 33), scan.thumbImage.getWidth());
		// A splash made here checks its own scaling on a size change, and its timer is ended so it
		// stops when the test does.
		LoadingCanvas splash = new LoadingCanvas(ApplicationMidlet.midlet, false);
		splash.sizeChanged(240, 320);
		assertEquals(240, splash.spalsh.getWidth());
		assertEquals(320, splash.spalsh.getHeight());
		splash.endTimer();
	}

	@Test
	public void textRowsNeverOverflowNorLoseAWordAndScaleGivesTheAskedSize() throws Exception {
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// Each mood text is wrapped at 60 pixels: no row may be wider than 60, and the rows joined
		// with spaces dropped must give the text back, so no word is lost.
		for (int i = 0; i < Constants.moodText_detail.length; i++) {
			String[] rows = CommanFunctions.getTextRows(Constants.moodText_detail[i], font, 60);
			for (int r = 0; r < rows.length; r++) {
				assertTrue(rows[r], font.stringWidth(rows[r]) <= 60);
			}
			assertEquals(Constants.moodText_detail[i].replace(" ", ""), String.join("", rows).replace(" ", ""));
		}
		// scale must give exactly the asked width and height, 13 by 7 here.
		Image image = CommanFunctions.scale(Image.createImage("/thumb.png"), 13, 7);
		assertEquals(13, image.getWidth());
		assertEquals(7, image.getHeight());
	}
}
